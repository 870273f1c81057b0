/*
 * Turns each push message from Firebase Cloud Messaging into a system notification that opens
 * MainActivity when tapped. onMessageReceived passes the message's notification part and its
 * "action_type" data value to sendNotification. sendNotification puts that value in the DEEP_LINK
 * extra of an AI_NOTIFICATION intent, wraps the intent in a PendingIntent and posts the
 * notification on a channel named after the package. onNewToken hands a refreshed token to
 * sendRegistrationToServer, which as shown only logs it.
 */
package com.priberio.aiavatar.extensions.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.priberio.aiavatar.R
import com.priberio.aiavatar.view.main.MainActivity
import com.priberio.mytools.tools.logInstance

class NotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // The map lookup gives null when the key is absent, and that null is passed on as the
        // DEEP_LINK extra.
        sendNotification(message.notification, message.data["action_type"])
    }

    private fun sendNotification(notification: RemoteMessage.Notification?, typeLink: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "AI_NOTIFICATION"
        intent.putExtra("DEEP_LINK", typeLink)
        // With SINGLE_TOP, a MainActivity already at the top of the stack gets this intent through
        // onNewIntent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // From Android 12 a PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE, so the flag
        // set depends on the API level.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, so an older notification delivers the newest DEEP_LINK when tapped.
            PendingIntent.getActivity(
                this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The builder and the channel below must use the same id, or on Android 8 and later the
        // notification has no valid channel.
        val channelId = applicationContext.packageName
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo_aify)
            .setColor(ContextCompat.getColor(this, R.color.text_color_aify_end))
            .setContentTitle(notification?.title ?: "New Message")
            .setContentText(notification?.body ?: getString(R.string.app_name))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setNumber(1)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since Android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // doing this for every message does not reset them.
            val channel = NotificationChannel(
                channelId,
                "User Setting", // user visible
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // A fixed id of 0 makes each new notification replace the one before it rather than stack.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        logInstance.e("Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        logInstance.d("sendRegistrationTokenToServer($token)")
    }
}

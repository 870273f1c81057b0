// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging):
// a message as the platform hands it to the service, an intent's extras. The sender's data are the
// plain extras; the notification part is under "gcm.notification.title" and "gcm.notification.body";
// keys starting "google." or "gcm." and "from" belong to the transport.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it != "from" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() = if (bundle.containsKey(TITLE) || bundle.containsKey(BODY)) {
            Notification(bundle.getString(TITLE), bundle.getString(BODY))
        } else {
            null
        }

    class Notification internal constructor(val title: String?, val body: String?)

    private companion object {
        const val TITLE = "gcm.notification.title"
        const val BODY = "gcm.notification.body"
    }
}

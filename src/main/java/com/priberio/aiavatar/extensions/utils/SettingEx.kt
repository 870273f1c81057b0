/*
 * Launches other apps from a Context: an email composer, the store listing, social pages and a
 * share sheet. Most helpers first try a specific app or URI scheme and fall back to a web URL on
 * ActivityNotFoundException. Others catch every exception and only print the stack trace. The
 * functions that take the Context as an argument add FLAG_ACTIVITY_NEW_TASK, so they can be called
 * from a non-Activity context. The constants at the end supply the recipient and subject for
 * contactUs.
 */
package com.priberio.aiavatar.extensions.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.priberio.aiavatar.R

/**
 * Starts a compose screen only when the Gmail package is found, and pins the intent to that
 * package; otherwise it shows a toast.
 */
fun Context.contactUs() {
    val emailIntent = Intent(Intent.ACTION_SEND)
    // The rfc822 MIME type limits matching handlers to email apps.
    emailIntent.type = "message/rfc822"
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailContact))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // Any failure from startActivity is printed and swallowed, so the caller never sees it.
    try {
        if (checkAppInstall("com.google.android.gm")) {
            emailIntent.setPackage("com.google.android.gm")
            startActivity(emailIntent)
        } else Toast.makeText(this, "You not installed Gmail", Toast.LENGTH_LONG).show()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * getPackageInfo throws NameNotFoundException for a package that is not visible, and that is
 * mapped to false. On Android 11 and later, package visibility rules can make an installed app
 * look missing here.
 */
fun Context.checkAppInstall(packageName: String): Boolean {
    val pm: PackageManager = packageManager
    try {
        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return false
}

fun reviewApp(context: Context): Unit = with(context) {
    // The market scheme is handled by a store app. If none is present, the catch below opens the
    // web store page.
    val uri = Uri.parse("market://details?id=com.aiavatr.artgenerator.aimaker")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
    // MULTIPLE_TASK with NEW_DOCUMENT opens it in a task of its own.
    goToMarket.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    )
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        // This fallback is not wrapped in a try, so an ActivityNotFoundException here reaches the
        // caller.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.aiavatr.artgenerator.aimaker")
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }
}

/**
 * pageId is put into the path as given, without encoding. With no try block, a failed launch
 * throws to the caller.
 */
fun openFacebookPage(context: Context, pageId: String): Unit = with(context) {
    val url = "https://www.facebook.com/$pageId"
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(browserIntent)
}

fun openYoutubePage(context: Context, youtubeID: String): Unit = with(context) {
    //vnd.youtube:YOUR_VIDEO_ID
    //http://www.youtube.com/watch?v=YOUR_VIDEO_ID
    val intentApp: Intent
    val intentBrowser: Intent
    // The app scheme is tried first. On ActivityNotFoundException the web watch URL is tried, and
    // a second failure is only printed.
    try {
        intentApp = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeID"))
        intentApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intentApp)
    } catch (ex: ActivityNotFoundException) {
        try {
            intentBrowser =
                Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$youtubeID"))
            intentBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intentBrowser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Context.openInstagram(myPage: String) {
    val uri = Uri.parse("https://www.instagram.com/$myPage/")
    val likeIng = Intent(Intent.ACTION_VIEW, uri)
    // Pinning the package means this https URL resolves only if the Instagram app is installed.
    // The fallback leaves the package unset, so a browser can handle it.
    likeIng.setPackage("com.instagram.android")
    try {
        startActivity(likeIng)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.instagram.com/$myPage/")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

fun openTiktok(context: Context, pageId: String): Unit = with(context) {
    // Any exception, including a missing handler, is printed and swallowed.
    try {
        val uri = Uri.parse("https://www.tiktok.com/$pageId")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(likeIng)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun shareApp(context: Context): Unit = with(context) {
    try {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        val shareBody =
            "This Ai Art photo is awesome! Check it out in Ai Avatar \n\nhttps://link.example/share"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // The chooser shows the app picker every time, and NEW_TASK goes on the chooser because
        // that is the intent being started.
        val sharedApp = Intent.createChooser(sharingIntent, "Select one")
        sharedApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(sharedApp)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Used by contactUs as the single recipient and the subject line.
 */
const val emailContact: String = "contact@support.example"
const val subject: String = "AiAvatar 3.9"

/*
 * Starts the Hilt application component, whose generated base extends AppAdmob. On creation it
 * puts the app's String-to-Bitmap loader ahead of the loaders Glide already has, so that loader is
 * tried first for String models.
 */
package com.priberio.aiavatar

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.priberio.aiavatar.extensions.utils.glide.CustomModelLoaderFactory
import com.priberio.mytools.mytools.AppAdmob
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(AppAdmob::class)
class AiAvatarApp : Hilt_AiAvatarApp() {

    override fun onCreate() {
        super.onCreate()
        // "icon:<file path or base64>" pictures are decoded by the app's own loader
        Glide.get(this).registry.prepend(String::class.java, Bitmap::class.java, CustomModelLoaderFactory(this))
    }
}

/*
 * Gives Glide's model loader registry a way to create the "icon:" String-to-Bitmap loader. Each
 * build returns a new loader holding the stored context, and teardown releases nothing.
 */
package com.priberio.aiavatar.extensions.utils.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class CustomModelLoaderFactory(val context: Context) : ModelLoaderFactory<String, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Bitmap> {
        return CustomModelLoader(context)
    }

    override fun teardown() {

    }
}

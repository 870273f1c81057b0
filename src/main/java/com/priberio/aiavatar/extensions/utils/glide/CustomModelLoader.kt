/*
 * Lets Glide load String models that start with "icon:" as bitmaps. handles accepts a model by
 * that prefix alone, and buildLoadData pairs a fetcher for the string with a cache key built from
 * the whole string.
 */
package com.priberio.aiavatar.extensions.utils.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.priberio.mytools.tools.logInstance

class CustomModelLoader(val context: Context) : ModelLoader<String, Bitmap> {
    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap>? {
        logInstance.d("glide3 $model")
        // An equal model string gives an equal key, so Glide can reuse cached results.
        return ModelLoader.LoadData(ObjectKey(model), CustomDataFetcher(context, model))
    }

    override fun handles(model: String): Boolean {
        logInstance.d("glide2 $model")
        return model.startsWith("icon:")
    }
}

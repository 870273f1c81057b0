package com.priberio.aiavatar.extensions.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.priberio.aiavatar.extensions.stringToBitMap
import java.io.File

class CustomDataFetcher(val context: Context, val model: String) : DataFetcher<Bitmap> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        // Only "icon:" models are handled here, the same prefix that CustomModelLoader.handles()
        // accepts.
        if (model.startsWith("icon:")) {
            try {
                // The part after the prefix is either a file path or an encoded bitmap string
                val path = model.replace("icon:", "")
                // A string naming an existing file is decoded from disk. Any other string goes to
                // stringToBitMap. replace() strips every "icon:", not just the leading one.
                callback.onDataReady(if (File(path).exists()) BitmapFactory.decodeFile(File(path).absolutePath) else path.stringToBitMap())
            } catch (e: Exception) {
                e.printStackTrace()
                // The request ends as failed, so its error placeholder shows.
                callback.onLoadFailed(e)
            }
        }
    }

    override fun cleanup() {

    }

    override fun cancel() {

    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun getDataSource(): DataSource {
        // LOCAL tells Glide the bitmap came from the device, not the network.
        return DataSource.LOCAL
    }
}

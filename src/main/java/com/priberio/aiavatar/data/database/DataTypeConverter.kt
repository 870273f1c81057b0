/*
 * Room type converters that store ImageDetail lists as Gson JSON text and bitmaps as PNG bytes,
 * each with a matching method for the way back.
 */
package com.priberio.aiavatar.data.database

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priberio.aiavatar.data.model.ImageDetail

import java.io.ByteArrayOutputStream

class DataTypeConverter {

    var gson = Gson()

    @TypeConverter
    fun stringToChildContentList(data: String?): List<ImageDetail> {
        // The TypeToken keeps the list's element type through erasure, so Gson builds ImageDetail
        // objects.
        val listType = object : TypeToken<MutableList<ImageDetail>>() {

        }.type

        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun childContentListToString(someObjects: List<ImageDetail?>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun fromBitmap(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the 100 quality is ignored and toBitmap reads back the same pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }

    // convert byte array to bitmap
    @TypeConverter
    fun toBitmap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }


}

/*
 * Parcelable result carrying one generated image as a base64 string, with its seed and finish
 * reason.
 */
package com.priberio.aiavatar.data.model

import android.os.Parcelable
import com.priberio.aiavatar.base.BaseResponseModel
import kotlinx.parcelize.Parcelize

/**
 * The default nameImage is the epoch milliseconds at construction followed by .jpg.
 */
@Parcelize
data class DataResponse(
    val base64: String,
    val seed: Int,
    val finishReason: String,
    var isSelected: Boolean = false,
    var nameImage: String = "${System.currentTimeMillis()}.jpg" //Tên file
) : BaseResponseModel(), Parcelable

package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

/**
 * nameImage is computed per instance at construction, as epoch milliseconds plus ".jpg".
 */
data class DataResponse(
    val base64: String,
    val seed: Int,
    val finishReason: String,
    var isSelected: Boolean = false,
    var nameImage: String = "${System.currentTimeMillis()}.jpg" //Tên file
) : BaseResponseModel()

package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

/**
 * date defaults to construction time in epoch milliseconds, and id defaults to 0.
 */
data class HistoryModel(
    val id : Int = 0,
    val listImage: List<ImageDetail>,
    var prompt : String ?= null,
    var negative : String ?= null,
    val style_preset: String ?= null,
    val ratio: String ? = null,
    val date : Long = System.currentTimeMillis(),
) : BaseResponseModel()

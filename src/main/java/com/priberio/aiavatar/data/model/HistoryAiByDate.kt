/*
 * Groups history records under a single date string.
 */
package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

/**
 * listData defaults to an empty list when no records are passed.
 */
data class HistoryAiByDate(
    val date: String,
    val listData: List<HistoryModel> = arrayListOf()
) : BaseResponseModel()

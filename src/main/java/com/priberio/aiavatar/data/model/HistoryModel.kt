/*
 * A Room entity that is also Parcelable, holding one generation record: its images, prompt,
 * negative text, style preset and ratio.
 */
package com.priberio.aiavatar.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.priberio.aiavatar.base.BaseResponseModel
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 lets Room assign the key on insert, and date records the creation time in
 * milliseconds.
 */
@Parcelize
@Entity
data class HistoryModel(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val listImage: List<ImageDetail>,
    var prompt : String ?= null,
    var negative : String ?= null,
    val style_preset: String ?= null,
    val ratio: String ? = null,
    val date : Long = System.currentTimeMillis(),
) : BaseResponseModel(), Parcelable

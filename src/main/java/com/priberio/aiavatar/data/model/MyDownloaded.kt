package com.priberio.aiavatar.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.priberio.aiavatar.base.BaseResponseModel
import kotlinx.parcelize.Parcelize

/**
 * Room table MyDownloaded; default id 0 lets Room generate the key on insert.
 */
@Parcelize
@Entity
data class MyDownloaded(
    @PrimaryKey(autoGenerate = true)
    val id:Int = 0,
    val base64: String,
    val seed: Int,
    var prompt: String? = null,
    var negative: String? = null,
    val style_preset: String? = null,
    val ratio: String?=null,
    val nameFile:String
) : BaseResponseModel(), Parcelable

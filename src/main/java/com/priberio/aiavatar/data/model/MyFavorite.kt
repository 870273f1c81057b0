package com.priberio.aiavatar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.priberio.aiavatar.base.BaseResponseModel

/**
 * Mirrors MyDownloaded's columns in table my_favorite; default id 0 lets Room assign keys.
 */
@Entity(tableName = "my_favorite")
data class MyFavorite(
    @PrimaryKey(autoGenerate = true)
    val id:Int = 0,
    val base64: String,
    val seed: Int,
    var prompt: String? = null,
    var negative: String? = null,
    val style_preset: String? = null,
    val ratio: String?=null,
    val nameFile:String
) : BaseResponseModel()

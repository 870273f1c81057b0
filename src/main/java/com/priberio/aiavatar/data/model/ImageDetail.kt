/*
 * Parcelable file path and name, so it can travel in Bundles or Intents.
 */
package com.priberio.aiavatar.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageDetail(
    val filePath: String,
    val nameFile: String,
) : Parcelable

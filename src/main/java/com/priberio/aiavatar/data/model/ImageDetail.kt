package com.priberio.aiavatar.data.model

/**
 * Pairs a file's path with its name; both are non-null.
 */
data class ImageDetail(
    val filePath: String,
    val nameFile: String,
)

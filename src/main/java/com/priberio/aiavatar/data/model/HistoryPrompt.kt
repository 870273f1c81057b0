/*
 * A Room entity that stores one entered prompt for history.
 */
package com.priberio.aiavatar.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity
data class HistoryPrompt(
    val prompt: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)

package com.priberio.aiavatar.data.model

/**
 * Equality compares prompt and id, so identical text with different ids is unequal.
 */
data class HistoryPrompt(
    val prompt: String,
    val id: Int = 0
)

/*
 * Immutable pair of two Int values, icon and content, with value equality.
 */
package com.priberio.aiavatar.data.model

data class RecommendModel(
    val icon: Int,
    val content: Int
)

/*
 * Describes one credit pack: product ID, credit and bonus counts, price text and an optional
 * bonusImage.
 */
package com.priberio.aiavatar.data

data class PurchaseModel(
    val idProduct: String,
    val countCredits: Int,
    val countBonus: Int,
    val priceCredits: String,
    val bonusImage: Int? = null,
)

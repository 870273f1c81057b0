/*
 * Immutable data holder pairing a product id string with three Int values.
 */
package com.priberio.aiavatar.data.model

data class PurchaseModelSub(
    val idProduct: String,
    val content: Int,
    val priceId: Int,
    val icPopular: Int
)

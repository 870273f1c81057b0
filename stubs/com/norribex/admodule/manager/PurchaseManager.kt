// Stand-in for the maker's billing module (com.norribex.admodule PurchaseManager, Google Play
// Billing underneath; not available). It answers UNPAID: nothing is bought or subscribed, and every
// purchase or restore flow ends in PurchaseCallback.onPurchaseFailed. Only a test's own call to
// setPurchasesForTest records purchases; no app code calls it.
package com.norribex.admodule.manager

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.norribex.admodule.inter.PurchaseCallback

class PurchaseManager private constructor() {
    private var callback: PurchaseCallback? = null
    private var boughtItems = emptySet<String>()
    private var boughtSubs = emptySet<String>()

    /** Ads are removed only by a subscription. */
    fun isRemovedAds(context: Context): Boolean = boughtSubs.isNotEmpty()

    /** Whether the subscription [productId] has been bought before. */
    fun checkPurchaseSubFirst(context: Context, productId: String): Boolean = productId in boughtSubs

    /** Whether the in-app item [productId] has been bought before. */
    fun checkPurchaseItemFirst(context: Context, productId: String): Boolean = productId in boughtItems

    fun setCallback(cb: PurchaseCallback) {
        callback = cb
    }

    fun purchaseSub(activity: Activity, productId: String) {
        callback?.onPurchaseFailed()
    }

    fun purchaseItem(activity: Activity, productId: String) {
        callback?.onPurchaseFailed()
    }

    /** Nothing was bought, so there is nothing to restore. */
    fun restorePurchases(activity: Activity) {
        callback?.onPurchaseFailed()
    }

    /** Replaces the bought in-app items and subscriptions; empty sets undo a test's purchases. */
    @VisibleForTesting
    fun setPurchasesForTest(items: Set<String>, subscriptions: Set<String>) {
        boughtItems = items
        boughtSubs = subscriptions
    }

    companion object {
        private val instance = PurchaseManager()

        fun getInstance(): PurchaseManager? = instance
    }
}

/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is resolved only when this
 * is invoked.
 */
package com.priberio.aiavatar.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

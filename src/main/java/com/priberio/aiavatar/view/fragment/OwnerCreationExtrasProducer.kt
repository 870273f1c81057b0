/*
 * Picks ViewModel creation extras for a store owner. A caller-given producer wins; otherwise the
 * owner's defaults are used, and empty extras when the owner has none.
 */
package com.priberio.aiavatar.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only when no producer is given does the code go on to resolve the lazy owner.
        extrasProducer?.invoke()?.let {
            return it
        }
        // Use the owner's default creation extras if it provides them, otherwise empty extras.
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}

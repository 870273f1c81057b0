/*
 * Wraps an owner function so that the store owner is produced again on every call, with nothing
 * cached.
 */
package com.priberio.aiavatar.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

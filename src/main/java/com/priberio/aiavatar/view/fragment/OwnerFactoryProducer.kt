/*
 * Chooses the ViewModel factory for a lazily resolved store owner. It uses the owner's default
 * factory when the owner has one and the fragment's factory otherwise.
 */
package com.priberio.aiavatar.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Use the owner's default factory if it provides one, otherwise the fragment's.
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelProviderFactory
            }
            else -> {
                // This branch is reached for owners that do not implement
                // HasDefaultViewModelProviderFactory.
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}

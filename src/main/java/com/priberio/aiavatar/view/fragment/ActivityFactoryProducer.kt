/*
 * Returns the hosting activity's default ViewModel factory, so ViewModels built with it get the
 * activity's defaults.
 */
package com.priberio.aiavatar.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This is resolved on every call, not cached, and throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

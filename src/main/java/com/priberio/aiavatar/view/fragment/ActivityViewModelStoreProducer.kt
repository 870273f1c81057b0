/*
 * Hands out the activity's ViewModelStore, so ViewModels kept there are shared by every fragment
 * of that activity.
 */
package com.priberio.aiavatar.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // This throws if the fragment is not attached when invoked.
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Base bottom sheet that uses the app's BottomSheetDialog style, gets its view models from Hilt,
 * and offers helpers that show child dialogs.
 */
package com.priberio.aiavatar.base

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priberio.aiavatar.R

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hiltViewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * Children go through childFragmentManager, so they follow this sheet's lifecycle; the simple
     * class name is the tag, so two dialogs of one class share a tag.
     */
    fun showDialogFragment(dialog: DialogFragment) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun showBottomSheetDialogFragment(sheet: BottomSheetDialogFragment) {
        sheet.show(childFragmentManager, sheet.javaClass.simpleName)
    }
}

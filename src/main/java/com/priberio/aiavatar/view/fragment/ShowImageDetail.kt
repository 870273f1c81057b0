/*
 * Navigates from the create-result screen to the detail screen, passing the fragment's avatarModel
 * and the chosen result item as arguments.
 */
package com.priberio.aiavatar.view.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.model.DataResponse

private class ShowImageDetail(
    private val fragment: CreateResultFragment,
    private val item: DataResponse
) : () -> Unit {
    override fun invoke() {
        // The arguments are keyed AVATAR_MODEL and DATA_MODEL. avatarModel is read at the moment
        // of navigation, so it may be null.
        fragment.findNavController().navigate(
            R.id.detailFragment, bundleOf(
                "AVATAR_MODEL" to fragment.avatarModel,
                "DATA_MODEL" to item
            )
        )
    }
}

/**
 * Opens the detail screen for this result item, with the fragment's current avatarModel.
 */
internal fun DataResponse.openResultDetail(fragment: CreateResultFragment, rootView: View) {
    // The navigation runs at once, when openResultDetail is called.
    ShowImageDetail(fragment, this).invoke()
}

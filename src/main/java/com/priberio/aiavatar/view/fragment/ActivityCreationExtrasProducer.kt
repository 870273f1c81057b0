/*
 * Supplies ViewModel creation extras, using a caller-given producer when there is one and the
 * hosting activity's default extras otherwise.
 */
package com.priberio.aiavatar.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The activity is looked up on each call, and requireActivity throws if the fragment is not
     * attached at that moment.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}

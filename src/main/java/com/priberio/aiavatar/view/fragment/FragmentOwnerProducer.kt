/*
 * Returns the same fragment on each call, for use where a producer of the owner fragment is
 * expected.
 */
package com.priberio.aiavatar.view.fragment

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}

/*
 * Shows a confirmation dialog for a delete action. The yes button runs the callback given to
 * newInstance and then dismisses, while cancel only dismisses. The callback sits in a plain field
 * set only by newInstance, so an instance built any other way has a null callback and yes just
 * closes it.
 */
package com.priberio.aiavatar.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.priberio.aiavatar.R
import com.priberio.aiavatar.databinding.LayoutConfirmDeleteBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.mytools.tools.setSingleClick

class DialogConfirmDelete : DialogFragment() {

    private var callbackYes: (() -> Unit)? = null

    private var _binding: LayoutConfirmDeleteBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: LayoutConfirmDeleteBinding
        get() = _binding!!


    override fun getTheme(): Int {
        return R.style.DialogCorner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates only on the first call. Later calls return the root of the binding already
        // held.
        if (_binding == null)
            _binding = LayoutConfirmDeleteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.setParamsEvent("VIEW_CONFIRM_DELETE")
        binding.btnCancel.setSingleClick {
            dismiss()
        }

        // The callback runs before dismiss. This button uses a plain listener, where cancel uses
        // setSingleClick.
        binding.btnYes.setOnClickListener {
            callbackYes?.let { it() }
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(callbackYes: (() -> Unit)? = null): DialogConfirmDelete {
            return DialogConfirmDelete().apply {
                this.callbackYes = callbackYes
            }
        }
    }
}

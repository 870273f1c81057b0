/*
 * Shows a bottom sheet of actions for one art item, which arrives through the arguments bundle:
 * download, share and delete. newInstance puts the item in the bundle and sets the two callbacks
 * on the instance. onViewCreated then reads the item back and wires the buttons. Download and
 * share go through the activity-scoped AiArtViewModel, while delete only runs the caller's
 * callback. Completed actions close the sheet with dismiss(), which does not reach onCancel.
 */
package com.priberio.aiavatar.view.bottom

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseBottomSheetFragment
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.databinding.LayoutMoreFunctionImageBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.viewmodel.AiArtViewModel
import com.priberio.mytools.tools.PermissionUtil
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.showSnackbar

class MoreMyArtBottomFragment : BaseBottomSheetFragment() {

    private var _binding: LayoutMoreFunctionImageBinding? = null

    private val binding get() = _binding!!

    /**
     * Run by the delete button just before the sheet closes. It is set only by newInstance and is
     * not kept in the arguments.
     */
    private var callback: (() -> Unit)? = null

    /** Runs when the sheet is closed with no action taken (back, a tap outside or a swipe down). */
    private var cancelCallback: (() -> Unit)? = null
    /**
     * Scoped to the host activity, so this fragment shares one AiArtViewModel instance with that
     * activity.
     */
    private val viewModel: AiArtViewModel by activityViewModels()
    private var dataResponse: DataResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding instead of inflating a second layout.
        if (_binding == null) {
            _binding = LayoutMoreFunctionImageBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Registered in a property initializer because registration must happen before the fragment
     * starts. The result only confirms permission with a snackbar and saves nothing, so the user
     * must tap download again.
     */
    private val requestPermission: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            activity?.apply {
                if (PermissionUtil.isHaveStoragePermission(this)) {
                    binding.root.showSnackbar(getString(R.string.now_you_can_downloaded_image))
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getDataBundle()
        initListener()
    }

    private fun getDataBundle() {
        // Null when the arguments are missing or hold no DataResponse under CURRENT_ITEM. In that
        // case share, and download once permission is granted, do nothing and the sheet stays
        // open.
        dataResponse = arguments?.run {
            // API 33 and later use the typed overload; older versions use the untyped call with a
            // safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(CURRENT_ITEM, DataResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(CURRENT_ITEM) as? DataResponse
            }
        }
        // Logged on every view creation, before any action is chosen.
        FirebaseAnalytics.setParamsEvent("VIEW_MORE_ACTION")
    }

    private fun initListener() {
        binding.btnDownload.setSingleClick {
            activity?.apply {
                if (PermissionUtil.isHaveStoragePermission(this)) {
                    dataResponse?.also {
                        viewModel.saveImage(it)
                        dismiss()
                    }
                } else {
                    // Requests both storage permissions and leaves the sheet open; the launcher's
                    // result handler runs afterward.
                    requestPermission.launch(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                }
            }
        }
        binding.btnShare.setSingleClick {
            dataResponse?.also {
                // Only the base64 field of the item is passed on.
                viewModel.shareOneImage(it.base64)
                dismiss()
            }
        }
        binding.btnDelete.setSingleClick {
            // Runs even when no callback was given; the actual deletion is left to the caller.
            callback?.invoke()
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached for back, outside tap or swipe, but not for the dismiss() calls above, so this
        // never follows a completed action.
        cancelCallback?.invoke()
    }

    companion object {
        const val CURRENT_ITEM = "CURRENT_ITEM"

        @JvmStatic
        fun newInstance(
            dataResponse: DataResponse,
            callback: (() -> Unit)? = null,
            cancelCallback: (() -> Unit)? = null
        ): MoreMyArtBottomFragment {
            val args = bundleOf(
                CURRENT_ITEM to dataResponse
            )
            // The callbacks live only on this instance, while the item travels in the arguments
            // and is read back in getDataBundle.
            val fragment = MoreMyArtBottomFragment().apply {
                this.callback = callback
                this.cancelCallback = cancelCallback
                arguments = args
            }
            return fragment
        }
    }
}

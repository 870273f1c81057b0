/*
 * Shows a bottom sheet that lists size ratios for an avatar model and reports the one the user
 * picks. newInstance puts the model into the arguments and keeps the callback on the instance.
 * When the view is ready, the fragment reads the model, builds the adapter and asks the view model
 * for ratios. The observed list then flows into the adapter. Picking an item runs the callback and
 * closes the sheet.
 */
package com.priberio.aiavatar.view.bottom

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.priberio.aiavatar.base.BaseBottomSheetFragment
import com.priberio.aiavatar.data.enums.SizeRatioDetail
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.AspectRatioFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.RatioAdapter
import com.priberio.aiavatar.view.viewmodel.AiArtViewModel
import com.priberio.mytools.customview.decoration.SpaceItemDecorator

class AspectRatioBottomFragment : BaseBottomSheetFragment() {

    companion object {
        const val CURRENT_ITEM = "CURRENT_ITEM"

        @JvmStatic
        fun newInstance(
            avatarModel: AvatarModel,
            callbackRatio: ((SizeRatioDetail) -> Unit)? = null
        ): AspectRatioBottomFragment {
            val fragment = AspectRatioBottomFragment()
            // Only the model goes into the arguments bundle; the callback is kept as a plain
            // field.
            fragment.arguments = bundleOf(CURRENT_ITEM to avatarModel)
            fragment.callbackRatio = callbackRatio
            return fragment
        }
    }

    private var _binding: AspectRatioFragmentBinding? = null
    private val binding get() = _binding!!

    private var avatarModel: AvatarModel? = null
    private val aiArtViewModel by viewModels<AiArtViewModel>()
    private lateinit var ratioAdapter: RatioAdapter
    var callbackRatio: ((SizeRatioDetail) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only once, so a later onCreateView returns the same root view.
        if (_binding == null) {
            _binding = AspectRatioFragmentBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initUI needs avatarModel from getDataBundle, and initObserver needs
        // the ratioAdapter that initUI creates.
        getDataBundle()
        initUI()
        initData()
        initObserver()
    }

    private fun getDataBundle() {
        avatarModel = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions cast instead, which
            // gives null if the entry is not an AvatarModel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CURRENT_ITEM, AvatarModel::class.java)
            } else {
                it.getParcelable<Parcelable>(CURRENT_ITEM) as? AvatarModel
            }
        }
        FirebaseAnalytics.setParamsEvent("VIEW_RATIO")
    }

    private fun initUI() {
        ratioAdapter = RatioAdapter()
        ratioAdapter.setCallbackRatio {
            callbackRatio?.invoke(it)
            // The sheet closes after every selection, even when no callback was set.
            dismiss()
        }
        ratioAdapter.setData(avatarModel)

        binding.rcvRatio.apply {
            adapter = ratioAdapter

            // Because the binding is reused, this guard stops repeated setup from stacking extra
            // spacing decorations.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    SpaceItemDecorator(10, 10, 10, 10),
                )
        }
    }

    private fun initData() {
        // Uses a fixed model id when no AvatarModel was passed in.
        val model = avatarModel?.model ?: "stable-diffusion-512-v2-1"
        aiArtViewModel.getSizeRatio(model)
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so list updates stop once the view is destroyed.
        aiArtViewModel.listSizeRatio.observe(viewLifecycleOwner) {
            ratioAdapter.submitList(it)
        }
    }

}

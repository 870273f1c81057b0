/*
 * Shows a bottom sheet that lists models and passes the one the user picks to a caller-supplied
 * callback. newInstance stores the current AvatarModel in the arguments, and onViewCreated then
 * reads it, builds the adapter and starts collecting. The list itself comes from modelListData on
 * the activity-scoped MainViewModel, so only Success results reach the adapter. The order in
 * onViewCreated matters: initUI needs avatarModel already read, and initObserver uses
 * modelAdapter, which initUI assigns.
 */
package com.priberio.aiavatar.view.bottom

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseBottomSheetFragment
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.EnginesModel
import com.priberio.aiavatar.databinding.AspectRatioFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.ModelAdapter
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.customview.decoration.SpaceItemDecorator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ModelBottomFragment : Hilt_ModelBottomFragment() {

    private var _binding: AspectRatioFragmentBinding? = null
    private val binding get() = _binding!!
    private var avatarModel: AvatarModel? = null
    /**
     * Set only through newInstance and not kept in the arguments bundle, so it stays null unless
     * assigned here.
     */
    var callback: ((data: EnginesModel) -> Unit)? = null
    lateinit var modelAdapter: ModelAdapter

    private val mainViewModel: MainViewModel by activityViewModels()

    companion object {
        const val CURRENT_ITEM = "CURRENT_ITEM"

        @JvmStatic
        fun newInstance(
            avatarModel: AvatarModel, callback: ((data: EnginesModel) -> Unit)? = null
        ): ModelBottomFragment {
            val fragment = ModelBottomFragment()
            val bundle = bundleOf(CURRENT_ITEM to avatarModel)
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The existing binding is reused when present, so views and their decorations can carry
        // over into a new view.
        if (_binding == null) {
            _binding = AspectRatioFragmentBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataBundle()
        initUI()
        initObserver()
    }

    private fun getDataBundle() {
        avatarModel = arguments?.let {
            // API 33 and later use the typed getParcelable; older versions cast the untyped
            // result, which yields null if the stored value is not an AvatarModel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(CURRENT_ITEM, AvatarModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(CURRENT_ITEM) as? AvatarModel
            }
        }
        FirebaseAnalytics.setParamsEvent("VIEW_SELECTED_MODEL")
    }

    private fun initUI() {
        binding.txtTitle.text = binding.root.context.getString(R.string.select_model)
        modelAdapter = ModelAdapter().apply {
            setCallback {
                callback?.invoke(it)
            }
        }

        // If avatarModel is null, the safe call gives null and toString turns it into the text
        // "null".
        modelAdapter.setData(avatarModel?.model.toString())
        binding.rcvRatio.adapter = modelAdapter
        // Checking the count stops a reused binding from getting a second spacing decoration on
        // each view creation.
        if (binding.rcvRatio.itemDecorationCount == 0) {
            binding.rcvRatio.addItemDecoration(SpaceItemDecorator(10, 10, 10, 10))
        }
    }

    private fun initObserver() {
        lifecycleScope.launchWhenCreated {
            // Collection restarts each time the lifecycle reaches CREATED, and loading or error
            // values are ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.modelListData.collect {
                    when (it) {
                        is Resource.Success -> {
                            modelAdapter.submitList(it.value)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

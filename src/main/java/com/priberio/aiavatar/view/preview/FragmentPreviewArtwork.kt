/*
 * Shows the artwork preview screen. It sets the title and description text and asks the view model
 * to set up a player with the "vd_preview_1" clip. Once the live data emits that player, it is
 * attached to the view. Both buttons stop and release the player, drop this screen from the back
 * stack, and then open either the wallpaper preview or the purchase screen.
 */
package com.priberio.aiavatar.view.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.databinding.FragmentPreviewBinding
import com.priberio.aiavatar.view.viewmodel.PreviewViewModel
import com.priberio.mytools.tools.setSingleClick

class FragmentPreviewArtwork : BaseCacheFragment<FragmentPreviewBinding>() {
    private val viewModel: PreviewViewModel by viewModels()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviewBinding {
        return FragmentPreviewBinding.inflate(inflater, container, false)
    }

    override fun initUI() {
        super.initUI()
        activity?.let { act ->
            binding.txtContent.text = act.getString(R.string.turn_your_words_into)
            binding.txtTitle.text = act.getString(R.string.artwork)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.setupExoPlay("vd_preview_1")
    }

    override fun initObservers() {
        super.initObservers()
        // stopExoPlay sets this value to null, which runs the observer again, so the null check
        // leaves the view's player cleared.
        viewModel.exoPlayerLiveData.observe(this) {
            if (it != null) {
                binding.playView.player = it
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.btnContinue.setSingleClick {
            stopExoPlay()

            // Passing true also removes this destination itself, so pressing back on the next
            // screen does not return here.
            findNavController().popBackStack(R.id.previewArtwork, true)
            findNavController().safelyNavigate(R.id.previewWallpaper)
        }

        binding.txtSkip.setSingleClick {
            stopExoPlay()

            findNavController().popBackStack(R.id.previewArtwork, true)
            findNavController().safelyNavigate(R.id.purchaseFragment)
        }
    }

    // Detaches the player from the view, then stops and releases it
    private fun stopExoPlay() {
        if (viewModel.exoPlayerLiveData.value != null) {
            // The player is detached from the view before it is stopped and released, so the view
            // never holds a released player.
            binding.playView.player = null
            viewModel.exoPlayerLiveData.value?.stop()
            viewModel.exoPlayerLiveData.value?.release()
            // Clearing the value makes a second call skip the block through the check above.
            viewModel.exoPlayerLiveData.value = null
        }
    }
}

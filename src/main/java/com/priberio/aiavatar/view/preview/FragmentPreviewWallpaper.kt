/*
 * Shows a wallpaper preview screen that plays a video clip and then hands off to the purchase
 * screen. PreviewViewModel owns the player and publishes it through exoPlayerLiveData. The
 * observer attaches that player to playView once it is non-null. Continue and Skip both shut the
 * player down, pop this screen and open the purchase destination.
 */
package com.priberio.aiavatar.view.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.databinding.FragmentPreviewBinding
import com.priberio.aiavatar.view.viewmodel.PreviewViewModel

class FragmentPreviewWallpaper : BaseCacheFragment<FragmentPreviewBinding>() {
    private val viewModel: PreviewViewModel by viewModels()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreviewBinding {
        return FragmentPreviewBinding.inflate(inflater, container, false)
    }

    override fun initUI() {
        super.initUI()

        activity?.let {
            binding.txtContent.text = it.getString(R.string.enter_text_prompt_to_make)
            binding.txtTitle.text = it.getString(R.string.wallpapers)
        }
    }

    override fun initData() {
        super.initData()

        // The player is not returned here; it is read back from exoPlayerLiveData by the observer
        // below.
        viewModel.setupExoPlay("vd_preview_2")
    }

    override fun initObservers() {
        super.initObservers()

        // Null values are skipped, such as the null that stopExoPlay writes after releasing the
        // player.
        viewModel.exoPlayerLiveData.observe(this) { exoPlayer ->
            if (exoPlayer != null) {
                binding.playView.player = exoPlayer
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.btnContinue.setOnClickListener {
            stopExoPlay()

            // Inclusive pop removes previewWallpaper itself, so going back from purchase will not
            // reopen this preview.
            findNavController().popBackStack(R.id.previewWallpaper, true)
            findNavController().safelyNavigate(R.id.purchaseFragment)
        }

        // Skip takes the same path as Continue.
        binding.txtSkip.setOnClickListener {
            stopExoPlay()

            findNavController().popBackStack(R.id.previewWallpaper, true)
            findNavController().safelyNavigate(R.id.purchaseFragment)
        }
    }

    /**
     * Detaches the view before stopping and releasing the player, then clears the LiveData so a
     * repeated call does nothing.
     */
    private fun stopExoPlay() {
        if (viewModel.exoPlayerLiveData.value != null) {
            binding.playView.player = null
            viewModel.exoPlayerLiveData.value?.stop()
            viewModel.exoPlayerLiveData.value?.release()
            viewModel.exoPlayerLiveData.value = null
        }
    }
}

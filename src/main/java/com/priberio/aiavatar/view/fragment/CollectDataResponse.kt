/*
 * Drives the create-result screen from the main view model's dataResponse flow. Loading only
 * changes the status text. Success stops and hides the animation, and failure does the same and
 * shows a snackbar. On a non-empty success, a model with exactly one sample shows a single image
 * and stores it in dataResponse; otherwise the list adapter gets all results. Credits are then
 * deducted and a history entry is saved. An empty success list only updates the animation and
 * status text.
 */
package com.priberio.aiavatar.view.fragment

import androidx.core.view.isVisible
import com.priberio.aiavatar.R
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.api.Resource
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.showSnackbar
import com.priberio.mytools.tools.visible

internal suspend fun CreateResultFragment.collectDataResponse() {
    // This suspends for as long as the flow emits, and each emission is handled in order.
    mainViewModel.dataResponse.collect { response ->
        when (response) {
            is Resource.Loading -> {
                binding.txtCreate.text = binding.root.context.getString(R.string.creating)
            }
            is Resource.Success -> {
                binding.imvLottie.pauseAnimation()

                binding.imvLottie.gone()
                binding.txtCreate.text = binding.root.context.getString(R.string.create_result)

                if (response.value.isNotEmpty()) {
                    // A null avatarModel, or any sample count other than 1, takes the list branch.
                    if (avatarModel != null && avatarModel!!.samples == 1) {
                        binding.ctrlMoreImage.gone()
                        binding.ctrlImageOne.visible()
                        dataResponse = response.value.first()
                        initImageResult(response.value.first())
                    } else {
                        binding.ctrlMoreImage.visible()
                        binding.ctrlImageOne.gone()
                        imageResultAdapter.submitList(response.value)
                    }

                    binding.imvDownload.isVisible = response.value.isNotEmpty()

                    // The charge is samples times Const.CREDITS_USED, so 4 samples deduct 4 *
                    // CREDITS_USED. No charge is made when avatarModel is null.
                    avatarModel?.samples?.let { mainViewModel.minusCredits(it * Const.CREDITS_USED) }

                    avatarModel?.let { viewModel.insertHistory(response.value, it) }
                }
            }
            is Resource.Failure -> {
                binding.imvLottie.pauseAnimation()
                binding.imvLottie.gone()
                binding.txtCreate.text = binding.root.context.getString(R.string.create_falied)

                // The checks run in order: network error first, then a "timeout" message, then any
                // other message, then a generic failure text.
                if (response.isNetworkError) {
                    binding.root.showSnackbar(binding.root.context.getString(R.string.please_connect_network))
                } else if (response.errorMessage == "timeout") {
                    binding.root.showSnackbar(binding.root.context.getString(R.string.check_your_network_or_lower_image))
                } else if (response.errorMessage != null) {
                    binding.root.showSnackbar(response.errorMessage!!)
                } else {
                    binding.root.showSnackbar(binding.root.context.getString(R.string.create_image_to_failed))
                }
            }
        }
    }
}

/*
 * Shows the user's favorite images as one tab per aspect ratio, with a count of favorites and an
 * upgrade button for non-VIP users. On the first view creation it asks the shared view model for
 * favorites, builds the tabbed pager and starts collecting the favorites flow. Each emitted state
 * updates the loading animation and the count text.
 */
package com.priberio.aiavatar.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseViewStubFragment
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.databinding.FragmentMyArtDetailBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.getListRatio
import com.priberio.aiavatar.view.adapter.ViewPagerAdapter
import com.priberio.aiavatar.view.dialog.DialogExplain
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.visible

class MyFavoriteFragment : BaseViewStubFragment<FragmentMyArtDetailBinding>() {

    private lateinit var binding: FragmentMyArtDetailBinding
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its favorites state.
     */
    private val viewModel: ImageResultViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = MyFavoriteFragment()
    }

    override fun getViewStubLayoutResource(): Int = R.layout.fragment_my_art_detail
    override fun onCreateViewAfterViewStubInflated(
        binding: FragmentMyArtDetailBinding,
        inflatedView: View,
        savedInstanceState: Bundle?
    ) {
        // Setup runs only on the first view creation; the flag is then cleared so later inflations
        // do not repeat the loading, UI setup or collection.
        if (isFirstCreateView()) {
            this.binding = binding
            // The favorites request is started before the collector is attached.
            initData()
            initUI()
            initObservers()
            setFirstCreateView(false)
        }
    }

    override fun initUI() {
        super.initUI()
        initViewPager()
        binding.btnGetUnlimited.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_FAVORITE_GET_UNLIMITED")
            findNavController().navigate(R.id.purchaseFragment, bundleOf("NAVIGATION" to true))

        }
        // VIP status is read once here, so exactly one of the two buttons is visible until the
        // view is set up again.
        binding.btnGetUnlimited.isVisible = DataLocal.isVip().not()
        binding.btnUnLimited.isVisible = DataLocal.isVip()
        binding.imvInfor.setSingleClick {
            activity?.let { act ->
                DialogExplain.showPopupWindow(
                    act,
                    binding.btnGetUnlimited,
                    R.string.max_is_the_lasted_get_unlimited_when_upgrading_to_premium
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getDataFavorite()
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launchWhenCreated {
            // Collection stays active while the lifecycle is at least CREATED, so the count keeps
            // updating while the fragment is stopped but still created.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.listDataMyFavorite.collect {
                    when (it) {
                        is Resource.Failure -> {
                            // On failure the count falls back to zero and the loading animation is
                            // hidden.
                            binding.txtCount.text =
                                String.format(
                                    binding.root.context.getString(R.string.number_in_number),
                                    0
                                )
                            binding.animation.gone()
                        }
                        is Resource.Loading -> {
                            binding.animation.visible()
                        }
                        is Resource.Success -> {
                            binding.animation.gone()
                            // Non-VIP users only count the first 20 favorites
                            val data = if (DataLocal.isVip()) it.value else it.value.take(20)
                            // For example, with 35 favorites a non-VIP user sees 20 and a VIP user
                            // sees 35.
                            binding.txtCount.text = String.format(
                                binding.root.context.getString(R.string.number_in_number),
                                data.size
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initViewPager() {
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        // Each ratio gets its own page, and its titleSize is both the page's argument and its tab
        // title.
        getListRatio().forEach {
            adapter.addFragment(MyRatioFavoriteFragment.newInstance(it.titleSize), it.titleSize)

        }
        binding.viewPager.apply {
            this.adapter = adapter
            // Swiping is disabled, so the user changes pages only through the tabs.
            isUserInputEnabled = false
            // Keeping every page offscreen means no ratio page is destroyed when switching tabs.
            offscreenPageLimit = adapter.itemCount
            isSaveEnabled = false
        }
        // Links the tabs to the pager and labels each tab with the title stored in the adapter at
        // the same position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()
    }
}

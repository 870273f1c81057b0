/*
 * Shows the user's downloaded images as a tab pager with one page per entry of listRatio, plus a
 * count of downloads from the activity-scoped ImageResultViewModel. Setup runs once, after the
 * view stub inflates. It requests the data, builds the UI, then attaches the observer. VIP status
 * from DataLocal decides which unlimited button shows and whether the count is capped. Tapping the
 * get-unlimited button logs an event and navigates to the purchase screen.
 */
package com.priberio.aiavatar.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseViewStubFragment
import com.priberio.aiavatar.data.flow.StateData
import com.priberio.aiavatar.databinding.FragmentMyArtDetailBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.listRatio
import com.priberio.aiavatar.view.adapter.ViewPagerAdapter
import com.priberio.aiavatar.view.dialog.DialogExplain
import com.priberio.aiavatar.view.viewmodel.ImageResultViewModel
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.visible

class MyDownloadedFragment : BaseViewStubFragment<FragmentMyArtDetailBinding>() {
    /**
     * Scoped to the host activity, so other fragments in that activity share this same downloaded
     * list.
     */
    private val viewModel by activityViewModels<ImageResultViewModel>()
    /**
     * Assigned only on the first view creation, so reading it before
     * onCreateViewAfterViewStubInflated runs throws.
     */
    private lateinit var binding: FragmentMyArtDetailBinding

    companion object {
        @JvmStatic
        fun newInstance() = MyDownloadedFragment()
    }

    override fun getViewStubLayoutResource() = R.layout.fragment_my_art_detail

    override fun onCreateViewAfterViewStubInflated(
        binding: FragmentMyArtDetailBinding,
        inflatedView: View,
        savedInstanceState: Bundle?,
    ) {
        // Keeps setup from running again if the view stub is inflated a second time; the flag is
        // cleared only after all three init steps finish.
        if (isFirstCreateView()) {
            this.binding = binding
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
            FirebaseAnalytics.setParamsEvent("CLICK_DOWNLOADED_GET_UNLIMITED")
            findNavController().navigate(
                R.id.purchaseFragment,
                bundleOf("NAVIGATION" to true)
            )
        }

        // Exactly one of the two buttons is visible, and VIP status is read only at setup, so a
        // later change is not reflected here.
        binding.btnGetUnlimited.visibility = if (DataLocal.isVip()) View.GONE else View.VISIBLE
        binding.btnUnLimited.visibility = if (DataLocal.isVip()) View.VISIBLE else View.GONE

        binding.imvInfor.setSingleClick {
            activity?.let {
                // The popup is anchored to btnGetUnlimited rather than to the info icon that was
                // tapped.
                DialogExplain.showPopupWindow(
                    it, binding.btnGetUnlimited,
                    R.string.max_is_the_lasted_get_unlimited_when_upgrading_to_premium
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getDataDownloaded()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.listDataMyDownloaded.observe(this) {
            // Only LOADING, SUCCESS and ERROR change the UI; any other status is ignored.
            when (it.status) {
                StateData.DataStatus.LOADING -> {
                    binding.animation.visible()
                }

                StateData.DataStatus.SUCCESS -> {
                    binding.animation.gone()
                    val data = it.data
                    // Null data hides the animation but leaves the previous count text in place.
                    if (data != null) {
                        // Non-VIP users are counted up to 20 downloads only
                        val listData =
                            if (DataLocal.isVip()) data else data.take(20)
                        binding.txtCount.text = String.format(
                            binding.root.context.getString(R.string.number_in_number),
                            listData.size
                        )
                    }
                }

                StateData.DataStatus.ERROR -> {
                    // On error the count shows 0 and the animation is hidden, just as on success.
                    binding.txtCount.text = String.format(
                        binding.root.context.getString(R.string.number_in_number),
                        0
                    )
                    binding.animation.gone()
                }

                else -> {}
            }
        }
    }

    private fun initViewPager() {
        val adapter =
            ViewPagerAdapter(childFragmentManager, lifecycle)
        // Each ratio's titleSize is used both as the page's argument and as its tab title.
        listRatio.forEach { item ->
            val fragment = MyRatioDownloadedFragment.newInstance(item.titleSize)
            adapter.addFragment(fragment, item.titleSize)
        }
        binding.viewPager.adapter = adapter
        // Swiping is turned off, so pages change only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false
        // Keeps every page alive offscreen, so switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = adapter.itemCount
        // The pager does not save or restore its own state, so after recreation it starts from the
        // adapter set here.
        binding.viewPager.isSaveEnabled = false
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()
    }
}

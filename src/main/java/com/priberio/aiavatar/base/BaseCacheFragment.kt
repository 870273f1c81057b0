/*
 * Base fragment that builds its view binding once and returns the same root each time the view is
 * recreated, so the screen keeps its views across back-stack returns. The first onViewCreated runs
 * the setup hooks once, in a fixed order. Later recreations skip them, because the views they set
 * up are the same objects.
 */
package com.priberio.aiavatar.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NavigationRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseCacheFragment<VB : ViewBinding> : Fragment() {
    val TAG: String = javaClass.simpleName

    // Made once and kept with the fragment: some screens still touch it in onDestroy
    lateinit var binding: VB
    /**
     * Guards the setup hooks; it is never reset, so the hooks run once per fragment instance even
     * if onViewCreated runs again.
     */
    private var isInitialized = false

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): VB

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hiltViewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::binding.isInitialized) binding = createView(inflater, container)
        // a pager's page has no container and keeps its place in the page holder; a container adds the root again
        if (container != null) (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run in this order: loadAds, getDataBundle, initUI, initData, initObservers,
        // initListener. Values a subclass reads from the arguments in getDataBundle are therefore
        // ready in every later hook.
        if (isInitialized) return
        isInitialized = true
        loadAds()
        getDataBundle()
        initUI()
        initData()
        initObservers()
        initListener()
    }

    open fun loadAds() {}
    open fun getDataBundle() {}
    open fun initUI() {}
    open fun initData() {}
    open fun initObservers() {}
    open fun initListener() {}

    fun popBackStack() {
        findNavController().popBackStack()
    }

    fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun showDialogFragment(dialog: DialogFragment) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun showBottomSheetDialogFragment(sheet: BottomSheetDialogFragment) {
        sheet.show(childFragmentManager, sheet.javaClass.simpleName)
    }

    /**
     * Does nothing when the host activity is not a BaseActivity, because of the safe cast.
     */
    fun setNavGraphId(@NavigationRes id: Int) {
        (activity as? BaseActivity)?.setNavGraphId(id)
    }
}

/*
 * Base fragment that returns a light stub layout from onCreateView and inflates the page's real
 * layout only when the fragment first resumes. The stub binding is cached, so a recreated view
 * reuses it instead of inflating again. onResume inflates the stub once and passes the resulting
 * data binding and view to the subclass, along with the saved state from the latest onCreateView.
 */
package com.priberio.aiavatar.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priberio.aiavatar.databinding.FragmentViewstubBinding

/** A page whose own layout is inflated from a stub the first time it is shown. */
abstract class BaseViewStubFragment<VB : ViewDataBinding> : Fragment() {
    private var stubBinding: FragmentViewstubBinding? = null
    private var firstCreateView = true
    /**
     * Kept from onCreateView because inflation happens later, in onResume, which receives no
     * Bundle.
     */
    private var savedState: Bundle? = null

    @LayoutRes
    abstract fun getViewStubLayoutResource(): Int

    abstract fun onCreateViewAfterViewStubInflated(binding: VB, inflatedView: View, savedInstanceState: Bundle?)

    fun isFirstCreateView(): Boolean = firstCreateView

    fun setFirstCreateView(value: Boolean) {
        firstCreateView = value
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hiltViewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedState = savedInstanceState
        val stub = stubBinding ?: FragmentViewstubBinding.inflate(inflater, container, false).also {
            // The layout resource must be set before the stub inflates; it is set only when the
            // stub binding is first built.
            it.fragmentViewStub.viewStub?.layoutResource = getViewStubLayoutResource()
            stubBinding = it
        }
        // a pager's page has no container and keeps its place in the page holder; a container adds the root again
        if (container != null) (stub.root.parent as? ViewGroup)?.removeView(stub.root)
        return stub.root
    }

    override fun onResume() {
        super.onResume()
        // Returns early if onCreateView has not yet built the stub binding.
        val proxy = stubBinding?.fragmentViewStub ?: return
        // isInflated stays true after the first inflation, and the binding is cached, so a later
        // resume or a recreated view neither inflates again nor calls the subclass a second time.
        if (!proxy.isInflated) {
            val inflatedView = proxy.viewStub!!.inflate()
            @Suppress("UNCHECKED_CAST")
            onCreateViewAfterViewStubInflated(proxy.binding as VB, inflatedView, savedState)
        }
    }

    open fun loadAds() {}
    open fun getDataBundle() {}
    open fun initUI() {}
    open fun initData() {}
    open fun initObservers() {}
    open fun initListener() {}

    fun showDialogFragment(dialog: DialogFragment) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun showBottomSheetDialogFragment(sheet: BottomSheetDialogFragment) {
        sheet.show(childFragmentManager, sheet.javaClass.simpleName)
    }
}

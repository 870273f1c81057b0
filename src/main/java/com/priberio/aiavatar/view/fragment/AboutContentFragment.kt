/*
 * Shows either the terms of use or the privacy policy as a titled, scrollable text page, picking
 * the document from a fragment argument and loading it from an HTML file.
 */
package com.priberio.aiavatar.view.fragment

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.databinding.FragmentAboutContentBinding
import com.priberio.mytools.tools.fromHtml
import com.priberio.mytools.tools.loadData

class AboutContentFragment : BaseCacheFragment<FragmentAboutContentBinding>() {
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAboutContentBinding {
        return FragmentAboutContentBinding.inflate(inflater, container, false)
    }

    override fun initUI() {
        super.initUI()
        // Lets the content text view scroll by itself.
        binding.txtContent.movementMethod = ScrollingMovementMethod()
        // The argument is matched against the localized resource string, so a caller must pass
        // that exact text; a missing or different value shows the privacy policy.
        if (arguments?.getString(KEY_TITLE) == getString(R.string.term_of_use)) {
            binding.txtTitle.text = getString(R.string.term_of_use)
            binding.txtContent.text =
                activity?.loadData("term_of_use.html")?.fromHtml()
        } else {
            binding.txtTitle.text = getString(R.string.privacy_policy)
            binding.txtContent.text =
                activity?.loadData("privacy_policy.html")?.fromHtml()
        }
        binding.imvBack.setOnClickListener { onBackPressed() }
    }

    companion object {
        /**
         * Argument key under which callers put the requested title.
         */
        const val KEY_TITLE = "key_tittle"
    }
}

/*
 * Runs the settings screen. It shows the current language name and a version line, logs a view
 * event, and wires each control to navigation, an external helper or an analytics event. Privacy
 * and terms open the same aboutSettings destination and differ only in the title string they pass
 * under "key_tittle". The purchase banner's visibility is set in onResume rather than initUI, so
 * DataLocal.isVip is read again each time the screen returns to the foreground, such as after
 * coming back from purchaseFragment.
 */
package com.priberio.aiavatar.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.databinding.FragmentSettingsBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.listDataLanguage
import com.priberio.aiavatar.extensions.utils.openFacebookPage
import com.priberio.aiavatar.extensions.utils.openInstagram
import com.priberio.aiavatar.extensions.utils.openTiktok
import com.priberio.aiavatar.extensions.utils.reviewApp
import com.priberio.aiavatar.extensions.utils.shareApp
import com.priberio.mytools.mytools.datalocal.DataLocal
import java.util.Calendar

class SettingFragment : BaseCacheFragment<FragmentSettingsBinding>() {
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun initUI() {
        super.initUI()
        // Finds the language entry whose code matches the saved code; if none matches, find
        // returns null and the text view is given null, which shows empty text.
        binding.txtLanguage.text = listDataLanguage().find { it.code == DataSave.language }?.name
        // version_name takes two format arguments, the fixed version text and the current calendar
        // year, which is read each time the view is built.
        binding.txtVersion.text =
            String.format(binding.root.context.getString(R.string.version_name), "3.9", Calendar.getInstance().get(Calendar.YEAR))
    }

    override fun initData() {
        super.initData()
        FirebaseAnalytics.setParamsEvent("VIEW_SETTINGS")
    }

    override fun initListener() {
        super.initListener()
        binding.imvBack.setOnClickListener {
            // The back navigation runs before the analytics event is sent.
            onBackPressed()
            FirebaseAnalytics.setParamsEvent("CLICK_SETTINGS_BACK")
        }
        binding.btnPrivacy.setOnClickListener {
            findNavController().navigate(
                R.id.aboutSettings, bundleOf("key_tittle" to getString(R.string.privacy_policy))
            )
        }
        binding.btnTerm.setOnClickListener {
            findNavController().navigate(R.id.aboutSettings, bundleOf("key_tittle" to getString(R.string.term_of_use)))
        }
        binding.btnRate.setOnClickListener {
            reviewApp(requireContext())
        }
        binding.btnShare.setOnClickListener {
            shareApp(requireContext())
        }
        binding.btnLanguage.setOnClickListener {
            findNavController().navigate(R.id.languageFragment)
        }
        binding.imvFacebook.setOnClickListener {
            // activity is null once the fragment is detached, and then the click does nothing.
            activity?.apply {
                openFacebookPage(this, URL_FACE)
            }
        }
        binding.imvTikTok.setOnClickListener {
            activity?.apply {
                openTiktok(this, URL_TIKTOK)
            }
        }
        binding.imvInstagram.setOnClickListener {
            activity?.apply {
                // Unlike the other two social links, this helper takes only the handle, with the
                // activity as the apply receiver.
                openInstagram(URL_INSTAGRAM)
            }
        }
        binding.imvBanner.setOnClickListener {
            FirebaseAnalytics.setParamsEvent("CLICK_SETTINGS_PURCHASE_SUB")
            // The "NAVIGATION" flag is passed as true, so purchaseFragment receives it in its
            // arguments.
            findNavController().navigate(R.id.purchaseFragment, bundleOf("NAVIGATION" to true))
        }
    }

    override fun onResume() {
        super.onResume()
        // The purchase banner is hidden for VIP users
        binding.imvBanner.visibility = if (DataLocal.isVip) View.GONE else View.VISIBLE
    }

    companion object {
        private const val URL_FACE = "examplestudio"
        private const val URL_TIKTOK = "@examplestudio"
        private const val URL_INSTAGRAM = "examplestudio"
    }
}

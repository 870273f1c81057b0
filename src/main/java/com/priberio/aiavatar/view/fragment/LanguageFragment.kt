/*
 * Screen for choosing the app language. Picking an item in the list stores its code in DataSave
 * and then restarts the host activity with its own launch intent, with no transition animation;
 * the back icon pops this fragment off the back stack.
 */
package com.priberio.aiavatar.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.priberio.aiavatar.base.BaseCacheFragment
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.databinding.LanagueFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.LanguageAdapter

class LanguageFragment : BaseCacheFragment<LanagueFragmentBinding>() {
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): LanagueFragmentBinding {
        return LanagueFragmentBinding.inflate(inflater, container, false)
    }

    override fun initUI() {
        super.initUI()
        FirebaseAnalytics.setParamsEvent("VIEW_LANGUAGE")
        binding.rcvView.adapter = LanguageAdapter().apply {
            setOnCallback {
                // The choice is stored before the restart below, so the new activity instance
                // starts with the updated value.
                DataSave.language = it.code
                activity?.let { act ->
                    act.apply {
                        //Recreate
                        val intent = intent
                        // Zero transitions are requested both before and after finish(), and the
                        // no-animation flag is set, so the close-and-reopen happens without
                        // visible animation.
                        overridePendingTransition(0, 0)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        finish()
                        overridePendingTransition(0, 0)
                        // Relaunching with the same intent brings back the same screen, now built
                        // from scratch.
                        this@LanguageFragment.startActivity(intent)
                    }
                }
            }
        }

        binding.imvBack.setOnClickListener {
            popBackStack()
        }
    }
}

/*
 * Shows a bottom sheet of past prompts. The user can pick one, which is handed back to the caller,
 * or delete one after confirming. Once the view exists, the list is set up, the view model is
 * asked to load history, and its listHistoryPrompt flow is collected to switch between a loading
 * animation, an empty view and the list. Picking a prompt runs the caller's callback and then
 * closes the sheet. Deleting goes through a confirm dialog before reaching the view model.
 */
package com.priberio.aiavatar.view.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.priberio.aiavatar.base.BaseBottomSheetFragment
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.databinding.FragmentBottomHistoryPromptBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.adapter.HistoryPromptAdapter
import com.priberio.aiavatar.view.dialog.DialogConfirmDelete
import com.priberio.aiavatar.view.viewmodel.PromptViewModel
import com.priberio.mytools.customview.layoutmanager.ScrollLinearLayoutManager
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.visible

class HistoryPromptFragment : BaseBottomSheetFragment() {

    private var _binding: FragmentBottomHistoryPromptBinding? = null
    /**
     * Throws if read while _binding is null. It is set only in onCreateView and never cleared
     * here.
     */
    private val binding get() = _binding!!

    /**
     * Kept in a plain field, not in arguments, so a fragment the system recreates has no callback,
     * and picking a prompt then only dismisses.
     */
    private var callback: ((HistoryPrompt) -> Unit)? = null

    private lateinit var historyPromptAdapter: HistoryPromptAdapter

    private val viewModel: PromptViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(callback: ((HistoryPrompt) -> Unit)? = null): HistoryPromptFragment {
            val historyPromptFragment = HistoryPromptFragment()
            historyPromptFragment.callback = callback
            return historyPromptFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only once per instance, so a later onCreateView returns the same root view.
        if (_binding == null) {
            _binding = FragmentBottomHistoryPromptBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI must run before initObserver so historyPromptAdapter is set before any list is
        // submitted to it.
        initUI()
        initData()
        initObserver()
    }

    private fun initUI() {

        historyPromptAdapter = HistoryPromptAdapter().apply {
            setCallback {
                FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_PROMPT_SELECTED")
                callback?.invoke(it)
                dismiss()
            }

            setCallbackDelete {
                showDialogConfirmDelete(it)
            }
        }

        val scrollLinearLayoutManager = ScrollLinearLayoutManager(binding.root.context)
        binding.rcvRatio.apply {
            adapter = historyPromptAdapter
            layoutManager = scrollLinearLayoutManager
        }
    }

    private fun initData() {
        viewModel.getHistoryPrompt()
        FirebaseAnalytics.setParamsEvent("VIEW_HISTORY_PROMPT")
    }

    private fun initObserver() {
        lifecycleScope.launchWhenCreated {
            // Collection stops below CREATED and restarts when the state is reached again. Binding
            // is read inside, which depends on _binding never being cleared.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.listHistoryPrompt.collect {
                    when (it) {
                        is Resource.Success -> {
                            binding.animation.gone()
                            // With zero prompts, the empty view becomes VISIBLE and rcvRatio GONE.
                            // Otherwise the two are swapped.
                            binding.empty.visibility = if (it.value.isEmpty()) View.VISIBLE else View.GONE
                            binding.rcvRatio.visibility = if (it.value.isEmpty()) View.GONE else View.VISIBLE
                            historyPromptAdapter.submitList(it.value)
                        }

                        is Resource.Loading -> {
                            binding.animation.visible()
                        }

                        is Resource.Failure -> {
                            // Shows the empty view but leaves rcvRatio as it was, so a list from
                            // an earlier success can stay on screen.
                            binding.animation.gone()
                            binding.empty.visible()
                        }
                    }
                }
            }
        }
    }

    private fun showDialogConfirmDelete(historyPrompt: HistoryPrompt) {
        showDialogFragment(
            DialogConfirmDelete.newInstance {
                FirebaseAnalytics.setParamsEvent("CLICK_HISTORY_PROMPT_DELETE")
                // Runs only when the dialog's callback fires. The list updates only if
                // listHistoryPrompt emits again.
                viewModel.deleteHistoryPrompt(historyPrompt)
            }
        )
    }
}

package com.priberio.aiavatar.extensions.binding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.priberio.aiavatar.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditTextStep : AppCompatEditText, CoroutineScope {
    private var job: CompletableJob = Job()
    private val runnableMax = Runnable { setText(R.string.text_25) }
    private val runnableMin = Runnable { setText(R.string.text_20) }
    /**
     * The main-looper handler runs setText on the main thread, after the 1 s delay.
     */
    private val handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString()
                // Each edit cancels any pending correction before deciding again. Only the last
                // edit within 1 s takes effect, so typing "3" then "30" ends in runnableMax. The
                // edits run at once on the main thread, in the order they were made.
                launch {
                    handler.removeCallbacks(runnableMax)
                    handler.removeCallbacks(runnableMin)
                    if (!TextUtils.isEmpty(input)) {
                        // Values from 20 to 25 schedule nothing, and empty text or text that is no
                        // number, such as a lone "-", only clears pending corrections.
                        val step = input.toIntOrNull() ?: return@launch
                        if (step >= 26) {
                            handler.postDelayed(runnableMax, 1000)
                        }
                        if (step <= 19) {
                            handler.postDelayed(runnableMin, 1000)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override val coroutineContext : CoroutineContext
        get() = Dispatchers.Main.immediate + job
}

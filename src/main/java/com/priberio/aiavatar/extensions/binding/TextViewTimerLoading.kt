/*
 * Shows the elapsed time as HH:MM:SS next to a Lottie animation, and starts counting as soon as
 * the view is constructed. A main-looper Handler reposts one runnable every second. stopTimer
 * pauses the animation, hides the view and removes the callbacks, and detaching from the window
 * calls it too. isTimerRunning keeps repeated starts or stops from posting twice or acting twice.
 */
package com.priberio.aiavatar.extensions.binding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.priberio.aiavatar.databinding.TextLoadingBinding
import com.priberio.mytools.tools.gone

class TextViewTimerLoading : ConstraintLayout {

    private val binding: TextLoadingBinding

    constructor(context: Context) : super(context) {
        binding = TextLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        startTimer()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = TextLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        startTimer()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = TextLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        startTimer()
    }

    private var startTimeMillis: Long = 0
    private var isTimerRunning: Boolean = false
    /**
     * Property initializers run before any secondary constructor body, so the handler and runnable
     * already exist when the constructors call startTimer.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timerRunnable = object : Runnable {
        override fun run() {
            // Tính toán thời gian đã trôi qua
            val elapsedMillis = System.currentTimeMillis() - startTimeMillis
            updateText(elapsedMillis)

            handler.postDelayed(this, 1000)
        }
    }

    private fun startTimer() {
        updateText(0)
        if (!isTimerRunning) {
            startTimeMillis = System.currentTimeMillis()
            // The first tick comes after 100 ms; updateText(0) above fills the text until then.
            handler.postDelayed(timerRunnable, 100)
            isTimerRunning = true
        }
    }

    fun stopTimer() {
        if (isTimerRunning) {
            binding.imvLottie.pauseAnimation()
            // startTimer is private and only the constructors call it, so once stopped the timer
            // does not start again.
            binding.root.gone()
            handler.removeCallbacks(timerRunnable)
            isTimerRunning = false
        }
    }

    private fun updateText(elapsedMillis: Long) {
        // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, which formats as 01:02:05. Hours
        // wrap at 24, so 25 h shows as 01.
        val seconds = elapsedMillis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60

        val timeFormatted = String.format(
            "%02d:%02d:%02d",
            hours % 24,
            minutes % 60,
            seconds % 60
        )

        binding.txtTimer.text = timeFormatted
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, the main-looper handler would keep reposting the runnable after the view
        // has left the window.
        stopTimer()
    }
}

/*
 * Pixel helpers read from display metrics.
 */
package com.priberio.mytools.tools

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

object DimensUtil {
    /**
     * Uses the system display metrics, so no Context is needed; 15 dp is 45 px at density 3.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Reads the given context's metrics, not the system ones that dpToPx uses.
     */
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

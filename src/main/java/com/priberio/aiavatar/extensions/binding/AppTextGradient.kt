/*
 * Paints the view's text with a two-color horizontal LinearGradient shader set on its paint.
 * Colors come from the TextViewGradient attributes, falling back to two green resources, or from
 * setColorText. Both paths rebuild the shader along x from textSize to 5 at y = 2, and CLAMP
 * carries the end colors past that span.
 */
package com.priberio.aiavatar.extensions.binding

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.priberio.aiavatar.R

class AppTextGradient : AppCompatTextView {
    /**
     * Writing these fields directly leaves the shader unchanged, and the one-argument constructor
     * sets no shader.
     */
    var colorStart: Int = 0
    var colorEnd: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.TextViewGradient)
        colorStart =
            a.getColor(R.styleable.TextViewGradient_textStart, ContextCompat.getColor(context, R.color.green_64FEC4))
        colorEnd =
            a.getColor(R.styleable.TextViewGradient_textEnd, ContextCompat.getColor(context, R.color.green_34E3DB))
        a.recycle()
        val paintLinear = LinearGradient(textSize, 2f, 5f, 2f, colorStart, colorEnd, Shader.TileMode.CLAMP)
        paint.shader = paintLinear
    }

    fun setColorText(valueStart: Int, valueEnd: Int) {
        colorStart = valueStart
        colorEnd = valueEnd
        val paintLinear = LinearGradient(textSize, 2f, 5f, 2f, colorStart, colorEnd, Shader.TileMode.CLAMP)
        paint.shader = paintLinear
    }
}

/*
 * Adds no behaviour to NestedScrollView. The three constructors let it be created from code, from
 * layout XML, or with a default style attribute.
 */
package com.priberio.aiavatar.extensions.binding

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling root of the art-creation screens, named in their layouts.
 */
class MyNestedScrollView : NestedScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

package com.priberio.mytools.customview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager; callers use only LinearLayoutManager's own members.
 */
open class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context)

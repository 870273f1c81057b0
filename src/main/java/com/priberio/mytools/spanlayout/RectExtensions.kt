package com.priberio.mytools.spanlayout

import android.graphics.Rect

/**
 * Only one edge coordinate is compared, with no overlap check on the other axis. For example,
 * (0,0,10,10) and (10,50,20,60) count as adjacent.
 */
fun Rect.isAdjacentTo(rect: Rect): Boolean {
    return this.right == rect.left ||
            this.top == rect.bottom ||
            this.left == rect.right ||
            this.bottom == rect.top
}

/**
 * Calls the four-int member overload, so it does not recurse. Rectangles that only touch edges do
 * not intersect.
 */
fun Rect.intersects(rect: Rect): Boolean {
    return this.intersects(rect.left, rect.top, rect.right, rect.bottom)
}

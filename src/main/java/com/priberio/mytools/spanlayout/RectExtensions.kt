package com.priberio.mytools.spanlayout

import android.graphics.Rect

/**
 * Adjacent means sharing a stretch of edge: one edge lies on the other's opposite edge and the two
 * overlap along it. (0,0,10,10) and (10,5,20,15) are adjacent; (10,50,20,60) and (10,10,20,20),
 * which meets it at a corner only, are not.
 */
fun Rect.isAdjacentTo(rect: Rect): Boolean {
    return (this.right == rect.left || this.left == rect.right) && this.top < rect.bottom && rect.top < this.bottom ||
            (this.top == rect.bottom || this.bottom == rect.top) && this.left < rect.right && rect.left < this.right
}

/**
 * Calls the four-int member overload, so it does not recurse. Rectangles that only touch edges do
 * not intersect.
 */
fun Rect.intersects(rect: Rect): Boolean {
    return this.intersects(rect.left, rect.top, rect.right, rect.bottom)
}

/*
 * Swallows both exceptions, so the call then does nothing and the caller gets no sign that it did
 * not navigate.
 */
package com.priberio.aiavatar.view.preview

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Navigates unless the controller can no longer reach the destination (e.g. right after a pop). */
fun NavController.safelyNavigate(@IdRes resId: Int, args: Bundle? = null) {
    try {
        navigate(resId, args)
    } catch (e: IllegalArgumentException) {
    } catch (e: IllegalStateException) {
    }
}

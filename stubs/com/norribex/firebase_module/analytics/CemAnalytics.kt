// Stand-in for the maker's analytics module (com.norribex.firebase_module CemAnalytics, Firebase
// Analytics underneath; not available): events are written to the log only.
package com.norribex.firebase_module.analytics

import android.util.Log

object CemAnalytics {
    private const val TAG = "CemAnalytics"

    fun logEventAndParams(event: String, params: Map<String, String>) {
        Log.d(TAG, "$event $params")
    }
}

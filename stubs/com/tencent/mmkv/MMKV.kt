// Stand-in for MMKV (com.tencent:mmkv), whose native store can't load on the JVM or under
// Robolectric: the members the app calls keep their values in the app's SharedPreferences, so they
// survive an app restart. As with MMKV, defaultMMKV() throws until initialize(context) has run.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    /**
     * MMKV's put methods return the store as its own editor, but these return nothing.
     */
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).commit()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).commit()
    }

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    companion object {
        @Volatile
        private var defaultInstance: MMKV? = null

        @JvmStatic
        fun initialize(context: Context) {
            // MMKV.initialize returns its root directory path, but this one returns nothing.
            defaultInstance = MMKV(context.applicationContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun defaultMMKV(): MMKV =
            defaultInstance ?: throw IllegalStateException("You should call MMKV.initialize() first.")
    }
}

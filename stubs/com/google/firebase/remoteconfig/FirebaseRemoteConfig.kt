// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). No config
// server exists here: fetchAndActivate completes at once with true (the defaults are what is active),
// and every key reads as Remote Config's static default ("", 0, false, 0.0).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    fun getString(key: String): String = DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long = DEFAULT_VALUE_FOR_LONG

    fun getBoolean(key: String): Boolean = DEFAULT_VALUE_FOR_BOOLEAN

    fun getDouble(key: String): Double = DEFAULT_VALUE_FOR_DOUBLE

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

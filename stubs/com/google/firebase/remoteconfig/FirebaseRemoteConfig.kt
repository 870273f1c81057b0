// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). No config
// server exists here: the values the console would publish come from remote_config.json beside this
// file, fetchAndActivate completes at once with true, and a key not there reads as Remote Config's
// static default ("", 0, false, 0.0).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val values: Map<String, String> by lazy {
        val json = JSONObject(FirebaseRemoteConfig::class.java.getResource("remote_config.json")!!.readText())
        json.keys().asSequence().associateWith { json.getString(it) }
    }

    fun getString(key: String): String = values[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    /**
     * Only "true", in any case, reads as true here, so "1" or "yes" gives false; Remote Config
     * also takes 1, t, yes, y and on.
     */
    fun getBoolean(key: String): Boolean = values[key]?.toBoolean() ?: DEFAULT_VALUE_FOR_BOOLEAN

    fun getDouble(key: String): Double = values[key]?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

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

/*
 * Wraps the Firebase Remote Config singleton. Its typed getters read active values straight from
 * it, while fetchConfig runs one fetch-and-activate and turns the task's callbacks into a Flow
 * that emits a Boolean and then closes.
 */
package com.norribex.firebase_module.config

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class MyRemoteConfig : RemoteConfigInterface {
    companion object {
        val TAG = "MyRemoteConfig"
    }


    /**
     * Lazy, so getInstance() is called only on first access, and every getter and fetchConfig
     * share that instance.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getLong(key: String): Long? {
        return remoteConfig.getLong(key)
    }

    override fun getBoolean(key: String): Boolean? {
        return remoteConfig.getBoolean(key)
    }

    override fun getDouble(key: String): Double? {
        return remoteConfig.getDouble(key)
    }


    override fun fetchConfig(): Flow<Boolean> {
        return callbackFlow {

            // With a 3600-second minimum interval, a fetch within an hour of the last one is
            // answered from cache.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()

            remoteConfig.setConfigSettingsAsync(configSettings)

            remoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    // Emits the fetchAndActivate result: true when fetched values were activated,
                    // false when nothing new was applied.
                    trySend(it)
                    close()
                }.addOnFailureListener { exception ->
                    Log.e(TAG, "addOnFailureListener: ${exception.message}")
                    trySend(true)//No internet ok. Don't stuck
                    close()
                }
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val updated = task.result
                        Log.e(TAG, "addOnCompleteListener $updated")
                    }
                    trySend(true)
                    close()
                }
            // Keeps the callbackFlow open until a listener calls close or the collector cancels.
            awaitClose { close() }
        }.flowOn(Dispatchers.IO)
    }

}

/*
 * Declares typed remote-config lookups by key, each with a nullable result, and a fetch whose
 * outcome arrives as a Boolean flow.
 */
package com.norribex.firebase_module.config

import kotlinx.coroutines.flow.Flow

interface RemoteConfigInterface {
    fun getString(key: String): String?

    fun getLong(key: String): Long?

    fun getBoolean(key: String): Boolean?

    fun getDouble(key: String): Double?

    fun fetchConfig(): Flow<Boolean>
}

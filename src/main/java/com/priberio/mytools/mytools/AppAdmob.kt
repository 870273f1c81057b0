/*
 * Application subclass that keeps the app context and a key-value store in companion fields at
 * startup. The store is the ConfigManager's dataStore, or the default MMKV instance when that is
 * null.
 */
package com.priberio.mytools.mytools

import android.app.Application
import android.content.Context
import com.norribex.admodule.manager.ConfigManager
import com.tencent.mmkv.MMKV

open class AppAdmob: Application() {
    companion object {
        lateinit var appContext: Context
        private var cemConfigManager: ConfigManager? = null
        var dataStore: MMKV? = null
        /**
         * Null until onCreate has created the ConfigManager.
         */
        val vip: Boolean? get() = cemConfigManager?.isVip
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        initMMKV()
    }

    private fun initMMKV(){
        cemConfigManager = ConfigManager.getInstance(this)
        cemConfigManager?.initMMKV()
        dataStore = cemConfigManager?.dataStore ?: MMKV.defaultMMKV()
    }
}

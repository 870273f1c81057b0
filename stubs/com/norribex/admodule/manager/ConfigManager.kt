// Stand-in for the maker's ad module (com.norribex.admodule, not available): ConfigManager keeps the
// ad config that CemAdManager.fetchConfig reads, the VIP flag (in memory: the purchase state decides
// it at each start) and the key-value store (the MMKV stand-in).
package com.norribex.admodule.manager

import android.content.Context
import com.norribex.admodule.data.AdManagement
import com.tencent.mmkv.MMKV

class ConfigManager private constructor() {
    private lateinit var context: Context
    private var vip = false

    var adManagement: AdManagement? = null
        internal set

    var dataStore: MMKV? = null
        private set

    val isVip: Boolean get() = vip

    fun setIsVip(vip: Boolean) {
        this.vip = vip
    }

    /** Ads are on when the config enables them and the user is not VIP. */
    val isEnable: Boolean get() = !vip && adManagement?.isEnable == true

    fun initMMKV() {
        MMKV.initialize(context)
        dataStore = MMKV.defaultMMKV()
    }

    companion object {
        private val instance = ConfigManager()

        /** One instance per process; it works with the application of the latest caller. */
        fun getInstance(context: Context): ConfigManager = instance.also { it.context = context.applicationContext }
    }
}

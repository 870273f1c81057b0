package com.priberio.mytools.mytools.datalocal

import com.priberio.mytools.mytools.AppAdmob

object DataLocal {
    /**
     * A null VIP flag counts as non-VIP.
     */
    fun isVip() = AppAdmob.getVip() ?: false

    fun setLanguage(language: String?) {
        AppAdmob.getDataStore()?.putString(Params.LANGUAGE, language)
    }

    fun getLanguage(): String? {
        // Returns null when no data store is available and "" when no language has been saved.
        return AppAdmob.getDataStore()?.getString(Params.LANGUAGE, "")
    }

    /**
     * Reads false and writes are dropped while the data store is unavailable.
     */
    var firstPurchase: Boolean
        get() = AppAdmob.getDataStore()?.getBoolean(Params.FIRST_PURCHASE, false) ?: false
        set(value) {
            AppAdmob.getDataStore()?.putBoolean(Params.FIRST_PURCHASE, value)
        }
}

/*
 * Reads the VIP flag from AppAdmob and keeps the language and first-purchase flag in
 * AppAdmob.dataStore under Params keys. While dataStore is null, writes are dropped and reads give
 * null for the language and false for the flag.
 */
package com.priberio.mytools.mytools.datalocal

import com.priberio.mytools.mytools.AppAdmob

object DataLocal {
    fun isVip() = AppAdmob.vip ?: false

    /**
     * On the JVM this getter and isVip() would both be named isVip, so the getter is renamed to
     * keep them apart.
     */
    @get:JvmName("isVipValue")
    val isVip: Boolean get() = isVip()

    fun setLanguage(language: String?) {
        AppAdmob.dataStore?.putString(Params.LANGUAGE, language)
    }

    fun getLanguage(): String? {
        return AppAdmob.dataStore?.getString(Params.LANGUAGE, "")
    }

    var firstPurchase: Boolean
        get() = AppAdmob.dataStore?.getBoolean(Params.FIRST_PURCHASE, false) ?: false
        set(value) {
            AppAdmob.dataStore?.putBoolean(Params.FIRST_PURCHASE, value)
        }

    @JvmName("readFirstPurchase")
    fun getFirstPurchase() = firstPurchase
}

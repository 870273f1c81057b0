/*
 * Exposes typed app settings backed by the key-value store AppAdmob.dataStore, under the private
 * keys below. When the store is null, every getter returns its default and every setter does
 * nothing; firstPurchase instead comes from DataLocal.
 */
package com.priberio.aiavatar.data

import com.priberio.mytools.mytools.AppAdmob
import com.priberio.mytools.mytools.datalocal.DataLocal
import com.priberio.mytools.mytools.datalocal.FirebaseManager

object DataSave {

    // ====== Key MMKV =======

    private const val LANGUAGE = "LANGUAGE"
    private const val CREDITS = "CREDITS"
    private const val FIRST_OPEN = "FIRST_OPEN"

    // ====== end key MMKV =======

    var language: String
        get() = AppAdmob.dataStore?.getString(LANGUAGE, "en") ?: "en"
        set(lan) {
            AppAdmob.dataStore?.putString(LANGUAGE, lan)
        }

    var firstOpen: Boolean
        get() = AppAdmob.dataStore?.getBoolean(FIRST_OPEN, false) ?: false
        set(value) {
            AppAdmob.dataStore?.putBoolean(FIRST_OPEN, value)
        }

    val firstPurchase: Boolean get() = DataLocal.getFirstPurchase()

    /**
     * Until a count is written, reads fall back to FirebaseManager.freeCredits, so the starting
     * balance follows that value.
     */
    var countCredits: Int
        get() = AppAdmob.dataStore?.getInt(CREDITS, FirebaseManager.freeCredits) ?: FirebaseManager.freeCredits
        set(credits) {
            AppAdmob.dataStore?.putInt(CREDITS, credits)
        }

}

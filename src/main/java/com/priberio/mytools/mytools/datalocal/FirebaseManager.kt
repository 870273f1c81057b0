/*
 * Reads remote config values and logs analytics events. Each getter makes a new MyRemoteConfig and
 * reads one key. The ad flags fall back to true when the lookup gives null, and the credit counts
 * fall back to 5.
 */
package com.priberio.mytools.mytools.datalocal

import android.os.Bundle
import com.norribex.firebase_module.analytics.CemAnalytics
import com.norribex.firebase_module.config.MyRemoteConfig

object FirebaseManager {
    private fun getValue(key: String) = MyRemoteConfig().getBoolean(key) ?: true

    fun setParamsEvent(eventName: String, bundle: Bundle? = null) {
        val eventParams = HashMap<String, String>()
        bundle?.keySet()?.forEach {
            // Bundle.getString gives null for keys whose value is not a String, so those entries
            // are sent as the text "null".
            eventParams[it] = bundle.getString(it).toString()
        }
        CemAnalytics.logEventAndParams(eventName, eventParams)
    }

    fun getOpenApp() = getValue("Open_App")

    fun getInterSplash() = getValue("Inter_Splash")

    fun getInterTab() = getValue("Inter_Switch")

    fun getInterExplore() = getValue("Inter_Explore")

    fun getRewardCredits() = getValue("Reward_Credits")

    fun getBannerExplore() = getValue("Banner_Explore")

    fun getBannerCreate() = getValue("Banner_Create")

    fun getBannerResult() = getValue("Banner_Result")

    fun getInterResult() = getValue("Inter_Result")

    fun getBannerMyArt() = getValue("Banner_MyArt")

    fun getBannerAiArt() = getValue("Banner_Ai_Art")

    fun getInterMyArt() = getValue("Inter_MyArt")

    /**
     * Only a null lookup falls back to 5; a non-numeric string makes toInt throw
     * NumberFormatException.
     */
    val numberCredits get() = MyRemoteConfig().getString("Number_Credits")?.toInt() ?: 5

    val freeCredits get() = MyRemoteConfig().getString("Free_Credits")?.toInt() ?: 5

    val plusCredits get() = MyRemoteConfig().getString("Plus_Credits")?.toInt() ?: 5
}

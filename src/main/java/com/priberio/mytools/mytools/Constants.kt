/*
 * Holds the ad unit identifier strings for banner, native, app-open, interstitial and rewarded ads
 * as compile-time constants.
 */
package com.priberio.mytools.mytools

object Constants {

    const val ID_BANNER = "ca-app-pub-3940256099942544/6300978111"
    const val ID_NATIVE = "ca-app-pub-3940256099942544/2247696110"
    const val ID_OPEN = "ca-app-pub-3940256099942544/3419835294"
    const val ID_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
    const val ID_REWARD = "ca-app-pub-3940256099942544/5224354917"
}

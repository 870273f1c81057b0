// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the errors an ad
// reports when it fails to load or show.
package com.google.android.gms.ads

/**
 * Message only; the Mobile Ads AdError also has a code and a domain.
 */
open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)

// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, whose served versions
// lack the app-open API the code calls): an ad request; no ad network exists here.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

// Stand-in for the maker's ad module (com.norribex.admodule, not available): the ad objects its
// callbacks hand over. The app uses them only as types, and no ad network exists here.
package com.norribex.admodule.inter

interface CemInterstitialAd

interface CemRewardAd

interface BannerAdView

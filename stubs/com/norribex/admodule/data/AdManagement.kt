// Stand-in for the maker's ad module (com.norribex.admodule, not available): the ad config read by
// CemAdManager.fetchConfig (assets/and_keys_ads.json) and kept in ConfigManager.adManagement.
package com.norribex.admodule.data

class AdManagement(
    val isEnable: Boolean,
    val openInterval: Long?,
    val adUnitList: Map<String, List<AdUnit>>?
)

class AdUnit(
    val adNetwork: String?,
    val enable: Boolean,
    val adUnit: String?,
    val showDirect: Boolean?
)

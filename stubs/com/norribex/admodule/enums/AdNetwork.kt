// Stand-in for the maker's ad module (com.norribex.admodule, not available): the ad networks named in
// the ad config's "adNetwork" field.
package com.norribex.admodule.enums

enum class AdNetwork(val nameNetwork: String) {
    ADMOB("admob")
}

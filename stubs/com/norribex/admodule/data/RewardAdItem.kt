// Stand-in for the maker's ad module (com.norribex.admodule, not available): the reward handed to
// CemRewardListener.onRewardAdded; the app reads none of its members.
package com.norribex.admodule.data

class RewardAdItem

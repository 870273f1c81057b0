/*
 * Holds the trending, new and top avatar lists as one response object.
 */
package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

data class HomeResponse(
    val trending: List<AvatarModel>,
    val new: List<AvatarModel>,
    val top: List<AvatarModel>
) : BaseResponseModel() {
    companion object {
        /**
         * JvmStatic gives Java callers a static getter for the shared empty instance.
         */
        @JvmStatic
        val empty = HomeResponse(listOf(), listOf(), listOf())
    }
}

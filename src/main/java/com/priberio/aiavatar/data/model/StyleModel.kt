/*
 * Data class describing a style by id, an Int preview and an optional title.
 */
package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

data class StyleModel(
    val id: String,
    val iconPreview: Int,
    val title: String? = null
) : BaseResponseModel() {

    companion object {
        /**
         * Placeholder instance with a blank id, -1 preview and an empty rather than null title.
         */
        @JvmStatic
        val empty = StyleModel(
            id = "",
            iconPreview = -1,
            title = ""
        )
    }
}

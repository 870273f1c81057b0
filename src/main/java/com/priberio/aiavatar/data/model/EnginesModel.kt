/*
 * Describes an engine with an id, name, type, description and an optional icon resource.
 */
package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

data class EnginesModel(
    val description: String,
    var id: String,
    val name: String,
    val type: String,
    var iconPreview: Int? = null
) : BaseResponseModel() {
    companion object {
        /**
         * A shared placeholder with blank strings and an iconPreview of -1.
         */
        @JvmStatic
        val empty = EnginesModel("", "", "", "", -1)
    }
}

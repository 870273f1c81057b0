/*
 * One weighted text prompt; a TextRequest carries a list of these.
 */
package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

data class TextPrompts(
    val text: String,
    val weight: Float
) : BaseResponseModel()

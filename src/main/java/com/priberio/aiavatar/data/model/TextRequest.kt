/*
 * Bundles weighted text prompts with size, step, seed and style settings.
 */
package com.priberio.aiavatar.data.model

import com.priberio.aiavatar.base.BaseResponseModel

/**
 * Callers must pass every field except cfg_scale, samples and seed, which default to 7, 1 and 15.
 */
data class TextRequest(
    val text_prompts: List<TextPrompts>,
    val negative_prompt: String,
    val height: Int,
    val width: Int,
    val cfg_scale: Int = 7,
    val samples: Int = 1,
    val seed: Int = 15,
    val steps: Int,
    val style_preset: String
) : BaseResponseModel()

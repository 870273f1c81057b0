/*
 * Bundles text prompts, a source Bitmap and generation settings for one image request.
 */
package com.priberio.aiavatar.data.model

import android.graphics.Bitmap
import com.priberio.aiavatar.base.BaseResponseModel

/**
 * Callers must supply text_prompts, init_image, steps and style_preset; the other fields have
 * defaults.
 */
data class ImageRequest(
    val text_prompts: List<TextPrompts>,
    val init_image: Bitmap,
    val init_image_mode: String = "IMAGE_STRENGTH",
    val image_strength: Float = 0.5f,
    val cfg_scale: Int = 20,
    val samples: Int = 1,
    val seed: Int = 15,
    val steps:Int,
    val style_preset: String,
) : BaseResponseModel()

/*
 * Holds one avatar's image key, ratio label, prompts and generation settings, is parcelable so it
 * can pass between Android components, and builds two image addresses from the key.
 */
package com.priberio.aiavatar.data.model

import android.os.Parcelable
import com.priberio.aiavatar.base.BaseResponseModel
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.enums.SizeRatio
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarModel(
    var image: String? = null,
    var ratio: String = SizeRatio.s1x1.titleSize,
    var prompt: String? = null,
    var negative: String? = null,
    var imageLocal: String? = null,
    var model: String = "stable-diffusion-512-v2-1",
    var stylePreset: String = "enhance",
    var step: Int = 25,
    var samples: Int = 1,
    var strength: Int = Const.STRENGTH) : BaseResponseModel(), Parcelable {
    companion object {
        @JvmStatic
        val empty = AvatarModel("", SizeRatio.s1x1.titleSize , "" ,
            "" , "" , "stable-diffusion-512-v2-1",
            "enhance" , 25 , 1 , Const.STRENGTH)
    }
    /**
     * Both addresses put the image field straight into the path and pass the result through
     * Const.server.
     */
    val imageOri: String get() {
        return Const.server("https://cdn.avatar-assets.example/AiAvatar/V2023/Ori/$image.jpg")
    }
    val imageThumb: String get() {
        return Const.server("https://cdn.avatar-assets.example/AiAvatar/V2023/Thumb/$image.jpg")
    }
}

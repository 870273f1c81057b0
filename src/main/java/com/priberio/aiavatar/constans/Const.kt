/*
 * Collects the app's shared constants: HTTP header names and media types, store product IDs for
 * subscriptions and credit packs, screen and deep-link keys, home tab and list item type codes,
 * and image style and model identifier strings. All are compile-time constants except
 * CREDITS_USED, which reads FirebaseManager each time it is accessed.
 */
package com.priberio.aiavatar.constans

import com.priberio.mytools.mytools.datalocal.FirebaseManager

object Const {
    /**
     * Ends with a slash, so a relative image path can be appended directly.
     */
    const val BASE_URL_IMAGE = "https://media-bucket.example/AiAvatar/V2023/"

    /**
     * The servers' address: the system property "aiavatar.server" (e.g. http://127.0.0.1:8080)
     * takes the place of the scheme, host and port of every server URL; unset, the URL stays.
     */
    fun server(url: String): String =
        System.getProperty("aiavatar.server")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url
    /**
     * Header names and values for HTTP requests; FORM_DATA below holds the same string as
     * multipart_form_data.
     */
    const val Accept = "Accept"
    const val Authorization = "Authorization"
    const val Content_Type = "Content-Type"
    const val application_json = "application/json"
    const val multipart_form_data = "multipart/form-data"

    const val STRENGTH = 15
    const val LENGTH_PROMPT = 1000

    // purchase
    const val PURCHASE_WEEK = "com.aiavatr.artgenerator.aimaker.weekly"
    const val PURCHASE_YEAR = "com.aiavatr.artgenerator.aimaker.yearly"
    // in app
    const val ONE_CREDITS = "com.aiavatr.artgenerator.aimaker.3credits"
    /**
     * By their suffixes, ONE_CREDITS to FOUR_CREDITS are the packs of 3, 10, 25 and 45 credits, so
     * a constant's ordinal name does not give its credit count.
     */
    const val TWO_CREDITS = "com.aiavatr.artgenerator.aimaker.10credits"
    const val THREE_CREDITS = "com.aiavatr.artgenerator.aimaker.25credits"
    const val FOUR_CREDITS = "com.aiavatr.artgenerator.aimaker.45credits"

    const val FORM_DATA = "multipart/form-data"
    const val TEXT_PLAIN = "text/plain"

    /**
     * A getter rather than a constant, so each read returns FirebaseManager's current
     * numberCredits instead of a value fixed when Const is first loaded.
     */
    val CREDITS_USED get() = FirebaseManager.numberCredits
    const val UNITTIME = "unittime"
    const val TOKEN = "token"

    const val SCREEN = "screen"
    const val ACTION_TYPE = "action_type"
    const val DEEP_LINK = "DEEP_LINK"
    const val VIEW_HOME = "view_home"
    const val VIEW_CREDIT = "view_credit"
    const val VIEW_AI_ART = "view_ai_art"
    const val VIEW_PURCHASE = "view_purchase"


    // type home
    const val TRENDING = 0
    /**
     * Home tab codes start at TRENDING = 0, while the item type codes below start at 1.
     */
    const val NEW = 1
    const val TOP = 2

    // type item adapter
    const val ITEM_CHILD = 1
    const val ITEM_NATIVE = 2


    // image style
    const val ID_ANIME = "anime"
    const val ID_3D_MODEL = "3d-model"
    const val ID_DIGITAL = "digital-art"
    const val ID_NEON_PUNK = "neon-punk"
    const val ID_FANTASY = "fantasy-art"
    const val ID_LINE_ART = "line-art"
    const val ID_LOW_POLY = "low-poly"
    const val ID_PIXEL = "pixel-art"
    const val ID_PHOTO = "photographic"
    const val ID_CINEMATIC = "cinematic"
    const val ID_ISOMETRIC = "isometric"
    const val ID_ORIGAMI = "origami"
    const val ID_CLAY = "analog-film"
    const val ID_COMIC_BOOK = "comic-book"
    const val ID_ENHANCE = "enhance"

    // model
    const val ID_MODEL_1 = "stable-diffusion-xl-1024-v1-0"
    /**
     * Model identifiers; only the string values carry meaning, and the ID_MODEL numbering just
     * follows declaration order.
     */
    const val ID_MODEL_2 = "stable-diffusion-xl-1024-v0-9"
    const val ID_MODEL_3 = "stable-diffusion-xl-beta-v2-2-2"
    const val ID_MODEL_4 = "stable-diffusion-512-v2-1"
    const val ID_MODEL_5 = "stable-diffusion-768-v2-1"
    const val ID_MODEL_6 = "stable-inpainting-v1-0"
}

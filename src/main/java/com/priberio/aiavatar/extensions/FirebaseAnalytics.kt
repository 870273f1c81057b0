/*
 * Sends analytics events through CemAnalytics: a caller picks one of the string constants below as
 * the event name and passes it to setParamsEvent, optionally with a Bundle whose entries are
 * flattened into a string-to-string map. The object holds no mutable state, and each call builds
 * its own map and hands it off at once, so calls need no particular order and do not affect one
 * another. The constants come in blocks that share a middle word such as HISTORY, FAVORITE,
 * DOWNLOADED or PURCHASE.
 */
package com.priberio.aiavatar.extensions

import android.os.Bundle
import com.norribex.firebase_module.analytics.CemAnalytics
import java.util.HashMap

object FirebaseAnalytics {
    /**
     * Logs the event named by eventName, passing along every entry of bundle as a string parameter.
     * For example, a bundle holding "id" -> "abc" is logged as the map {"id": "abc"}.
     */
    fun setParamsEvent(eventName: String, bundle: Bundle? = null) {
        // A fresh map on every call keeps parameters from one event out of the next. HashMap keeps
        // no key order, so the parameters reach logEventAndParams in no fixed order.
        val map = HashMap<String, String>()
        // When bundle is null, the safe calls skip the loop and the event is still logged, with an
        // empty map. An empty bundle gives the same result.
        bundle?.keySet()?.forEach {
            // Bundle.getString yields null for a key whose value is not a String, and Kotlin's
            // toString on null gives the text "null". So a bundle holding "count" -> 3 is sent as
            // "count" -> "null", not dropped. Keys come from keySet, so none repeats in the map.
            map[it] = bundle.getString(it).toString()
        }
        // Runs exactly once per setParamsEvent call, after the map is fully built, whether or not
        // a bundle was given.
        CemAnalytics.logEventAndParams(eventName, map)
    }
    /**
     * Every constant's value is exactly its own identifier, so the event name that gets logged can
     * be read straight from the code. Because Kotlin forbids two properties with the same name,
     * this also keeps every value distinct. Each is a const val, so callers get the string inlined
     * at compile time.
     */
    const val VIEW_HISTORY = "VIEW_HISTORY"
    const val VIEW_HISTORY_DETAIL = "VIEW_HISTORY_DETAIL"
    const val CLICK_HISTORY_AI_MORE_VIEW = "CLICK_HISTORY_AI_MORE_VIEW"
    const val CLICK_HISTORY_AI_LESS_VIEW = "CLICK_HISTORY_AI_LESS_VIEW"
    const val CLICK_HISTORY_AI_SCROLL_TOP = "CLICK_HISTORY_AI_SCROLL_TOP"
    const val CLICK_HISTORY_AI_DETAIL = "CLICK_HISTORY_AI_DETAIL"
    const val CLICK_HISTORY_DETAIL_BACK = "CLICK_HISTORY_DETAIL_BACK"
    const val CLICK_HISTORY_DETAIL_TRY_PROMPT = "CLICK_HISTORY_DETAIL_TRY_PROMPT"
    const val CLICK_HISTORY_DETAIL_FAVORITE = "CLICK_HISTORY_DETAIL_FAVORITE"
    const val CLICK_HISTORY_DETAIL_SAVE = "CLICK_HISTORY_DETAIL_SAVE"
    const val CLICK_HISTORY_AI_DELETE = "CLICK_HISTORY_AI_DELETE"
    const val CLICK_HISTORY_AI_DELETE_YES = "CLICK_HISTORY_AI_DELETE_YES"
    const val CLICK_HISTORY_AI_CREATE = "CLICK_HISTORY_AI_CREATE"
    const val CLICK_HISTORY_AI_GET_UNLIMITED = "CLICK_HISTORY_AI_GET_UNLIMITED"

    /**
     * The preview block has one VIEW_ name followed by the CLICK_ names that share its PREVIEW
     * word.
     */
    const val VIEW_PREVIEW = "VIEW_PREVIEW"
    const val CLICK_PREVIEW_CLOSE = "CLICK_PREVIEW_CLOSE"
    const val CLICK_PREVIEW_USE_TEMPLATE = "CLICK_PREVIEW_USE_TEMPLATE"
    const val CLICK_PREVIEW_UPLOAD_IMAGE = "CLICK_PREVIEW_UPLOAD_IMAGE"

    /**
     * These are only part of the DOWNLOADED names: the _DELETE_YES and _DETAIL_ constants sit
     * further down, beside the FAVORITE block, and VIEW_DOWNLOADED and VIEW_DOWNLOADED_DETAIL sit
     * in the block after the AI_ART names.
     */
    const val CLICK_DOWNLOADED_DETAIL = "CLICK_DOWNLOADED_DETAIL"
    const val CLICK_DOWNLOADED_GET_UNLIMITED = "CLICK_DOWNLOADED_GET_UNLIMITED"
    const val CLICK_DOWNLOADED_SAVE = "CLICK_DOWNLOADED_SAVE"
    const val CLICK_DOWNLOADED_SHARE = "CLICK_DOWNLOADED_SHARE"
    const val CLICK_DOWNLOADED_MORE_FUNCTION = "CLICK_DOWNLOADED_MORE_FUNCTION"
    const val CLICK_DOWNLOADED_DELETE = "CLICK_DOWNLOADED_DELETE"
    const val CLICK_DOWNLOADED_SCROLL_TOP = "CLICK_DOWNLOADED_SCROLL_TOP"
    const val CLICK_DOWNLOADED_CREATE = "CLICK_DOWNLOADED_CREATE"

    const val VIEW_CREATE_RESULT = "VIEW_CREATE_RESULT"
    const val VIEW_PURCHASE_CREDITS= "VIEW_PURCHASE_CREDITS"
    const val VIEW_PURCHASE_SUB = "VIEW_PURCHASE_SUB"

    const val VIEW_MY_ART = "VIEW_MY_ART"
    const val CLICK_GENERATE_CREDITS = "CLICK_GENERATE_CREDITS"

    const val CLICK_HOME_CREDITS = "CLICK_HOME_CREDITS"
    const val CLICK_HISTORY_PROMPT_DELETE = "CLICK_HISTORY_PROMPT_DELETE"
    const val CLICK_HISTORY_PROMPT_SELECTED = "CLICK_HISTORY_PROMPT_SELECTED"
    const val VIEW_HISTORY_PROMPT = "VIEW_HISTORY_PROMPT"

    /**
     * The four explore blocks follow one pattern. VIEW_NEW_EXPLORE, VIEW_TOP_EXPLORE,
     * VIEW_TRENDING_EXPLORE and VIEW_EXPLORE are each followed by a CLICK_EXPLORE_..._PREVIEW
     * name. The plain VIEW_EXPLORE pairs with DISCOVER.
     */
    const val VIEW_NEW_EXPLORE = "VIEW_NEW_EXPLORE"
    const val CLICK_EXPLORE_NEW_PREVIEW = "CLICK_EXPLORE_NEW_PREVIEW"

    const val VIEW_TOP_EXPLORE = "VIEW_TOP_EXPLORE"
    const val CLICK_EXPLORE_TOP_PREVIEW = "CLICK_EXPLORE_TOP_PREVIEW"

    const val VIEW_TRENDING_EXPLORE = "VIEW_TRENDING_EXPLORE"
    const val CLICK_EXPLORE_TRENDING_PREVIEW = "CLICK_EXPLORE_TRENDING_PREVIEW"

    const val VIEW_EXPLORE = "VIEW_EXPLORE"
    const val CLICK_EXPLORE_DISCOVER_PREVIEW = "CLICK_EXPLORE_DISCOVER_PREVIEW"

    const val VIEW_AI_ART = "VIEW_AI_ART"
    const val VIEW_SETTINGS = "VIEW_SETTINGS"
    const val CLICK_SETTINGS_BACK = "CLICK_SETTINGS_BACK"
    const val CLICK_SETTINGS_PURCHASE_SUB = "CLICK_SETTINGS_PURCHASE_SUB"

    const val CLICK_AI_ART_CHOOSE_SETTINGS = "CLICK_AI_ART_CHOOSE_SETTINGS"
    const val CLICK_AI_ART_TRY_NOW_PROMPT = "CLICK_AI_ART_TRY_NOW_PROMPT"
    const val CLICK_AI_ART_SELECTED_STYLE = "CLICK_AI_ART_SELECTED_STYLE"
    /**
     * Names ending in _NAME, _RATIO or _ID sit beside a name sharing their stem, as here and in
     * the RATIO, MODEL and PURCHASE blocks. Nothing in this object ties the two together, so any
     * pairing rests on callers.
     */
    const val CLICK_AI_ART_SELECTED_STYLE_NAME = "CLICK_AI_ART_SELECTED_STYLE_NAME"
    const val CLICK_AI_ART_I_NEED_PROMPT = "CLICK_AI_ART_I_NEED_PROMPT"
    const val CLICK_AI_ART_RATIO = "CLICK_AI_ART_RATIO"
    const val CLICK_AI_ART_IMAGE_COUNT = "CLICK_AI_ART_IMAGE_COUNT"
    const val CLICK_AI_ART_GENERATE = "CLICK_AI_ART_GENERATE"
    const val CLICK_AI_ART_CLEAR_PROMPT = "CLICK_AI_ART_CLEAR_PROMPT"

    const val VIEW_CREATE_RESULT_DETAIL = "VIEW_CREATE_RESULT_DETAIL"
    const val VIEW_DOWNLOADED_DETAIL = "VIEW_DOWNLOADED_DETAIL"
    const val VIEW_DOWNLOADED = "VIEW_DOWNLOADED"

    const val VIEW_ADVANCED_SETTINGS = "VIEW_ADVANCED_SETTINGS"
    const val CLICK_ADVANCED_SHOW = "CLICK_ADVANCED_SHOW"
    const val CLICK_ADVANCED_HIDE = "CLICK_ADVANCED_HIDE"
    const val CLICK_ADVANCED_EDIT_NEGATIVE = "CLICK_ADVANCED_EDIT_NEGATIVE"
    const val CLICK_ADVANCED_STEPS = "CLICK_ADVANCED_STEPS"
    const val CLICK_ADVANCED_EDIT_STEPS = "CLICK_ADVANCED_EDIT_STEPS"
    const val CLICK_ADVANCED_STRENGTH = "CLICK_ADVANCED_STRENGTH"
    const val CLICK_ADVANCED_RATIO = "CLICK_ADVANCED_RATIO"
    const val CLICK_ADVANCED_CHOOSE_MODEL = "CLICK_ADVANCED_CHOOSE_MODEL"
    const val CLICK_ADVANCED_UPLOAD_IMAGE = "CLICK_ADVANCED_UPLOAD_IMAGE"
    const val CLICK_ADVANCED_DELETE_IMAGE = "CLICK_ADVANCED_DELETE_IMAGE"

    const val CLICK_RATIO_SELECTED = "CLICK_RATIO_SELECTED"
    const val CLICK_RATIO_SELECTED_RATIO = "CLICK_RATIO_SELECTED_RATIO"

    const val CLICK_MODEL_SELECTED = "CLICK_MODEL_SELECTED"
    const val CLICK_MODEL_SELECTED_ID = "CLICK_MODEL_SELECTED_ID"

    const val VIEW_SELECTED_MODEL = "VIEW_SELECTED_MODEL"
    const val VIEW_RATIO = "VIEW_RATIO"

    /**
     * These two are the only constants here whose prefix is GEN_. All the rest begin with VIEW_ or
     * CLICK_.
     */
    const val GEN_TEXT_TO_IMAGE = "GEN_TEXT_TO_IMAGE"
    const val GEN_IMAGE_TO_IMAGE = "GEN_IMAGE_TO_IMAGE"

    const val VIEW_FAVORITE = "VIEW_FAVORITE"
    const val VIEW_FAVORITE_DETAIL = "VIEW_FAVORITE_DETAIL"
    const val CLICK_FAVORITE_DETAIL = "CLICK_FAVORITE_DETAIL"
    const val CLICK_FAVORITE_DETAIL_BACK = "CLICK_FAVORITE_DETAIL_BACK"
    const val CLICK_FAVORITE_DETAIL_TRY_PROMPT = "CLICK_FAVORITE_DETAIL_TRY_PROMPT"
    const val CLICK_FAVORITE_DETAIL_FAVORITE = "CLICK_FAVORITE_DETAIL_FAVORITE"
    const val CLICK_FAVORITE_DETAIL_SAVE = "CLICK_FAVORITE_DETAIL_SAVE"
    const val CLICK_FAVORITE_DELETE = "CLICK_FAVORITE_DELETE"
    const val CLICK_FAVORITE_GET_UNLIMITED = "CLICK_FAVORITE_GET_UNLIMITED"
    const val CLICK_FAVORITE_SAVE = "CLICK_FAVORITE_SAVE"
    const val CLICK_FAVORITE_SHARE = "CLICK_FAVORITE_SHARE"
    const val CLICK_FAVORITE_MORE_FUNCTION = "CLICK_FAVORITE_MORE_FUNCTION"
    const val CLICK_FAVORITE_SCROLL_TOP = "CLICK_FAVORITE_SCROLL_TOP"
    const val CLICK_FAVORITE_CREATE = "CLICK_FAVORITE_CREATE"
    /**
     * VIEW_CONFIRM_DELETE carries no block word. From the line after it, the FAVORITE names give
     * way to the rest of the DOWNLOADED names.
     */
    const val VIEW_CONFIRM_DELETE = "VIEW_CONFIRM_DELETE"
    const val CLICK_FAVORITE_DELETE_YES = "CLICK_FAVORITE_DELETE_YES"
    const val CLICK_FAVORITE_UN_FAVORITE = "CLICK_FAVORITE_UN_FAVORITE"
    const val CLICK_DOWNLOADED_DELETE_YES = "CLICK_DOWNLOADED_DELETE_YES"
    const val CLICK_DOWNLOADED_DETAIL_BACK = "CLICK_DOWNLOADED_DETAIL_BACK"
    const val CLICK_DOWNLOADED_DETAIL_TRY_PROMPT = "CLICK_DOWNLOADED_DETAIL_TRY_PROMPT"
    const val CLICK_DOWNLOADED_DETAIL_FAVORITE = "CLICK_DOWNLOADED_DETAIL_FAVORITE"
    const val CLICK_DOWNLOADED_DETAIL_SAVE = "CLICK_DOWNLOADED_DETAIL_SAVE"

    const val VIEW_LANGUAGE = "VIEW_LANGUAGE"
    const val CLICK_RESULT_IMAGE_BACK = "CLICK_RESULT_IMAGE_BACK"
    const val CLICK_RESULT_IMAGE_AGAIN = "CLICK_RESULT_IMAGE_AGAIN"
    const val CLICK_RESULT_IMAGE_DETAIL = "CLICK_RESULT_IMAGE_DETAIL"
    const val CLICK_RESULT_IMAGE_FAVORITE = "CLICK_RESULT_IMAGE_FAVORITE"
    const val CLICK_RESULT_IMAGE_SAVE_ONE = "CLICK_RESULT_IMAGE_SAVE_ONE"
    const val CLICK_RESULT_IMAGE_SAVE_MORE = "CLICK_RESULT_IMAGE_SAVE_MORE"
    const val CLICK_RESULT_IMAGE_SHARE_ONE = "CLICK_RESULT_IMAGE_SHARE_ONE"
    const val CLICK_RESULT_IMAGE_SHARE_MORE = "CLICK_RESULT_IMAGE_SHARE_MORE"
    const val CLICK_RESULT_IMAGE_CANCEL = "CLICK_RESULT_IMAGE_CANCEL"
    const val CLICK_RESULT_DETAIL_BACK = "CLICK_RESULT_DETAIL_BACK"
    const val CLICK_RESULT_DETAIL_SAVE = "CLICK_RESULT_DETAIL_SAVE"
    const val CLICK_RESULT_DETAIL_FAVORITE = "CLICK_RESULT_DETAIL_FAVORITE"

    /**
     * GET_SUB, BUY_CREDITS and WATCH_NOW each come in a plain form and a _BY_GENERATE form. The
     * WATCH_NOW pair is split, with its _BY_GENERATE form two lines below its plain one.
     */
    const val CLICK_WATCH_ADS_GET_SUB = "CLICK_WATCH_ADS_GET_SUB"
    const val CLICK_WATCH_ADS_BUY_CREDITS = "CLICK_WATCH_ADS_BUY_CREDITS"
    const val CLICK_WATCH_ADS_CLOSE = "CLICK_WATCH_ADS_CLOSE"

    const val CLICK_WATCH_ADS_GET_SUB_BY_GENERATE = "CLICK_WATCH_ADS_GET_SUB_BY_GENERATE"
    const val CLICK_WATCH_ADS_BUY_CREDITS_BY_GENERATE = "CLICK_WATCH_ADS_BUY_CREDITS_BY_GENERATE"

    const val VIEW_WATCH_OR_CREDITS = "VIEW_WATCH_OR_CREDITS"
    const val CLICK_WATCH_ADS_WATCH_CLOSE = "CLICK_WATCH_ADS_WATCH_CLOSE"
    const val CLICK_WATCH_ADS_WATCH_NOW = "CLICK_WATCH_ADS_WATCH_NOW"

    const val CLICK_WATCH_ADS_WATCH_NOW_BY_GENERATE = "CLICK_WATCH_ADS_WATCH_NOW_BY_GENERATE"

    const val VIEW_MORE_ACTION = "VIEW_MORE_ACTION"

    /**
     * BUY, BUY_SUCCESS and SELECTED each have a companion ending in _ID. BUY_FAILED has none.
     */
    const val CLICK_PURCHASE_BUY = "CLICK_PURCHASE_BUY"
    const val CLICK_PURCHASE_BUY_ID = "CLICK_PURCHASE_BUY_ID"
    const val CLICK_PURCHASE_BUY_SUCCESS = "CLICK_PURCHASE_BUY_SUCCESS"
    const val CLICK_PURCHASE_BUY_SUCCESS_ID = "CLICK_PURCHASE_BUY_SUCCESS_ID"
    const val CLICK_PURCHASE_BUY_FAILED = "CLICK_PURCHASE_BUY_FAILED"
    const val CLICK_PURCHASE_SELECTED = "CLICK_PURCHASE_SELECTED"
    const val CLICK_PURCHASE_SELECTED_ID = "CLICK_PURCHASE_SELECTED_ID"
    const val CLICK_PURCHASE_BACK = "CLICK_PURCHASE_BACK"
    const val CLICK_PURCHASE_RESTORE = "CLICK_PURCHASE_RESTORE"
    const val CLICK_PURCHASE_HIDE = "CLICK_PURCHASE_HIDE"
    const val CLICK_PURCHASE_MORE = "CLICK_PURCHASE_MORE"

    const val CLICK_CREDITS_CLOSE = "CLICK_CREDITS_CLOSE"
    const val CLICK_CREDITS_GET_SUB = "CLICK_CREDITS_GET_SUB"
    const val CLICK_CREDITS_CONTINUE = "CLICK_CREDITS_CONTINUE"
    const val CLICK_CREDITS_SUCCESS = "CLICK_CREDITS_SUCCESS"
    const val CLICK_CREDITS_FAILED = "CLICK_CREDITS_FAILED"

    /**
     * Here ID sits before SUCCESS, while the purchase block uses CLICK_PURCHASE_BUY_SUCCESS_ID
     * with ID last. Since the logged text equals the identifier, anyone searching reports for this
     * event must use this exact ordering.
     */
    const val CLICK_CREDITS_ID_SUCCESS = "CLICK_CREDITS_ID_SUCCESS"

}

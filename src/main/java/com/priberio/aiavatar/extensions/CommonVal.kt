/*
 * Exposes the ratio and model lists as values built once, on first use of anything declared here,
 * and shared by every caller.
 */
package com.priberio.aiavatar.extensions

import com.priberio.aiavatar.data.enums.SizeRatio
import com.priberio.aiavatar.data.enums.SizeRatioDetail

// The property and receiver forms some callers use; the lists themselves are built in CommonExt.kt

val listRatio: List<SizeRatio> = getListRatio()
val listModelOther: List<SizeRatioDetail> = getListModelOther()
val listModelV21768: List<SizeRatioDetail> = getListModelV21768()
val listModelXLV1AndXLV09: List<SizeRatioDetail> = getListModelXLV1AndXLV09()

/**
 * Passes the receiver, null included, to the one-argument top-level function.
 */
fun String?.getDimenWidthRatio(): Float = getDimenWidthRatio(this)
fun String?.getDimenHeightRatio(): Float = getDimenHeightRatio(this)

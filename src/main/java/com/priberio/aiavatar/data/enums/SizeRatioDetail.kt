/*
 * Holds a ratio label together with its width, height and icon number.
 */
package com.priberio.aiavatar.data.enums

data class SizeRatioDetail(val titleSize:String , val width:Int , val height:Int , val icon:Int)

/*
 * Lists the offered aspect ratios, each holding its label as text; AvatarModel stores that label,
 * starting from the 1:1 entry.
 */
package com.priberio.aiavatar.data.enums

enum class SizeRatio(val titleSize: String) {
    s1x1 (titleSize = "1:1"),
    s4x5 (titleSize = "4:5"),
    s5x4 (titleSize = "5:4"),
    s2x3 (titleSize = "2:3"),
    s3x2 (titleSize = "3:2"),
    s4x3 (titleSize = "4:3"),
    s3x4 (titleSize = "3:4"),
    s9x16 (titleSize = "9:16"),
    s16x9 (titleSize = "16:9"),
    s9x21 (titleSize = "9:21"),
    s21x9s21x9 (titleSize = "21:9") }

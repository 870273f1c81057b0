/*
 * Constant string keys; DataLocal stores the language and first-purchase flag under LANGUAGE and
 * FIRST_PURCHASE.
 */
package com.priberio.mytools.mytools.datalocal

object Params {
    const val DB_NAME = "Data_Local"

    const val LANGUAGE = "language"

    const val TIME_COUNT = "time_counter"
    const val KEY_IS_VIP = "key_vip_sub"

    const val FIRST_PURCHASE = "FIRST_PURCHASE"

    const val SAVE_TIME = "save_time"
    const val LOOP = "loop"
}

package com.priberio.mytools.tools

/**
 * One LogUtil shared by all callers, created when this file's class loads.
 */
private val LogInstance: LogUtil = LogUtil()
val logInstance: LogUtil
    get() = LogInstance

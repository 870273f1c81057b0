/*
 * Holds one LogUtil, created when this file's class loads, for shared use.
 */
package com.priberio.mytools.tools

val logInstance: LogUtil = LogUtil()

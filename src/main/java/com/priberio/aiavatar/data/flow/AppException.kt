package com.priberio.aiavatar.data.flow

/**
 * 应用异常
 */
class AppException(message: String?, cause: Throwable?) : Exception(message, cause)

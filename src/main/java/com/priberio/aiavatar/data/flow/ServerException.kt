package com.priberio.aiavatar.data.flow

/**
 * 服务端异常
 */
class ServerException(message: String?, cause: Throwable?) : Exception(message, cause)

/*
 * Sealed result of a call: Loading, Success with its value, or Failure with an optional network
 * flag, message, HTTP code and error body.
 */
package com.priberio.aiavatar.data.api

import okhttp3.ResponseBody

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val value: T) : Resource<T>()

    data class Failure(
        val isNetworkError: Boolean = false,
        val error: String? = null,
        val errorCode: Int? = null,
        val errorBody: ResponseBody? = null,
    ) : Resource<Nothing>() {
        val errorMessage: String? = error
    }
}

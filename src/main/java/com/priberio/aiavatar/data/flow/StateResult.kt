/*
 * Error and Loading extend StateResult<Nothing>, so covariance lets them match any StateResult<T>.
 */
package com.priberio.aiavatar.data.flow

sealed class StateResult<out T> {
    data class Success<out T>(val data: T) : StateResult<T>()
    data class Error(val exception: Throwable? = null) : StateResult<Nothing>()
    object Loading : StateResult<Nothing>()
}

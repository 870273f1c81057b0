/*
 * Mirrors StateResult's shape; Loading is a single object, so one instance serves everywhere.
 */
package com.priberio.aiavatar.data.flow

// 通用
sealed class UiState<out T> {
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val exception: Throwable? = null) : UiState<Nothing>()
    object Loading : UiState<Nothing>()
}

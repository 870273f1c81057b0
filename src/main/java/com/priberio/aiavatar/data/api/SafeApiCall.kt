/*
 * Turns any Flow into a Flow of Resource states: Loading first, then a Success for each upstream
 * value, or one Failure that ends the stream. Upstream work runs on Dispatchers.IO, and because
 * retryWhen sits below onStart, each retry collects the whole chain again.
 */
package com.priberio.aiavatar.data.api

import android.accounts.NetworkErrorException

import com.priberio.aiavatar.data.model.ErrorAiArtException

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

import retrofit2.HttpException

private const val RETRY_ATTEMPT_COUNT = 3
private const val RETRY_TIME_IN_MILLIS = 15000L

@Suppress("DEPRECATION")
fun <T : Any> Flow<T>.asResult(): Flow<Resource<T>> = this
    .flowOn(Dispatchers.IO)
    .map<T, Resource<T>> {
        Resource.Success(it)
    }
    .onStart { emit(Resource.Loading) }
    .retryWhen { cause, attempt ->
        if (cause is IOException && attempt < RETRY_ATTEMPT_COUNT) {
            delay(RETRY_TIME_IN_MILLIS)
            true
        } else false
    }
    .catch { e ->
        when (e) {
            is HttpException -> {
                // Only errors retryWhen gave up on arrive here; an HTTP error keeps its status
                // code and raw error body.
                emit(Resource.Failure(error = e.message(), errorCode = e.code(), errorBody = e.response()?.errorBody()))
            }
            is NetworkErrorException -> {
                emit(Resource.Failure(isNetworkError = true))
            }
            is ErrorAiArtException -> {
                emit(Resource.Failure(error = e.message))
            }
            else -> {
                emit(Resource.Failure(error = e.message))
            }
        }
    }

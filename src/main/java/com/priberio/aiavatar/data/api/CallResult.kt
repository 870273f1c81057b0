package com.priberio.aiavatar.data.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.await

/**
 * Runs the call when collected (a fresh clone each time, so a retry sends it again); a non-2xx
 * answer throws HttpException, which Flow.asResult turns into Resource.Failure.
 */
fun <T : Any> Call<T>.asResult(): Flow<Resource<T>> = flow { val call: Call<T> = clone(); emit(call.await()) }.asResult()

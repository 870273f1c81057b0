/*
 * Bridges a Flow into MutableStateLiveData, so one collecting coroutine drives the loading,
 * success and error states.
 */
package com.priberio.aiavatar.extensions.utils.flow

import com.priberio.aiavatar.data.flow.MutableStateLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Loading when collection starts, Success for every value, Error with the message if the flow
 * fails. Suspends as long as the flow emits.
 */
suspend fun <T> Flow<T>.collectToStateLiveData(liveData: MutableStateLiveData<T>) {
    // catch sits upstream of collect, so an exception thrown inside postSuccess is not turned into
    // Error.
    onStart { liveData.postLoading() }
        .catch { liveData.postError(it.message) }
        .collect { liveData.postSuccess(it) }
}

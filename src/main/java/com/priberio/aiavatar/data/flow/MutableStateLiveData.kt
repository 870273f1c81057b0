/*
 * Each post method wraps one state in a fresh StateData. postValue works from any thread, but
 * several posts made before the main thread runs collapse into the last one.
 */
package com.priberio.aiavatar.data.flow

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a StateData: each post hands observers a new state, so a value already delivered
 * is never changed afterwards.
 */
class MutableStateLiveData<T> : MutableLiveData<StateData<T>>() {

    fun postLoading() = postValue(StateData<T>().loading())

    fun postSuccess(data: T) = postValue(StateData<T>().success(data))

    // StateData keeps a non-null message, so a missing one becomes ""
    fun postError(msg: String?) = postValue(StateData<T>().error(msg ?: ""))
}

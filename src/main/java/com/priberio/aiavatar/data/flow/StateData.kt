/*
 * Holds one mutable loading, success or error state that callers change in place; each method
 * returns the same instance so calls can be chained.
 */
package com.priberio.aiavatar.data.flow

class StateData<T> {

    enum class DataStatus {
        SUCCESS,
        ERROR,
        LOADING
    }

    /**
     * A new instance starts as LOADING with every field null.
     */
    var status: DataStatus = DataStatus.LOADING
        private set

    var data: T? = null
        private set

    var errorData: T? = null
        private set

    var errorMsg: String? = null
        private set

    // 加载
    fun loading(): StateData<T> {
        status = DataStatus.LOADING
        data = null
        errorData = null
        errorMsg = null
        return this
    }

    // 成功
    fun success(data: T): StateData<T> {
        status = DataStatus.SUCCESS
        this.data = data
        this.errorData = null
        this.errorMsg = null
        return this
    }

    // 失败
    fun error(errorMsg: String): StateData<T> {
        status = DataStatus.ERROR
        this.data = null
        this.errorMsg = errorMsg
        return this
    }

    // 失败
    fun error(errorData: T): StateData<T> {
        status = DataStatus.ERROR
        this.data = null
        this.errorData = errorData
        return this
    }
}

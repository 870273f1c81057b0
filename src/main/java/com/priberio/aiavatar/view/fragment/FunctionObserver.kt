package com.priberio.aiavatar.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function value to [Observer]. Two adapters are equal when they wrap the same function.
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Equality follows the wrapped function, so a new adapter around the same lambda matches one
     * already registered with LiveData.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept consistent with equals by hashing the same function.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}

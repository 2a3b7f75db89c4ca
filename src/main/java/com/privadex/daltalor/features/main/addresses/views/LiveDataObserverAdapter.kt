/*
 * Wraps a function as a LiveData Observer. equals and hashCode go by the wrapped function, so a
 * second adapter around the same function matches the first, for example when removing an
 * observer.
 */
package com.privadex.daltalor.features.main.addresses.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// LiveData observer that forwards callbacks to function passed to constructor.
private class LiveDataObserverAdapter<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}

/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it.
 * Equality and hash come from the wrapped function, so two adapters over the same function are
 * equal.
 */
package com.privadex.daltalor.features.productdetails.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProductDetailsFragmentObserverAdapter(val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter can match, not only this class.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        // The function's return value is discarded.
        function.invoke(value)
    }
}

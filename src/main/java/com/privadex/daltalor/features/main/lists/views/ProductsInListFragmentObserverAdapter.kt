/*
 * Adapts a Kotlin function into a LiveData Observer, forwarding each change to it and basing
 * equality and hash on that wrapped function.
 */
package com.privadex.daltalor.features.main.lists.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProductsInListFragmentObserverAdapter<T>(private val function: Function1<T, Unit>): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) {
        function.invoke(value)
    }
    override fun hashCode() = getFunctionDelegate().hashCode()
    /**
     * Two adapters match only when both are FunctionAdapter observers wrapping equal functions,
     * which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*>) {
            if (other !is FunctionAdapter) false else getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
}

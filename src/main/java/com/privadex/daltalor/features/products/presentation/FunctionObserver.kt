/*
 * Adapts a Kotlin lambda to a LiveData Observer by passing each new value to the lambda. Equality
 * and hash code come from the wrapped lambda, so two wrappers around the same lambda count as one
 * observer.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any other observer that also exposes a function delegate matches when its delegate
        // equals this one.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/*
 * Adapts a plain one-argument function into a LiveData observer: each onChanged value goes
 * straight to that function, and equality and hash code come from the wrapped function, not the
 * wrapper.
 */
package com.privadex.daltalor.features.main.productdetails.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Only another observer that also exposes a function delegate can match, so two wrappers
        // around the same function compare equal and can stand in for each other.
        return if (other != null && other is Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to it.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BrandsDetailsFragmentObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode depend only on the wrapped function, so two wrappers around one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}

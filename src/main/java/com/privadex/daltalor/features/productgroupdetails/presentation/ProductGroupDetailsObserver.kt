package com.privadex.daltalor.features.productgroupdetails.presentation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function] and is equal to observers wrapping the same function.
 */
internal class ProductGroupDetailsObserver(
    private val function: (ProductGroupUiState) -> Unit
) : Observer<ProductGroupUiState>, FunctionAdapter {
    override fun onChanged(state: ProductGroupUiState) = function.invoke(state)

    /**
     * Equality and hash follow the wrapped function, so two observers wrapping the same function
     * are treated as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
}

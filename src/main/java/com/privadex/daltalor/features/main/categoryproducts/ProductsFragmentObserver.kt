/*
 * Lets a plain Kotlin function act as a LiveData Observer. Every value that onChanged receives
 * goes straight to the wrapped function, and equality and hashing both defer to that function.
 */
package com.privadex.daltalor.features.main.categoryproducts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function.
 */
internal class ProductsFragmentObserver(
    val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when their wrapped functions are equal, so adapters built from
        // equal function references count as the same observer in any equality-based lookup.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashing the same delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

/*
 * Adapts a one-argument Kotlin function to an androidx Observer. Each value from onChanged goes
 * straight to the wrapped function, and that function's return value is dropped.
 */
package com.privadex.daltalor.features.main.brands.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BrandsDetailsFragmentSamAndroidxLifecycleObserver0(
    val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two adapters are equal when they wrap equal functions.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // An adapter equals any Observer that is also a FunctionAdapter wrapping an equal
            // function, whatever its concrete class.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            // Anything that is not both an Observer and a FunctionAdapter is never equal, null
            // included.
            false
        }

    /**
     * The hash comes from the delegate, so it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

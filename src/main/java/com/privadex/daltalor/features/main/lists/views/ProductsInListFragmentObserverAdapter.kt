package com.privadex.daltalor.features.main.lists.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProductsInListFragmentObserverAdapter<T>(override val functionDelegate: Function1<T, Unit>): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        functionDelegate.invoke(value)
    }
    /**
     * Hash and equality follow the wrapped function, so adapters around equal function references
     * compare equal to each other.
     */
    override fun hashCode() = this.functionDelegate.hashCode()
    override fun equals(other: Any?) =
        if (other is Observer<*>) {
            if (other !is FunctionAdapter) false else this.functionDelegate == other.functionDelegate
        } else {
            false
        }
}

/*
 * Adapts a one-argument function into a LiveData Observer that hands each changed value straight
 * to it. Equality and hashing follow the wrapped function.
 */
package com.privadex.daltalor.features.main.productsearch

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ProductSearchResultsFragmentObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
  /**
   * Two adapters around equal functions compare equal, so a new adapter can match one that is
   * already registered.
   */
  public override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
      function == (other as FunctionAdapter).getFunctionDelegate()

  public override fun getFunctionDelegate(): Function<*> = function

  public override fun hashCode(): Int = function.hashCode()

  public override fun onChanged(t: Any?): Unit {
    function.invoke(t)
  }
}

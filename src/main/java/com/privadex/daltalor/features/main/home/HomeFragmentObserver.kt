/*
 * Adapts a HomeFragmentLambda0 into an androidx Observer that passes each emitted value to the
 * wrapped function. Equality and hash code follow the wrapped function, so two adapters around the
 * same delegate compare equal and hash alike.
 */
package com.privadex.daltalor.features.main.home

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentObserver(function: HomeFragmentLambda0) : Observer<Any?>, FunctionAdapter {
  private val function: Function1<Any?, Any?> = function

  override val functionDelegate: Function<*>
    get() = function

  /**
   * Another Observer that is also a FunctionAdapter counts as equal when its delegate is equal to
   * this one's; anything else is unequal.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return this.functionDelegate.hashCode()
  }

  public override fun onChanged(p0: Any?) {
    function.invoke(p0)
  }
}

/*
 * Wraps a Function1 as a LiveData Observer that passes each changed value to the function.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderDetailsFragmentSamObserver(val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Observers are equal when they wrap equal functions, so two wrappers around the same function
   * compare equal.
   */
  override fun equals(other: Any?): Boolean = when {
      other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
      else -> false
    }

  /**
   * The hash code follows the delegate to stay consistent with equals.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(p0: Any?) {
    function(p0)
  }
}

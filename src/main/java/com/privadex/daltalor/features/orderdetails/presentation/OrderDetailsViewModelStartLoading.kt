/*
 * Wraps switching the view model's loading state on as a no-argument function for code that
 * expects a Function0. Each invoke calls setLoading(true) again; turning it off is left to other
 * code, such as the branches of OrderDetailsViewModelErrorHandlers.
 */
package com.privadex.daltalor.features.orderdetails.presentation

/**
 * classId selects a branch, but no value, even one outside 0..17, changes the effect. The result
 * is whatever setLoading(true) returns, typed as Any.
 */
public class OrderDetailsViewModelStartLoading(
  private val model: OrderDetailsViewModel,
  private val classId: Int,
) : Function0<Any> {
  // Every variant just turns the loading indicator on.
  override fun invoke(): Any = when (classId) {
    0 -> model.setLoading(true)

    1 -> model.setLoading(true)

    2 -> model.setLoading(true)

    3 -> model.setLoading(true)

    4 -> model.setLoading(true)

    5 -> model.setLoading(true)

    6 -> model.setLoading(true)

    7 -> model.setLoading(true)

    8 -> model.setLoading(true)

    9 -> model.setLoading(true)

    10 -> model.setLoading(true)

    11 -> model.setLoading(true)

    12 -> model.setLoading(true)

    13 -> model.setLoading(true)

    14 -> model.setLoading(true)

    15 -> model.setLoading(true)

    16 -> model.setLoading(true)

    17 -> model.setLoading(true)

    else -> model.setLoading(true)
  }
}

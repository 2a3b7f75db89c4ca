/*
 * Lazily builds a LoginRequired UI effect with the stored action string; each invoke returns a new
 * instance, so the receiver decides when it is created.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.features.cart.presentation.sheet.OutOfStockProductsUiEffect

public class OrderDetailsViewModelLoginRequiredEffect(
  private val action: String,
  private val classId: Int,
) : Function0<Any> {
  /**
   * classId 0 builds the order-details effect. Any other value builds the out-of-stock one.
   */
  override fun invoke(): Any = when (classId) {
    0 -> OrderDetailsUiEffect.LoginRequired(action)

    else -> OutOfStockProductsUiEffect.LoginRequired(action)
  }
}

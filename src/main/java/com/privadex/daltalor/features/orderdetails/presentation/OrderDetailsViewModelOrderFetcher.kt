/*
 * Captures an order id and a view model so one of the model's order fetches can run later as a
 * no-argument function; each invoke starts that fetch again with the same id.
 */
package com.privadex.daltalor.features.orderdetails.presentation

public class OrderDetailsViewModelOrderFetcher(
  private val model: OrderDetailsViewModel,
  private val id: String,
  private val classId: Int,
) : Function0<Unit> {
  /**
   * classId 0 to 2 pick a specific fetch. Any other value fetches the refund list.
   */
  override fun invoke() {
    when (classId) {
      0 -> model.getOrderSummaryAfterUpdate(id)

      1 -> model.getOrderVatInvoice(id)

      2 -> model.getOrderDetails(id)

      else -> model.getRefundList(id)
    }
  }
}

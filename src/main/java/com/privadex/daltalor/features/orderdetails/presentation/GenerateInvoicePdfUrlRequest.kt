/*
 * Asks the repository to generate an invoice PDF link for one order and returns its Result
 * unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderInvoiceResponse

internal suspend fun OrderDetailsViewModel.generateInvoicePdfUrlRequest(orderId: String): Result<OrderInvoiceResponse> = orderDetailsRepo.generateInvoicePdfUrl(orderId)

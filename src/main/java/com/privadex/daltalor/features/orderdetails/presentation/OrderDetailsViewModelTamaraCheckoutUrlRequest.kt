/*
 * Requests a Tamara checkout URL for an order from the repository.
 */
package com.privadex.daltalor.features.orderdetails.presentation

private suspend fun OrderDetailsViewModel.tamaraCheckoutUrlRequest(orderId: String) =
    orderDetailsRepo.generateTamaraCheckoutUrl(orderId)

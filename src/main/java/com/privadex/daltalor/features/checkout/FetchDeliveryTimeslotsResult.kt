/*
 * Requests the available delivery time slots from the cart repository.
 */
package com.privadex.daltalor.features.checkout

private suspend fun CheckoutViewModel.fetchDeliveryTimeslotsResult() =
    cartRepo.getDeliveryTime()

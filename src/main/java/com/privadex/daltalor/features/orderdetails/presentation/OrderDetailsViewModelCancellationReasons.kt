/*
 * Fetches the order cancellation reasons from the repository, returned unchanged.
 */
package com.privadex.daltalor.features.orderdetails.presentation

private suspend fun OrderDetailsViewModel.cancellationReasons() =
    orderDetailsRepo.getCancellationReasons()

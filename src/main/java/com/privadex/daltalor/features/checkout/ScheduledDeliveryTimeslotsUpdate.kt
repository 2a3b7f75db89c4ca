package com.privadex.daltalor.features.checkout

/**
 * Applies the loaded scheduled delivery timeslots to the screen state
 */
suspend fun CheckoutViewModel.scheduledDeliveryTimeslotsUpdate(
    list: List<Any?>,
): Unit = updateState {
    val flat = list
    // The merge runs inside updateState, so it lands as one state change.
    mergeScheduledDeliveryTimeslots(flat.findMutableItemList(), flat.flatMap { it.filterMutableItemsList() })
}

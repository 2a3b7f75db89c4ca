/*
 * Stores the number of offer days from a successful response in the checkout UI state.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.data.models.responses.OfferDaysResponse

/** Handles successful offer days response. */
internal suspend fun CheckoutViewModel.handleOfferDays(response: OfferDaysResponse) {
    updateState { copy(offerDays = response.offerDaysNo) }
}

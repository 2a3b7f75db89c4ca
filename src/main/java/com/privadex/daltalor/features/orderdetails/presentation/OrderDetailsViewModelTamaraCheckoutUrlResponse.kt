/*
 * Publishes the checkout URL from a Tamara response to its observer, then clears loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlResponse

fun OrderDetailsViewModel.tamaraCheckoutUrlResponse(response: TamaraCheckoutUrlResponse) {
    tamaraCheckoutUrlObserver.setValue(response.tamaraCheckoutUrl)
    setLoading(false)
}

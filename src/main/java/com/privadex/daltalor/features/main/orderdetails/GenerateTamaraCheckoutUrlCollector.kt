/*
 * Collects the Tamara checkout response. A non-null URL goes to tamaraCheckoutUrlObserver, and the
 * white loading indicator is switched off afterwards whether or not a URL arrived.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlResponse
import kotlinx.coroutines.flow.FlowCollector

private class GenerateTamaraCheckoutUrlCollector(private val viewModel: OrderDetailsViewModel) :
    FlowCollector<TamaraCheckoutUrlResponse?> {
    override suspend fun emit(
        value: TamaraCheckoutUrlResponse?
    ) {
        value?.let { response ->
            response.tamaraCheckoutUrl?.let {
                viewModel.tamaraCheckoutUrlObserver.value = it
            }
        }

        viewModel.setIsWhiteLoading(false)
    }
}

/*
 * On a failed Tamara checkout request, invoke turns the throwable into a message with
 * extractErrorMessage and the application context, sets errorObserver, then ends the white
 * loading.
 */
package com.privadex.daltalor.features.main.orderdetails

import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlResponse
import com.privadex.daltalor.utils.extractErrorMessage
import kotlinx.coroutines.flow.FlowCollector

private class GenerateTamaraCheckoutUrlErrorHandler(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<TamaraCheckoutUrlResponse?>,
        throwable: Throwable
    ) {
        viewModel.errorObserver.value = extractErrorMessage(DaltalorApp.application, throwable)
        viewModel.setIsWhiteLoading(false)
    }
}

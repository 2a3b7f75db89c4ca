/*
 * Gets an invoice PDF URL for one order with the network-only strategy and decodes the raw body
 * into OrderInvoiceResponse. The call object does the request, and the remaining constructor slots
 * are null.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.OrderInvoiceResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class GenerateInvoicePdfUrlResource(private val repo:OrderDetailsRepo,networkFactoryInterface: NetworkFactoryInterface,call: GenerateInvoicePdfUrlCall):NetworkBoundFileResource<OrderInvoiceResponse>(
    networkFactoryInterface,
    DataStrategy.Strategies.NETWORK_ONLY,
    null,
    null,
    call,
    null,
    null){
    override fun convert(rawValue: String): OrderInvoiceResponse = rawValue.fromJson()

    /**
     * Passes true as the second argument, the same as the Tamara checkout resource.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception, true)
    }
}

/*
 * Gets a Tamara checkout URL for an order with the network-only strategy and decodes the raw body
 * into TamaraCheckoutUrlResponse. The call object makes the request, and the other constructor
 * slots are null.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.TamaraCheckoutUrlResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class GenerateTamaraCheckoutUrlResource(private val repo: OrderDetailsRepo, networkFactoryInterface: NetworkFactoryInterface, call: GenerateTamaraCheckoutUrlCall): NetworkBoundFileResource<TamaraCheckoutUrlResponse>(
    networkFactoryInterface,
    DataStrategy.Strategies.NETWORK_ONLY,
    null,
    null,
    call,
    null,
    null){
    override fun convert(rawValue: String): TamaraCheckoutUrlResponse = rawValue.fromJson()

    /**
     * Passes true to the general handler, the same as the invoice resource.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception, true)
    }
}

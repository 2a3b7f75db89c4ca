/*
 * Runs the edit-quantity request through NetworkBoundFileResource with the network-only strategy
 * and parses the raw body into AddToCartRemoteResponse. The supplied call object makes the
 * request, and every other constructor slot is null. Failures go to the repository's shared
 * handler.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.AddToCartRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class EditOrderProductsQuantityResource(private val repo: OrderDetailsRepo, networkFactoryInterface: NetworkFactoryInterface, call: EditOrderProductsQuantityCall):
    NetworkBoundFileResource<AddToCartRemoteResponse>(
        networkFactoryInterface,
        DataStrategy.Strategies.NETWORK_ONLY,
        null,
        null,
        call,
        null,
        null){
    /**
     * fromJson takes its target type from the declared return type.
     */
    override fun convert(rawValue: String): AddToCartRemoteResponse = rawValue.fromJson()

    /**
     * Uses the one-argument handler form, while the invoice and Tamara resources pass true.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

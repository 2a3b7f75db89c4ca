/*
 * Loads the list of cancellation reasons with the network-only strategy and parses the raw body
 * into CancellationReasonsResponseRemote. The call object makes the request, and the remaining
 * constructor slots are null.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CancellationReasonsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class GetCancellationReasonsResource(private val repo: OrderDetailsRepo, networkFactoryInterface: NetworkFactoryInterface, call: GetCancellationReasonsCall): NetworkBoundFileResource<CancellationReasonsResponseRemote>(
    networkFactoryInterface,
    DataStrategy.Strategies.NETWORK_ONLY,
    null,
    null,
    call,
    null,
    null){
    override fun convert(rawValue: String): CancellationReasonsResponseRemote = rawValue.fromJson()

    /**
     * Uses the one-argument handler form, with no flag passed, the same as the edit-quantity
     * resource.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

/*
 * Loads one order's details with the network-only strategy and parses the raw body into
 * OrderDetailsResponseRemote. The call object makes the request, and the other constructor slots
 * are null.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.OrderDetailsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class GetOrderDetailsResource(
    private val repo: OrderDetailsRepo,
    networkFactoryInterface: NetworkFactoryInterface, call: GetOrderDetailsCall):
    NetworkBoundFileResource<OrderDetailsResponseRemote>(
        networkFactoryInterface,
        DataStrategy.Strategies.NETWORK_ONLY,
        null,
        null,
        call,
        null,
        null){
    override fun convert(rawValue: String): OrderDetailsResponseRemote = rawValue.fromJson()

    /**
     * Passes false explicitly, where the invoice and checkout resources pass true.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception, false)
    }
}

/*
 * Fetches an order's VAT invoice from the network only and parses the response into an
 * OrderDetailsResponseRemote. The fetcher is the only data source, because the storage, converter
 * and file sources are null. Failures are passed to the repo's handler with isSilent set to false.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.OrderDetailsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class OrderVatInvoiceResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: OrderVatInvoiceFetcher
) :
    NetworkBoundFileResource(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, storageDataFetcher = null,
        networkDataFetcher = { o() },
        dataConverter = null,
        fileDataFetcher = null
    ) {

    // Uses a TypeToken so Gson deserializes into the full response type.
    override fun convert(s: String): OrderDetailsResponseRemote =
        s.toGson().fromJson<OrderDetailsResponseRemote>(
            s,
            object : TypeToken<OrderDetailsResponseRemote>() {}.type
        )

    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

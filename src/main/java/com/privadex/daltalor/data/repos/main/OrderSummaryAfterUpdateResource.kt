/*
 * Fetches an order's summary after an update from the network only and parses it into a
 * CartSummaryRemote. The fetcher supplies the data, and the storage, converter and file sources
 * are null. Fetch failures are reported through the repo's general exception handler.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CartSummaryRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class OrderSummaryAfterUpdateResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: OrderSummaryAfterUpdateFetcher
) :
    NetworkBoundFileResource(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, storageDataFetcher = null,
        networkDataFetcher = { o() },
        dataConverter = null,
        fileDataFetcher = null
    ) {

    // Deserializes the raw response string with Gson into a CartSummaryRemote.
    override fun convert(s: String): CartSummaryRemote =
        s.toGson().fromJson<CartSummaryRemote>(s, object : TypeToken<CartSummaryRemote>() {}.type)

    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

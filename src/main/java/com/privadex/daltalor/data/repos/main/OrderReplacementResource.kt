/*
 * Fetches an order's replacement data from the network only and parses the raw response string
 * into an OrderReplacementRemoteResponse. The fetcher is passed in as the network data source, and
 * the storage, converter and file sources are all null. Fetch failures go to the repo's general
 * exception handler.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.OrderReplacementRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class OrderReplacementResource(
    private val repo: OrderDetailsRepo,
    nfi: NetworkFactoryInterface,
    o: OrderReplacementFetcher
) :
    NetworkBoundFileResource(
        nfi, DataStrategy.Strategies.NETWORK_ONLY, storageDataFetcher = null,
        networkDataFetcher = { o() },
        dataConverter = null,
        fileDataFetcher = null
    ) {

    // Deserializes the raw network string with Gson, using a TypeToken to carry the response type.
    override fun convert(s: String): OrderReplacementRemoteResponse =
        s.toGson().fromJson<OrderReplacementRemoteResponse>(
            s,
            object : TypeToken<OrderReplacementRemoteResponse>() {}.type
        )

    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception, isSilent = false)
    }
}

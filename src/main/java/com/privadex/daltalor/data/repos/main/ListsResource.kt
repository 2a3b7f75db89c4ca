/*
 * Fetches the lists tied to one product from the network only, with no local storage. Gson parses
 * the response string into ListsDataRemoteResponse.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.ListsDataRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

internal class ListsResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetcher: ListsFetcher
) : NetworkBoundFileResource(nfi,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    fetchFromLocal = null,
    fetchFromRemote = fetcher::invoke,
    saveCallResult = null,
    onCompleted = null) {

    /**
     * Each call creates its own Gson and uses the lists token to produce the typed result.
     */
    override fun convert(response: String): Any {
        return Gson().fromJson<ListsDataRemoteResponse>(response, ListsConvertType().type)
    }

    /**
     * Unlike the categories, favourites and barcode resources, this passes true as the second
     * argument to the repo's handler.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception, true)
    }

}

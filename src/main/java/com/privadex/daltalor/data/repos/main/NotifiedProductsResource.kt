/*
 * Retrieves notified products over the network only, with no local read or save. The response
 * string is parsed with Gson into ProductsRemoteResponse.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.ProductsRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

internal class NotifiedProductsResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetcher: NotifiedProductsFetcher
) : NetworkBoundFileResource(nfi,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    fetchFromLocal = null,
    fetchFromRemote = fetcher::invoke,
    saveCallResult = null,
    onCompleted = null) {

    /**
     * A fresh Gson parses each response with the notified-products token.
     */
    override fun convert(response: String): Any {
        return Gson().fromJson<ProductsRemoteResponse>(response, NotifiedProductsConvertType().type)
    }

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Calls the handler's one-argument form, so no flag is passed here, unlike most sibling
        // resources.
        repo.handlingGeneralException(exception)
    }

}

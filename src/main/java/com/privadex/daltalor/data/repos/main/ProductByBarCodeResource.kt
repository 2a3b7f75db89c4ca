/*
 * Looks up a product by barcode from the network only. Unlike its siblings, it takes any suspend
 * lambda as the fetcher instead of a dedicated fetcher class, so the caller chooses the API call.
 * Gson parses the response into BarCodeSearchResponseRemote.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.BarCodeSearchResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * fetcher may return any value or null, and it is passed directly to the base class as
 * fetchFromRemote.
 */
internal class ProductByBarCodeResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetcher: suspend () -> Any?
) : NetworkBoundFileResource(nfi,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    fetchFromLocal = null,
    fetchFromRemote = fetcher,
    saveCallResult = null,
    onCompleted = null) {

    override fun convert(response: String): Any {
        return Gson().fromJson<BarCodeSearchResponseRemote>(response, ProductByBarCodeConvertType().type)
    }

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Reports failures through the repo handler with the flag false.
        repo.handlingGeneralException(exception, false)
    }

}

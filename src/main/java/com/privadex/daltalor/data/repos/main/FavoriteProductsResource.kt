/*
 * Fetches favourite products from the network only, with no cache read or save. The JSON response
 * is parsed with Gson into ProductsResponseRemote.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * fetcher::invoke is bound to this fetcher instance, so the store and city IDs are read from the
 * repo whenever the base class runs it.
 */
internal class FavoriteProductsResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetcher: FavoriteProductsFetcher
) : NetworkBoundFileResource(nfi,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    fetchFromLocal = null,
    fetchFromRemote = fetcher::invoke,
    saveCallResult = null,
    onCompleted = null) {

    /**
     * A new Gson instance parses each response using the favourite-products type token.
     */
    override fun convert(response: String): Any {
        return Gson().fromJson<ProductsResponseRemote>(response, FavoriteProductsConvertType().type)
    }

    /**
     * Sends failures to the repo handler with the flag false, as the categories resource does.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception, false)
    }

}

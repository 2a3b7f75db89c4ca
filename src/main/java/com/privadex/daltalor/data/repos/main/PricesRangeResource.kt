/*
 * Requests a price range for the fetcher's queries from the network only, with nothing stored
 * locally. Gson parses the response into ProductsResponseRemote.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

internal class PricesRangeResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetcher: PricesRangeFetcher
) : NetworkBoundFileResource(nfi,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    fetchFromLocal = null,
    fetchFromRemote = fetcher::invoke,
    saveCallResult = null,
    onCompleted = null) {

    /**
     * A new Gson parses each response using the price-range token.
     */
    override fun convert(response: String): Any {
        return Gson().fromJson<ProductsResponseRemote>(response, PricesRangeConvertType().type)
    }

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Uses the handler's one-argument form, as the notified-products resource does.
        repo.handlingGeneralException(exception)
    }

}

/*
 * Wraps the clear-search-history request in NetworkBoundFileResource with the NETWORK_ONLY
 * strategy. The response body has no fixed model, so it is typed as Any.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import retrofit2.Response

class ClearSearchHistoryFetch(
    private val repo: ProductsRepo,
    networkFactory: NetworkFactoryInterface,
    remoteFetch: suspend () -> Response<Any>
) : NetworkBoundFileResource<Any>(
    networkFactoryInterface = networkFactory,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    remoteFetch = remoteFetch
) {
    /**
     * With TypeToken<Any>, Gson returns generic values such as maps, lists, strings, Double
     * numbers or booleans, so callers must cast the result.
     */
    override fun convert(json: String): Any = Gson()
        .fromJson(json, object : TypeToken<Any>() {}.type)

    /**
     * Sends failures to ProductsRepo.handlingGeneralException.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

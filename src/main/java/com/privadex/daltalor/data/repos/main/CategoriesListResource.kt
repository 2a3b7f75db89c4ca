/*
 * Loads the main category list from the network only, with no local read, save or completion hook.
 * The base class runs the fetcher, hands the raw response string to convert, and routes errors to
 * onFetchFailed.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CategoriesListResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

internal class CategoriesListResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetcher: CategoriesListFetcher
) : NetworkBoundFileResource(nfi,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    fetchFromLocal = null,
    fetchFromRemote = fetcher::invoke,
    saveCallResult = null,
    onCompleted = null) {

    /**
     * Builds a fresh Gson on each call and parses with the token's type, so the result is a
     * CategoriesListResponseRemote typed as Any.
     */
    override fun convert(response: String): Any {
        return Gson().fromJson<CategoriesListResponseRemote>(response, CategoriesListConvertType().type)
    }

    /**
     * Sends failures to the repo's shared handler with false as the second argument.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception, false)
    }
}

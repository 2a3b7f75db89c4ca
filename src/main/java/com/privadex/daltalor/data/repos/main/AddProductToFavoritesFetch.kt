/*
 * Wraps an add-to-favorites request in NetworkBoundFileResource with the NETWORK_ONLY strategy,
 * passing the caller's remoteFetch lambda straight to the base class. This subclass supplies the
 * Gson step that turns the raw JSON into AddToFavoritesRemoteResponse, and sends failures to the
 * shared ProductsRepo handler.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.AddToFavoritesRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.google.gson.reflect.TypeToken
import retrofit2.Response

class AddProductToFavoritesFetch(
    private val repo: ProductsRepo,
    networkFactory: NetworkFactoryInterface,
    remoteFetch: suspend () -> Response<AddToFavoritesRemoteResponse>
) : NetworkBoundFileResource<AddToFavoritesRemoteResponse>(
    networkFactoryInterface = networkFactory,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    remoteFetch = remoteFetch
) {
    /**
     * Parsing through an anonymous TypeToken subclass gives Gson the full declared Type; a new
     * Gson instance is built on every call.
     */
    override fun convert(json: String): AddToFavoritesRemoteResponse = Gson()
        .fromJson(json, object : TypeToken<AddToFavoritesRemoteResponse>() {}.type)

    /**
     * Failures go to the repo, so this fetch handles errors the same way as the other product
     * fetch classes in this package.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

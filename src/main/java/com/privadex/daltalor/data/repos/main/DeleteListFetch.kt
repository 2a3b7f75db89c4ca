/*
 * Runs a delete-list request through NetworkBoundFileResource with the NETWORK_ONLY strategy and
 * decodes the reply into RemoveItemRemoteResponse. The constructor passes the caller's remoteFetch
 * lambda straight to the base class; this subclass adds only JSON parsing and failure handling
 * through the repo.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import retrofit2.Response

class DeleteListFetch(
    private val repo: ProductsRepo,
    networkFactory: NetworkFactoryInterface,
    remoteFetch: suspend () -> Response<RemoveItemRemoteResponse>
) : NetworkBoundFileResource<RemoveItemRemoteResponse>(
    networkFactoryInterface = networkFactory,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    remoteFetch = remoteFetch
) {
    /**
     * The anonymous TypeToken keeps the full Type for Gson, and a new Gson is created on every
     * conversion.
     */
    override fun convert(json: String): RemoveItemRemoteResponse = Gson()
        .fromJson(json, object : TypeToken<RemoveItemRemoteResponse>() {}.type)

    /**
     * Errors go to the repo's general handler, the same as in the other fetch classes here.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

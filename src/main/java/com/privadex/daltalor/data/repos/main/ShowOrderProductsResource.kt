/*
 * Loads an order's products with the NETWORK_ONLY strategy and parses them into
 * OrderProductsRemoteResponse. Unlike the two-type-argument resources, it uses the one-argument
 * base with fileManager set to null and the call passed as call. Parsing is a String extension.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.OrderProductsRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class ShowOrderProductsResource(
    private val repo: OrderDetailsRepo,
    networkFactory : NetworkFactoryInterface,
    call: OrderProductsCall
) : NetworkBoundFileResource<OrderProductsRemoteResponse>(
    networkFactory,
    DataStrategy.Strategies.NETWORK_ONLY,
    fileManager = null, call = call){
    /**
     * Here this is the raw response text; Gson throws if it is not valid JSON.
     */
    override fun String.convert(): OrderProductsRemoteResponse {
        return Gson().fromJson<OrderProductsRemoteResponse>(this, object : TypeToken<OrderProductsRemoteResponse>() {}.type)
    }

    /**
     * Failures are passed to the repository's general exception handler.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

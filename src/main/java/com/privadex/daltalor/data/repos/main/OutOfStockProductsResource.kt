/*
 * Loads an order's out-of-stock products with the NETWORK_ONLY strategy and parses them into
 * OrderProductsRemoteResponse. ShowOrderProductsResource parses into that same type too. The call
 * is passed to the base class as netWorkAPICall. This class supplies only the conversion and
 * failure hooks.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.OrderProductsRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class OutOfStockProductsResource(
    private val repo: OrderDetailsRepo,
    networkFactory : NetworkFactoryInterface,
    call: OutOfStockProductsCall
) : NetworkBoundFileResource<OrderProductsRemoteResponse, String>(
    networkFactory,
    DataStrategy.Strategies.NETWORK_ONLY,
    netWorkAPICall = call){
    /**
     * Gson builds the response from the raw text through an anonymous TypeToken; malformed JSON
     * throws here.
     */
    override fun convert(rawData: String): OrderProductsRemoteResponse {
        return Gson().fromJson<OrderProductsRemoteResponse>(rawData, object : TypeToken<OrderProductsRemoteResponse>() {}.type)
    }

    /**
     * Any failure goes to the repository's general exception handler.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

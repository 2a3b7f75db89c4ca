/*
 * Updates an order's delivery time with the NETWORK_ONLY strategy and turns the raw reply into a
 * CancelOrderRemoteResponse. The call is handed to the base class as netWorkAPICall. This class
 * only supplies the parsing and failure hooks.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CancelOrderRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class DeliveryTimeUpdateResource(
    private val repo: OrderDetailsRepo,
    networkFactory : NetworkFactoryInterface,
    call: DeliveryTimeUpdateCall
) : NetworkBoundFileResource<CancelOrderRemoteResponse, String>(
    networkFactory,
    DataStrategy.Strategies.NETWORK_ONLY,
    netWorkAPICall = call){
    /**
     * Parses the raw JSON with a fresh Gson instance; malformed text makes Gson throw instead of
     * returning an object.
     */
    override fun convert(rawData: String): CancelOrderRemoteResponse {
        return Gson().fromJson<CancelOrderRemoteResponse>(rawData, object : TypeToken<CancelOrderRemoteResponse>() {}.type)
    }

    /**
     * Failures go to the repository's general exception handler; nothing is handled here.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

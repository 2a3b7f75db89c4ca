/*
 * Updates an order note with the NETWORK_ONLY strategy and parses the reply into an
 * UpdateOrderRemoteResponse. The call passed in goes to the base class as netWorkAPICall. This
 * class only adds the JSON conversion and failure routing.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.UpdateOrderRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class OrderNoteUpdateResource(
    private val repo: OrderDetailsRepo,
    networkFactory : NetworkFactoryInterface,
    call: OrderNoteUpdateCall
) : NetworkBoundFileResource<UpdateOrderRemoteResponse, String>(
    networkFactory,
    DataStrategy.Strategies.NETWORK_ONLY,
    netWorkAPICall = call){
    /**
     * The anonymous TypeToken gives Gson the full target type; malformed JSON makes Gson throw
     * here.
     */
    override fun convert(rawData: String): UpdateOrderRemoteResponse {
        return Gson().fromJson<UpdateOrderRemoteResponse>(rawData, object : TypeToken<UpdateOrderRemoteResponse>() {}.type)
    }

    /**
     * Failures are handed to the repository's general exception handler unchanged.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

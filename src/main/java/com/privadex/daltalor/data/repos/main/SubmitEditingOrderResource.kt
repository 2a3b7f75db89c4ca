/*
 * Submits an edited order with the NETWORK_ONLY strategy and parses the reply into
 * UpdateCartItemsResponseRemote. Like ShowOrderProductsResource, it uses the one-type-argument
 * base with no file manager and hands the call over as call. Only conversion and failure handling
 * live here.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.UpdateCartItemsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class SubmitEditingOrderResource(
    private val repo: OrderDetailsRepo,
    networkFactory : NetworkFactoryInterface,
    call: SubmitEditingOrderCall
) : NetworkBoundFileResource<UpdateCartItemsResponseRemote>(
    networkFactory,
    DataStrategy.Strategies.NETWORK_ONLY,
    fileManager = null, call = call){
    /**
     * The receiver is the raw reply; Gson maps it through an anonymous TypeToken and throws on
     * malformed JSON.
     */
    override fun String.convert(): UpdateCartItemsResponseRemote {
        return Gson().fromJson<UpdateCartItemsResponseRemote>(this, object : TypeToken<UpdateCartItemsResponseRemote>() {}.type)
    }

    /**
     * Failures are routed to the repository's general exception handler unchanged.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

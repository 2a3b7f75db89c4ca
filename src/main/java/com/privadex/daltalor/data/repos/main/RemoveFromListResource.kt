/*
 * Network-only resource for removing a product from a list. It hands a RemoveFromListCall to the
 * base class as saveCallResult. Replies are parsed into RemoveItemRemoteResponse, and fetch errors
 * go to the repo's general handler. Nothing is cached.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class RemoveFromListResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    removeFromListCall: RemoveFromListCall
) : NetworkBoundFileResource<RemoveItemRemoteResponse>(
    fetchStrategy = DataStrategy.Strategies.NETWORK_ONLY,
    networkFactoryInterface = nfi,
    fileManager = null,
    saveCallResult = removeFromListCall,
    onFetchFailedCallBack = null,
    loadFromLocal = null
) {
    /**
     * Parses the JSON body using RemoveFromListTypeToken's Type.
     */
    override fun convert(body: String): RemoveItemRemoteResponse {
        return body.fromJson(RemoveFromListTypeToken().type)
    }

    /**
     * Leaves the handler's second argument at its default.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception)
    }
}

/*
 * Network-only resource for removing a product from favourites. It hands a RemoveFromFavoritesCall
 * to the base class as saveCallResult. It parses the reply into RemoveItemRemoteResponse. Fetch
 * errors go to the repo's general handler. There is no file manager or local loader.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.RemoveItemRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class RemoveFromFavoritesResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    removeFromFavoritesCall: RemoveFromFavoritesCall
) : NetworkBoundFileResource<RemoveItemRemoteResponse>(
    fetchStrategy = DataStrategy.Strategies.NETWORK_ONLY,
    networkFactoryInterface = nfi,
    fileManager = null,
    saveCallResult = removeFromFavoritesCall,
    onFetchFailedCallBack = null,
    loadFromLocal = null
) {
    /**
     * Uses the same response model as RemoveFromListResource, each through its own type token.
     */
    override fun convert(body: String): RemoveItemRemoteResponse {
        return body.fromJson(RemoveFromFavoritesTypeToken().type)
    }

    /**
     * Leaves the handler's second argument at its default, unlike NotifyMeResource (true) and
     * SearchInfoHistoryResource (false).
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception)
    }
}

/*
 * Wraps a list update call as a network-only resource that yields a ListsRemoteResponse. The
 * supplied execute lambda performs the request, the raw JSON is parsed by convert, and fetch
 * failures go to the repository's general exception handler.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.ListsRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

/**
 * NETWORK_ONLY is fixed here, so callers choose only the request lambda.
 */
class ProductsUpdateListResource(private val repo: ProductsRepo, nfi: NetworkFactoryInterface, execute: suspend () -> ListsRemoteResponse) :
    NetworkBoundFileResource<ListsRemoteResponse, ListsRemoteResponse>(
        nfi,
        DataStrategy.Strategies.NETWORK_ONLY, execute = execute
    ) {
    override fun convert(json: String): ListsRemoteResponse = json.convertToType()
    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Hands the failure to the shared handler on the injected repo.
        repo.handlingGeneralException(exception)
    }

}

/*
 * Network-only resource that runs a SearchInfoHistoryCall and parses the reply into
 * SearchInfoRemoteResponse. With no file manager or local loader, each fetch goes to the network.
 * Fetch errors are passed to the repo's general exception handler.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.SearchInfoRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class SearchInfoHistoryResource(private val repo : ProductsRepo , nfi: NetworkFactoryInterface, searchInfoHistoryCall: SearchInfoHistoryCall) : NetworkBoundFileResource<SearchInfoRemoteResponse>(
    networkFactoryInterface = nfi,
    fileManager = null,
    saveCallResult = searchInfoHistoryCall,
    onFetchFailedCallBack = null,
    loadFromLocal = null,
    fetchStrategy = DataStrategy.Strategies.NETWORK_ONLY
) {
    override fun convert(body: String): SearchInfoRemoteResponse {
        return body.fromJson(SearchInfoHistoryTypeToken().type)
    }

    override fun onFetchFailed(exception: DaltalorExceptions) {
        // Passes false as the second argument, the opposite of NotifyMeResource's true.
        repo.handlingGeneralException(exception = exception , false)
    }
}

/*
 * Network-only resource that runs a SaveSearchKeywordCall. Because the declared result is Any, the
 * reply body is parsed with no model type. Failures go to the repo's general handler with its
 * default second argument. No file cache or local loader is set.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class SaveSearchKeywordResource(private val repo : ProductsRepo , nfi: NetworkFactoryInterface, saveSearchKeywordCall: SaveSearchKeywordCall) : NetworkBoundFileResource<Any>(
    networkFactoryInterface = nfi,
    fileManager = null,
    saveCallResult = saveSearchKeywordCall,
    onFetchFailedCallBack = null,
    loadFromLocal = null,
    fetchStrategy = DataStrategy.Strategies.NETWORK_ONLY
) {
    override fun convert(body: String): Any {
        return body.fromJson(SaveSearchKeywordTypeToken().type)
    }

    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception = exception)
    }
}

/*
 * Wraps a supplied fetch function in a NetworkBoundFileResource set to NETWORK_ONLY and parses the
 * serialized reply into a ProductsResponseRemote. The list resources use this same response type.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class ProductsCountNetworkResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetchFun: suspend () -> ResponseObject?
) : NetworkBoundFileResource(
    nfi, DataStrategy.Strategies.NETWORK_ONLY,
    fetchFun = fetchFun
) {

    override fun convert(serialized: String): ProductsResponseRemote {
        return serialized.create()
    }

    /**
     * Fetch errors go to the repo with isLoading set to false.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        return repo.handlingGeneralException(exception, isLoading = false)
    }

}

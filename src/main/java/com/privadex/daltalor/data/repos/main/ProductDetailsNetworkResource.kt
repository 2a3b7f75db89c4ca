/*
 * Wraps a supplied fetch function in a NetworkBoundFileResource set to NETWORK_ONLY and parses the
 * serialized reply into a ProductResponseRemote. Fetch errors go back to the owning ProductsRepo.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.ProductResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class ProductDetailsNetworkResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetchFun: suspend () -> ResponseObject?
) : NetworkBoundFileResource(
    nfi, DataStrategy.Strategies.NETWORK_ONLY,
    fetchFun = fetchFun
) {

    /**
     * The declared return type is the only type given to create here.
     */
    override fun convert(serialized: String): ProductResponseRemote {
        return serialized.create()
    }

    /**
     * isLoading is passed as false, as in the count and list resources.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        return repo.handlingGeneralException(exception, isLoading = false)
    }

}

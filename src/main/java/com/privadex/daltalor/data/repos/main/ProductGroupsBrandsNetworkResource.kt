/*
 * Wraps a supplied fetch function in a NetworkBoundFileResource set to NETWORK_ONLY and parses the
 * serialized reply into a BrandsDataRemoteResponse. Fetch errors go back to the owning
 * ProductsRepo.
 */
package com.privadex.daltalor.data.repos.main

import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface

class ProductGroupsBrandsNetworkResource(
    private val repo: ProductsRepo,
    nfi: NetworkFactoryInterface,
    fetchFun: suspend () -> ResponseObject?
) : NetworkBoundFileResource(
    nfi, DataStrategy.Strategies.NETWORK_ONLY,
    fetchFun = fetchFun
) {

    override fun convert(serialized: String): BrandsDataRemoteResponse {
        return serialized.create()
    }

    /**
     * Unlike the sibling resources, this call omits isLoading, so the handler's default value
     * applies.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        return repo.handlingGeneralException(exception)
    }

}

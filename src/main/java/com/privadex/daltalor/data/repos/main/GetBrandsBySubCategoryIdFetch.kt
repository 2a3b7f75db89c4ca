/*
 * Fetches the brands for a subcategory through NetworkBoundFileResource with the NETWORK_ONLY
 * strategy and converts the JSON body into BrandsDataRemoteResponse. The caller supplies
 * remoteFetch, and this subclass provides the parsing step and the failure handler.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.BrandsDataRemoteResponse
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import retrofit2.Response

class GetBrandsBySubCategoryIdFetch(
    private val repo: ProductsRepo,
    networkFactory: NetworkFactoryInterface,
    remoteFetch: suspend () -> Response<BrandsDataRemoteResponse>
) : NetworkBoundFileResource<BrandsDataRemoteResponse>(
    networkFactoryInterface = networkFactory,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    remoteFetch = remoteFetch
) {
    /**
     * Builds a Gson on each call and parses with a TypeToken, so the declared response type is
     * used.
     */
    override fun convert(json: String): BrandsDataRemoteResponse = Gson()
        .fromJson(json, object : TypeToken<BrandsDataRemoteResponse>() {}.type)

    /**
     * Hands the exception to ProductsRepo.handlingGeneralException instead of handling it here.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

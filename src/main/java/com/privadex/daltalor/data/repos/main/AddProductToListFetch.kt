/*
 * Runs an add-product-to-list request through NetworkBoundFileResource with the NETWORK_ONLY
 * strategy and reads the reply as a plain String. The caller supplies the remoteFetch lambda, and
 * failures go to the repo's general handler.
 */
package com.privadex.daltalor.data.repos.main

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import retrofit2.Response

class AddProductToListFetch(
    private val repo: ProductsRepo,
    networkFactory: NetworkFactoryInterface,
    remoteFetch: suspend () -> Response<String>
) : NetworkBoundFileResource<String>(
    networkFactoryInterface = networkFactory,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    remoteFetch = remoteFetch
) {
    /**
     * Gson reads the body as a JSON string value, so the reply must be a quoted JSON string; a
     * JSON object body makes Gson throw.
     */
    override fun convert(json: String): String = Gson()
        .fromJson(json, object : TypeToken<String>() {}.type)

    /**
     * Sends errors to ProductsRepo.handlingGeneralException.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
        repo.handlingGeneralException(exception)
    }
}

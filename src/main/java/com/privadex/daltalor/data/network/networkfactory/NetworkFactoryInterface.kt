/*
 * Contract for running API calls: a connectivity check, and makeRequest, which wraps a Retrofit
 * call in a Result; the asset-file methods default to no-ops.
 */
package com.privadex.daltalor.data.network.networkfactory

import com.privadex.daltalor.data.network.Result

import retrofit2.Response

interface NetworkFactoryInterface {


    fun isNetworkConnected(): Boolean

    suspend fun <T : Any> makeRequest(
        call: suspend () -> Response<T>
    ): Result<T>
    fun setFileName(assetFileName: String){}
    fun getStringJson():String{
        return ""
    }
}

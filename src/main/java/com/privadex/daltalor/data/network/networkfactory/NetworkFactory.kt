/*
 * Runs real Retrofit calls and reports connectivity through ConnectivityManager. makeRequest
 * delegates to safeApiResult, which turns a 2xx into Result.Success with the body, an HTTP error
 * into Result.Error with the status code, and any thrown exception into Result.Error.
 */
package com.privadex.daltalor.data.network.networkfactory

import android.content.Context
import android.net.ConnectivityManager

import com.privadex.daltalor.data.network.Result

import java.io.IOException

import retrofit2.Response

import timber.log.Timber

class NetworkFactory(var context: Context) : NetworkFactoryInterface {


    override fun isNetworkConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means no active network and reads as disconnected.
        return networkInfo != null && networkInfo.isConnected
    }


    override suspend fun <T : Any> makeRequest(
        call: suspend () -> Response<T>
    ): Result<T> {
        return safeApiResult(call)
    }


    private suspend fun <T : Any> safeApiResult(
        call: suspend () -> Response<T>
    ): Result<T> {
        try {
            val response = call.invoke()
            val rawResponse = response.raw()
            if (rawResponse.isSuccessful) {
                Timber.e("result_code==${response.body()}")
                // A 2xx with no body makes !! throw; the catch turns that into Result.Error.
                return Result.Success(response.body()!!)
            } else {
                // Only a 422 takes its message from the error body, so the server's text reaches
                // the caller.
                if (rawResponse.code == 422) {
                    return Result.Error(IOException(response.errorBody()?.string()), rawResponse.code)
                } else {
                    return Result.Error(IOException(rawResponse.message), rawResponse.code)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Error(e)
        }
    }

}

package com.privadex.daltalor.data.network.networkfactory

import android.content.Context

import com.privadex.daltalor.data.network.Result
import com.privadex.daltalor.utils.CommonUtils

import retrofit2.Response

/**
 * Serves the JSON of one asset file instead of calling the network.
 */
class MockedNetworkFactory(var context: Context) : NetworkFactoryInterface {

    var assetFileName: String = ""

    override fun isNetworkConnected(): Boolean {
        return true
    }


    override suspend fun <T : Any> makeRequest(
        call: suspend () -> Response<T>
    ): Result<T> {
        // The call is never invoked; the Success always holds the asset's raw JSON text, whatever
        // T is.
        return Result.Success(CommonUtils.loadJSONFromAsset(context, assetFileName)) as Result<T>
    }

    /***
        Function saves JSON file name
        @param assetFileName - JSON file should be stored into assets folder
     */
    override fun setFileName(assetFileName: String) {
        this.assetFileName = assetFileName
    }

    /***
        Function returns JSON file content
        @return JSON content
     */
    override fun getStringJson():String{
        return CommonUtils.loadJSONFromAsset(context, assetFileName)
    }


}

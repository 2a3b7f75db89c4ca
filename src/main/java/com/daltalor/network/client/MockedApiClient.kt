/*
 * Serves canned responses: invoke never runs the given call. It reads the asset named by
 * assetFileName, so that name must be set first. Gson parses the asset into ApiResponse<R>, and
 * invoke returns its data wrapped in Result.success.
 */
package com.daltalor.network.client

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltalor.util.CommonUtils

class MockedApiClient(var context: Context) {

    var assetFileName: String = ""

    suspend inline fun <reified R> invoke(
        crossinline call: suspend () -> ApiResponse<R>
    ): Result<R> {

        val gson = Gson()
        val json: String = CommonUtils.getJsonDataFromAsset(context, assetFileName)!!
        // The anonymous TypeToken subclass keeps the reified R, so Gson builds the full generic
        // type rather than an erased one.
        val response = gson.fromJson<ApiResponse<R>>(json, object : TypeToken<ApiResponse<R>>() {}.type)

        return Result.success(response.data!!)
    }
}

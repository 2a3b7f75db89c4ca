/*
 * Generic response envelope: status is read from the "response" JSON key. isSuccessful accepts
 * only codes 200 to 202, so a null status fails; isValid needs non-null data.
 */
package com.daltalor.network.client

import com.google.gson.annotations.SerializedName

data class ApiResponse<out T : Any?>(
    @SerializedName("response")
    val status: ResponseStatus? = null,
    val data: T? = null,
    val meta: ResponseStatus? = null,
    val error: String? = null
) {

    fun isSuccessful() = listOf(
        200,
        201,
        202
    ).contains(status?.statusCode)

    fun isValid() = data != null

}

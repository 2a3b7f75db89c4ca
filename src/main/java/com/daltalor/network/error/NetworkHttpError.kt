/*
 * Gson target for an HTTP error body; resolveHttpError reads only error.
 */
package com.daltalor.network.error

import com.daltalor.network.client.ResponseStatus

data class NetworkHttpError(
    val error: String? = null,
    val status: ResponseStatus? = null
)

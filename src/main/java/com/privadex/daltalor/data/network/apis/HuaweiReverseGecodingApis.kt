/*
 * Posts a reverse-geocoding request to a caller-supplied URL that replaces the base URL. Because
 * the return type is the bare body rather than a Response, a non-2xx reply throws HttpException.
 */
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.models.requests.ReverseGeocodingRequest
import com.privadex.daltalor.data.models.responses.ReverseGeocodingResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface HuaweiReverseGecodingApis {

    @POST
    suspend fun getSites(
        @Url url: String,
        @Body body: ReverseGeocodingRequest
    ): ReverseGeocodingResponse
}

/*
 * Posts a reverse-geocoding request to a URL the caller supplies, returning the decoded body
 * directly rather than wrapped in ApiResponse.
 */
package com.privadex.daltalor.features.address.data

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

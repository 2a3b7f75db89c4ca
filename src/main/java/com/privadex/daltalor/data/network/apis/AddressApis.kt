// The old data layer's address API (its NetworkBoundFileResource form), written from core/BaseRepo, its caller.
package com.privadex.daltalor.data.network.apis

import com.privadex.daltalor.data.DaltalorResponse
import com.privadex.daltalor.data.models.responses.LocationSupportResponseRemote
import com.privadex.daltalor.data.network.CheckLocation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface from its annotations when ApiFactory calls
 * retrofit.create.
 */
interface AddressApis {
    /**
     * Retrofit drops a null lat, lng or region from the query; the raw Response lets callers check
     * the HTTP status first.
     */
    @GET(CheckLocation)
    suspend fun checkLocationSupport(
        @Query("lat") lat: String?, @Query("lng") lng: String?, @Query("region") region: String?
    ): Response<DaltalorResponse<LocationSupportResponseRemote>>
}

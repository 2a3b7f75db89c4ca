/*
 * Declares the address endpoints as Retrofit suspend calls, each wrapping its decoded body in
 * ApiResponse. Addresses are created with POST, read with GET, changed with PUT and removed with
 * DELETE, all on client/addressV2, while cities and the location check have their own paths.
 */
package com.privadex.daltalor.features.address.data

import com.privadex.daltalor.data.models.requests.AddressRequest
import com.privadex.daltalor.data.models.responses.AddressesResponse
import com.privadex.daltalor.data.models.responses.CitiesResponse
import com.privadex.daltalor.data.models.responses.DeliveryAddressResponse
import com.privadex.daltalor.data.models.responses.LocationSupportResponse
import com.privadex.daltalor.data.models.responses.SetAddressResponse
import com.daltalor.network.client.ApiResponse
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AddressApis {
    @GET("cities")
    suspend fun getDaltalorLocations(): ApiResponse<CitiesResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so lat, lng and region may each
     * be omitted.
     */
    @GET("client/check-location")
    suspend fun checkLocationSupport(
        @Query("lat") lat: String?, @Query("lng") lng: String?, @Query(
            "region"
        ) region: String?
    ): ApiResponse<LocationSupportResponse>

    @POST("client/addressV2")
    suspend fun setAddress(@Body addressRequest: AddressRequest): ApiResponse<SetAddressResponse>

    @GET("client/addressV2")
    suspend fun getAddress(): ApiResponse<DeliveryAddressResponse>

    /**
     * Same GET path as getAddress; only the type used to decode the body differs.
     */
    @GET("client/addressV2")
    suspend fun getAddressesList(): ApiResponse<AddressesResponse>

    @DELETE("client/addressV2")
    suspend fun deleteAddress(@Query("id") id: Int): ApiResponse<Boolean>

    /**
     * Without this, Kotlin exposes the map to Java as Map<String, ? extends Object>, and Retrofit
     * rejects wildcard parameter types.
     */
    @JvmSuppressWildcards
    @PUT("client/addressV2")
    suspend fun updateAddress(@QueryMap queries: Map<String, Any>): ApiResponse<SetAddressResponse>
}

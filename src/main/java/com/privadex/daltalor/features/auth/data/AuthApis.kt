/*
 * Declares Retrofit endpoints for the sign-in flow and the account lifecycle. These cover checking
 * a mobile number and location support, registering, sending and checking OTPs, syncing cart
 * items, reporting device info, fetching a UUID, logging out and deleting the account. Every
 * argument goes as a query parameter, including on POST and PUT, and no method takes a body.
 */
package com.privadex.daltalor.features.auth.data

import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.data.models.responses.CheckAuthResponse
import com.privadex.daltalor.data.models.responses.GetUuidResponse
import com.privadex.daltalor.data.models.responses.LocationSupportResponse
import com.privadex.daltalor.data.models.responses.LogoutResponse
import com.privadex.daltalor.data.models.responses.ProfileInfoResponse
import com.privadex.daltalor.data.models.responses.UpdateDeviceInfoResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AuthApis {

    /**
     * Retrofit leaves out any query parameter whose value is null, so an unknown language,
     * position or mobile is simply not sent.
     */
    @POST("client/notifyV2")
    suspend fun notify(
        @Query("language_id") languageId: String?,
        @Query("latitude") lat: String?,
        @Query("longitude") long: String?,
        @Query("mobile") mobile: String?
    ): ApiResponse<LocationSupportResponse>

    /**
     * The Boolean goes into the query as the text true or false.
     */
    @POST("client/create")
    suspend fun register(
        @Query("mobile") mobile: String,
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("referral_token") referralCode: String,
        @Query("approved_privacy_policy") privacyPolicyChecked: Boolean,
        @Query("language_id") languageId: String?
    ): ApiResponse<ProfileInfoResponse>

    @GET("client/check-otp")
    suspend fun checkOtp(
        @Query("mobile") mobile: String,
        @Query("otp") otp: String
    ): ApiResponse<Boolean>

    @GET("customer/products-sync")
    suspend fun getItemsInCart(): ApiResponse<List<CartItemsResponse>>

    /**
     * Unlike the other endpoints, this returns Retrofit's raw Response, so the caller checks the
     * status itself, and the body may be null.
     */
    @PUT("order/device")
    suspend fun setDeviceInfo(
        @Query("device_os") deviceOs: String,
        @Query("device_model") deviceModel: String,
        @Query("device_app_version") appVersion: String
    ): Response<UpdateDeviceInfoResponse?>

    @GET("client/get-uuid")
    suspend fun getUuid(): ApiResponse<GetUuidResponse>

    @GET("client/check-authV2")
    suspend fun checkAuth(
        @Query("mobile") mobile: String
    ): ApiResponse<CheckAuthResponse>

    @POST("client/reSend-otp")
    suspend fun resendOtp(
        @Query("mobile") mobile: String
    ): ApiResponse<Boolean>


    /**
     * The result type is nullable, so a successful call may carry no LogoutResponse; deleteAccount
     * below works the same way.
     */
    @POST("client/logoutV2")
    suspend fun logout(): ApiResponse<LogoutResponse?>

    @DELETE("client/delete")
    suspend fun deleteAccount(): ApiResponse<LogoutResponse?>

}

/*
 * Declares Retrofit suspend endpoints for account data: referral info, reading and updating
 * personal information, paged wallet logs, FAQ questions and changing the mobile number. Each
 * result comes back wrapped in ApiResponse.
 */
package com.privadex.daltalor.features.account.data

import com.privadex.daltalor.data.models.responses.FaqQuestionsResponse
import com.privadex.daltalor.data.models.responses.InvitationResponse
import com.privadex.daltalor.data.models.responses.ProfileInfoResponse
import com.privadex.daltalor.data.models.responses.WalletTransactionResponse
import com.daltalor.network.client.ApiResponse

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountApis {

    @GET("client/referral")
    suspend fun getInvitationData(): ApiResponse<InvitationResponse>

    @GET("client/personal-information")
    suspend fun getProfileInfo(): ApiResponse<ProfileInfoResponse>

    /**
     * The limit argument is sent as page_size next to the page number.
     */
    @GET("wallet/logs")
    suspend fun getWalletTransactions(
        @Query("page") page: Int,
        @Query("page_size") limit: Int,
    ): ApiResponse<WalletTransactionResponse>

    @GET("faq-questions")
    suspend fun getFaqQuestions(): ApiResponse<List<FaqQuestionsResponse>>

    /**
     * Profile fields go as query parameters, not a body. JvmSuppressWildcards keeps Map<String,
     * Any> free of wildcards in the Java signature, since Retrofit rejects wildcard parameter
     * types.
     */
    @PUT("client/personal-information")
    @JvmSuppressWildcards
    suspend fun updateProfile(
        @QueryMap queries: Map<String, Any>
    ): ApiResponse<ProfileInfoResponse>

    /**
     * The new number travels as a query parameter even though this is a POST; the OTP is confirmed
     * separately through verifyChangedMobileNumber.
     */
    @POST("client/change-mobile")
    suspend fun changeMobileNumber(
        @Query("new_phone_number") newMobile: String,
    ): ApiResponse<ProfileInfoResponse>

    @POST("client/change-mobile-verify-otp")
    suspend fun verifyChangedMobileNumber(
        @Query("mobile") mobile: String,
        @Query("otp") otp: String
    ): ApiResponse<ProfileInfoResponse>
}

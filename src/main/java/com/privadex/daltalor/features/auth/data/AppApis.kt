/*
 * Declares Retrofit endpoints for app-level calls: loading config and scale groups, setting the
 * client's language, removing a guest user and sending a push token. Each is a suspend call that
 * returns an ApiResponse wrapper, so it must run in a coroutine.
 */
package com.privadex.daltalor.features.auth.data

import com.privadex.daltalor.data.models.requests.UpdatePushNotificationTokenRequest
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.data.models.responses.ProfileDataResponse
import com.privadex.daltalor.data.models.responses.ProfileInfoResponse
import com.privadex.daltalor.data.models.responses.ScalesGroupResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AppApis {

    @GET("config")
    suspend fun getAppConfig(): ApiResponse<AppConfigResponse>

    /**
     * Both the list and its items are nullable, so callers must handle a missing list and null
     * entries.
     */
    @GET("scales-group")
    suspend fun getScalesGroup(): ApiResponse<List<ScalesGroupResponse?>?>

    @PUT("client/language")
    suspend fun updateClientLanguage(
        @Query("language_id") languageId: String,
    ): ApiResponse<ProfileDataResponse>

    @DELETE("client/remove-guest-user")
    suspend fun removeGuestApi(): ApiResponse<ProfileInfoResponse>

    @POST("client/device/update")
    suspend fun updateFcmToken(
        @Body updateFcmTokenRequest: UpdatePushNotificationTokenRequest,
    ): ApiResponse<String>

}

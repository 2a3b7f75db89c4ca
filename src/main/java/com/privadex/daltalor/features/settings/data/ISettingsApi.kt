/*
 * Declares the Retrofit endpoints for reading and changing the customer's privacy-policy approval.
 * Both calls share one relative path and differ only by HTTP method (GET reads, PATCH updates),
 * and both suspend, so they must be called from a coroutine.
 */
package com.privadex.daltalor.features.settings.data

import com.privadex.daltalor.features.settings.data.request.SubmitPrivacyPolicyRequest
import com.privadex.daltalor.features.settings.data.response.ShowPrivacyPolicyResponse
import com.privadex.daltalor.features.settings.data.response.SubmitPrivacyPolicyResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ISettingsApi {

    /**
     * Takes no parameters; the current approval flag comes back inside the ApiResponse.
     */
    @GET("customer/approved-privacy-policy")
    suspend fun showPrivacyPolicy(): ApiResponse<ShowPrivacyPolicyResponse>

    /**
     * The request object becomes the PATCH body, so its JSON keys follow its SerializedName
     * annotations.
     */
    @PATCH("customer/approved-privacy-policy")
    suspend fun submitPrivacyPolicy(
        @Body submitPrivacyPolicyRequest: SubmitPrivacyPolicyRequest
    ): ApiResponse<SubmitPrivacyPolicyResponse>

}

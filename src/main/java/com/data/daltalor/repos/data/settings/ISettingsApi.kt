/*
 * Retrofit endpoints for the privacy-policy approval: both calls share one relative path and
 * differ only by HTTP method, and SettingsRepo wraps each one in a Flow.
 */
package com.data.daltalor.repos.data.settings

import com.daltalor.model.network.DaltalorResponse
import com.daltalor.model.network.request.SubmitPrivacyPolicyRequest
import com.daltalor.model.network.response.ShowPrivacyPolicyResponse
import com.daltalor.model.network.response.SubmitPrivacyPolicyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ISettingsApi {

    /**
     * Because the return type is Response, a non-2xx status comes back as a value to inspect
     * rather than as a thrown error.
     */
    @PATCH("customer/approved-privacy-policy")
    suspend fun submitPrivacyPolicy(
        @Body submitPrivacyPolicyRequest: SubmitPrivacyPolicyRequest
    ): Response<DaltalorResponse<SubmitPrivacyPolicyResponse>>

    @GET("customer/approved-privacy-policy")
    suspend fun showPrivacyPolicy(): Response<DaltalorResponse<ShowPrivacyPolicyResponse>>


}

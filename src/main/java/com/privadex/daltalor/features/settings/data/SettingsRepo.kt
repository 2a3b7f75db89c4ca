/*
 * Implements the domain repository on top of the Retrofit API. Each method forwards exactly one
 * call to ISettingsApi inside an ApiClient block, which turns the endpoint's ApiResponse into the
 * Result type the domain layer expects.
 */
package com.privadex.daltalor.features.settings.data

import com.privadex.daltalor.features.settings.data.request.SubmitPrivacyPolicyRequest
import com.privadex.daltalor.features.settings.data.response.ShowPrivacyPolicyResponse
import com.privadex.daltalor.features.settings.data.response.SubmitPrivacyPolicyResponse
import com.privadex.daltalor.features.settings.domain.ISettingsRepo
import com.daltalor.network.client.ApiClient

class SettingsRepo(
    private val settingsApi: ISettingsApi
): ISettingsRepo {

    /**
     * Reads the approval flag with no arguments.
     */
    override suspend fun showPrivacyPolicy(): Result<ShowPrivacyPolicyResponse> = ApiClient {
        settingsApi.showPrivacyPolicy()
    }

    /**
     * Passes the caller's request to the PATCH endpoint unchanged.
     */
    override suspend fun submitPrivacyPolicy(request: SubmitPrivacyPolicyRequest): Result<SubmitPrivacyPolicyResponse> = ApiClient {
        settingsApi.submitPrivacyPolicy(request)
    }
}

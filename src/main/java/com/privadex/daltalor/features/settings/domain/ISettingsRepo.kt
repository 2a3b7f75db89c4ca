/*
 * Declares the settings data operations: fetching the privacy policy and submitting an acceptance
 * request, each as a suspending call that returns a Result.
 */
package com.privadex.daltalor.features.settings.domain

import com.privadex.daltalor.features.settings.data.request.SubmitPrivacyPolicyRequest
import com.privadex.daltalor.features.settings.data.response.ShowPrivacyPolicyResponse
import com.privadex.daltalor.features.settings.data.response.SubmitPrivacyPolicyResponse

interface ISettingsRepo {
    suspend fun showPrivacyPolicy(): Result<ShowPrivacyPolicyResponse>
    suspend fun submitPrivacyPolicy(request: SubmitPrivacyPolicyRequest): Result<SubmitPrivacyPolicyResponse>
}

/*
 * Wraps the caller's accepted flag in a SubmitPrivacyPolicyRequest and forwards it to the
 * repository, so callers never build the request themselves; the repository's Result is returned
 * unchanged.
 */
package com.privadex.daltalor.features.settings.domain

import com.privadex.daltalor.features.settings.data.request.SubmitPrivacyPolicyRequest
import com.privadex.daltalor.features.settings.data.response.SubmitPrivacyPolicyResponse

class SubmitPrivacyPolicyUseCase(private val settingsRepo: ISettingsRepo) : ISubmitPrivacyPolicyUseCase {
    override suspend fun invoke(accepted: Boolean): Result<SubmitPrivacyPolicyResponse> =
        settingsRepo.submitPrivacyPolicy(SubmitPrivacyPolicyRequest(accepted))
}

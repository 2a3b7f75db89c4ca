/*
 * Wraps the agreement flag in a SubmitPrivacyPolicyRequest and passes it to the settings
 * repository, returning that repository's Result flow without mapping or error handling.
 */
package com.daltalor.domain.usecases.privacy_policy

import com.data.daltalor.repos.data.settings.ISettingsRepo
import com.daltalor.model.network.Result
import com.daltalor.model.network.request.SubmitPrivacyPolicyRequest
import com.daltalor.model.network.response.SubmitPrivacyPolicyResponse

import kotlinx.coroutines.flow.Flow

class SubmitPrivacyPolicyUseCase(
    private val settingsRepo: ISettingsRepo,
) : ISubmitPrivacyPolicyUseCase {
    override operator fun invoke(
        agreed: Boolean,
    ): Flow<Result<SubmitPrivacyPolicyResponse>> {
        // The flag is never filtered, so both true and false are sent and a refusal is submitted
        // just like an agreement.
        val request = SubmitPrivacyPolicyRequest(agreed = agreed)
        return settingsRepo.submitPrivacyPolicy(request = request)
    }
}

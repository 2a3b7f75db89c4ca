/*
 * Contract for submitting a privacy-policy decision; callers pass only the accepted flag, not a
 * request.
 */
package com.privadex.daltalor.features.settings.domain

import com.privadex.daltalor.features.settings.data.response.SubmitPrivacyPolicyResponse

interface ISubmitPrivacyPolicyUseCase {
    suspend operator fun invoke(accepted: Boolean): Result<SubmitPrivacyPolicyResponse>
}

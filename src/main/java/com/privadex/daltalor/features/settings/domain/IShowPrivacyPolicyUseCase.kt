/*
 * Contract for fetching the privacy policy, called like a function through operator invoke.
 */
package com.privadex.daltalor.features.settings.domain

import com.privadex.daltalor.features.settings.data.response.ShowPrivacyPolicyResponse

interface IShowPrivacyPolicyUseCase {
    suspend operator fun invoke(): Result<ShowPrivacyPolicyResponse>
}

/*
 * Fetches the privacy policy by delegating straight to the repository and returning its Result
 * unchanged.
 */
package com.privadex.daltalor.features.settings.domain

import com.privadex.daltalor.features.settings.data.response.ShowPrivacyPolicyResponse

class ShowPrivacyPolicyUseCase(private val settingsRepo: ISettingsRepo) : IShowPrivacyPolicyUseCase {
    override suspend fun invoke(): Result<ShowPrivacyPolicyResponse> = settingsRepo.showPrivacyPolicy()
}

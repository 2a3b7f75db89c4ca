/*
 * Fetches the privacy policy response by delegating straight to the settings repository; nothing
 * is mapped or caught here, so every Result, success or failure, reaches callers unchanged.
 */
package com.daltalor.domain.usecases.privacy_policy

import com.data.daltalor.repos.data.settings.ISettingsRepo
import com.daltalor.model.network.Result
import com.daltalor.model.network.response.ShowPrivacyPolicyResponse

import kotlinx.coroutines.flow.Flow

class ShowPrivacyPolicyUseCase(
    private val settingsRepo: ISettingsRepo,
) : IShowPrivacyPolicyUseCase {
    override operator fun invoke(): Flow<Result<ShowPrivacyPolicyResponse>> =
        settingsRepo.showPrivacyPolicy()
}

/*
 * Contract for fetching the privacy policy response, which arrives as a flow of network Result
 * values.
 */
package com.daltalor.domain.usecases.privacy_policy

import com.daltalor.model.network.Result
import com.daltalor.model.network.response.ShowPrivacyPolicyResponse

import kotlinx.coroutines.flow.Flow

interface IShowPrivacyPolicyUseCase {
    operator fun invoke(): Flow<Result<ShowPrivacyPolicyResponse>>
}

/*
 * Contract for sending the user's privacy policy agreement flag, with the outcome emitted as a
 * flow of network Result values.
 */
package com.daltalor.domain.usecases.privacy_policy

import com.daltalor.model.network.Result
import com.daltalor.model.network.response.SubmitPrivacyPolicyResponse

import kotlinx.coroutines.flow.Flow

interface ISubmitPrivacyPolicyUseCase {
    operator fun invoke(
        agreed: Boolean,
    ): Flow<Result<SubmitPrivacyPolicyResponse>>
}

/*
 * The contract that SettingsRepo fulfils: the same two privacy-policy calls as ISettingsApi, but
 * each returned as a Flow of Result instead of a suspending Response.
 */
package com.data.daltalor.repos.data.settings

import com.daltalor.model.network.Result
import com.daltalor.model.network.request.SubmitPrivacyPolicyRequest
import com.daltalor.model.network.response.ShowPrivacyPolicyResponse
import com.daltalor.model.network.response.SubmitPrivacyPolicyResponse
import kotlinx.coroutines.flow.Flow

interface ISettingsRepo {
    fun submitPrivacyPolicy(
        request: SubmitPrivacyPolicyRequest
    ): Flow<Result<SubmitPrivacyPolicyResponse>>

    fun showPrivacyPolicy(
    ): Flow<Result<ShowPrivacyPolicyResponse>>
}

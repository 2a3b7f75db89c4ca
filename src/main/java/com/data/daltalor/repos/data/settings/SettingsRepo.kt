/*
 * Implements ISettingsRepo by handing each ISettingsApi call to processCall, which turns the
 * suspending Retrofit Response into the Flow of Result that callers collect; the class keeps no
 * state beyond the injected API.
 */
package com.data.daltalor.repos.data.settings

import com.daltalor.model.network.Result
import com.daltalor.model.network.request.SubmitPrivacyPolicyRequest
import com.daltalor.model.network.response.ShowPrivacyPolicyResponse
import com.daltalor.model.network.response.SubmitPrivacyPolicyResponse
import com.daltalor.network.uti.processCall
import kotlinx.coroutines.flow.Flow

class SettingsRepo(private  val settingsApi: ISettingsApi):ISettingsRepo {

    override  fun showPrivacyPolicy(): Flow<Result<ShowPrivacyPolicyResponse>> {
        // The request is given to processCall as a lambda rather than made here.
        return processCall {
            settingsApi.showPrivacyPolicy()
        }
    }

    override fun submitPrivacyPolicy(request: SubmitPrivacyPolicyRequest): Flow<Result<SubmitPrivacyPolicyResponse>> {
        return processCall {
            settingsApi.submitPrivacyPolicy(request)
        }
    }
}

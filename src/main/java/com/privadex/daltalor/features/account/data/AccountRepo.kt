/*
 * Wraps account and auth endpoints so callers get a Kotlin Result instead of handling network
 * responses themselves. Most methods hand a single API call to ApiClient as a lambda, and
 * ApiClient turns its outcome into the Result. The repo keeps no mutable state between calls.
 */
package com.privadex.daltalor.features.account.data

import android.os.Build
import com.privadex.daltalor.data.models.responses.FaqQuestionsResponse
import com.privadex.daltalor.data.models.responses.InvitationResponse
import com.privadex.daltalor.data.models.responses.LogoutResponse
import com.privadex.daltalor.data.models.responses.ProfileInfoResponse
import com.privadex.daltalor.data.models.responses.UpdateDeviceInfoResponse
import com.privadex.daltalor.data.models.responses.WalletTransactionResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.auth.data.AuthApis
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import retrofit2.Response

class AccountRepo(
    val sharedPreference: SharedPreference,
    private val accountApis: AccountApis,
    private val authApis: AuthApis,
    val sessionService: SessionService
) {
    suspend fun getProfileInfo(): Result<ProfileInfoResponse> =
        ApiClient {
            accountApis.getProfileInfo()
        }

    suspend fun updateProfile(queries: Map<String, Any>): Result<ProfileInfoResponse> =
        ApiClient {
            accountApis.updateProfile(queries)
        }

    /**
     * Uses ApiClient.invokeExternalCall instead, so the Result keeps the whole Retrofit Response
     * and callers can inspect status and headers as well as the nullable body. The arguments are a
     * platform label, the device model from Build.MODEL and a fixed string literal.
     */
    suspend fun setDeviceInfo(): Result<Response<UpdateDeviceInfoResponse?>> =
        ApiClient.invokeExternalCall {
            authApis.setDeviceInfo(
                "Android",
                Build.MODEL,
                "6.0.16"
            )
        }

    /**
     * The body type is nullable, so a successful Result may still carry null.
     */
    suspend fun logout(): Result<LogoutResponse?> =
        ApiClient {
            authApis.logout()
        }

    /**
     * Returns the same nullable LogoutResponse type as logout.
     */
    suspend fun deleteAccount(): Result<LogoutResponse?> =
        ApiClient {
            authApis.deleteAccount()
        }

    /**
     * No return type is declared, so it is inferred from what ApiClient yields for this call.
     */
    suspend fun changeMobileNumber(newMobile: String) =
        ApiClient {
            accountApis.changeMobileNumber(newMobile)
        }

    suspend fun verifyChangedMobileNumber(
        mobile: String,
        otp: String
    ) = ApiClient {
        accountApis.verifyChangedMobileNumber(mobile, otp)
    }

    suspend fun getInvitationData(): Result<InvitationResponse> =
        ApiClient {
            accountApis.getInvitationData()
        }

    suspend fun getFaqQuestions(): Result<List<FaqQuestionsResponse>> =
        ApiClient {
            accountApis.getFaqQuestions()
        }

    suspend fun getWalletTransactions(page: Int): Result<WalletTransactionResponse> =
        ApiClient {
            // Page size is fixed at 100 entries
            accountApis.getWalletTransactions(page, 100)
        }
}

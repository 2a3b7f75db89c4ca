/*
 * Calls AccountRepo to send device info and reduces the outcome to a Result<Boolean>. The result
 * is success(true) only when the call succeeded and the response body reports isSuccess.
 */
package com.privadex.daltalor.domain.interactors

import com.privadex.daltalor.data.models.responses.UpdateDeviceInfoResponse
import com.privadex.daltalor.features.account.data.AccountRepo
import retrofit2.Response

class SetDeviceInfoUseCase(private val accountRepo: AccountRepo) {

    suspend operator fun invoke(): Result<Boolean> {
        val result: Result<Response<UpdateDeviceInfoResponse?>> = accountRepo.setDeviceInfo()

        return when {
            result.isSuccess -> {
                val response = result.getOrNull()
                val body = response?.body()

                // A null response, a null body (as Retrofit gives for an error status) or
                // isSuccess false all become the same generic failure.
                if (body?.isSuccess == true) {
                    Result.success(true)
                } else {
                    Result.failure(Exception("Failed to set device info"))
                }
            }
            else -> {
                // The original exception is not kept. Only its message is copied, or the generic
                // text is used when it has none.
                Result.failure(Exception(result.exceptionOrNull()?.message ?: "Failed to set device info"))
            }
        }
    }
}

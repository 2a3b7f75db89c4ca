/*
 * Contract for session state: tokens, a language, an AppConfig and an order type read back as a
 * Flow. clearSession and setOrderType suspend, so they must be called from a coroutine.
 */
package com.daltalor.preferences.session

import com.daltalor.model.data.AppConfig
import kotlinx.coroutines.flow.Flow

interface ISessionService {
    fun saveAccessToken(accessToken: String)
    fun saveRefreshToken(refreshToken: String)
    val accessToken: String?
    suspend fun clearSession()

    suspend fun setOrderType(orderType: Int)
    fun getOrderType(): Flow<Int?>

    val language: String
    val refreshToken: String?

    var appConfig: AppConfig
    fun removeAppConfig()
}

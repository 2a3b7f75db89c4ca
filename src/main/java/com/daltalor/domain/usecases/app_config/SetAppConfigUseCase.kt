/*
 * Stores an AppConfig built from a base URL, or removes the stored one when the URL is empty. In
 * both cases it then clears the session.
 */
package com.daltalor.domain.usecases.app_config

import com.daltalor.model.data.AppConfig
import com.daltalor.preferences.session.ISessionService

class SetAppConfigUseCase(private val sessionService: ISessionService) :
    ISetAppConfigUseCase {
    override suspend operator fun invoke(baseUrl: String) {
        if (baseUrl.isNotEmpty()) {
            sessionService.appConfig = AppConfig(
                host = baseUrl,
                appBaseUrl = "$baseUrl/api/buyer/v1/",
                authBaseUrl = "$baseUrl/api/v1/oauth/token"
            )
        } else
            sessionService.removeAppConfig()

        // Runs after either branch, so every config change, removal included, drops the current
        // session.
        sessionService.clearSession()
    }
}

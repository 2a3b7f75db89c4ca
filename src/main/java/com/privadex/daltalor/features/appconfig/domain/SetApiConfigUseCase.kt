/*
 * Builds an API configuration from a host URL and stores it in the session, or removes the stored
 * configuration when the URL is empty.
 */
package com.privadex.daltalor.features.appconfig.domain

import com.daltalor.preferences.session.SessionService
import com.daltalor.shared.models.ApiConfig

class SetApiConfigUseCase(
    private val sessionService: SessionService
): ISetApiConfigUseCase {
    override suspend operator fun invoke(hostUrl: String) {
        if (hostUrl.isNotEmpty()) {
            sessionService.apiConfig =
                ApiConfig(
                    host = hostUrl,
                    appBaseUrl = "$hostUrl/api/buyer/v1/",
                    authBaseUrl = "$hostUrl/api/v1/oauth/token"
                )
        } else {
            sessionService.removeAppConfig()
        }
        // Runs after either branch, so no session state from the previous host carries over.
        sessionService.clearSession()
    }
}

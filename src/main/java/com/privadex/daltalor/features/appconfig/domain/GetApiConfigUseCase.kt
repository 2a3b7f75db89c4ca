/*
 * Returns whatever API configuration the session service holds at the moment of each call; nothing
 * is stored here.
 */
package com.privadex.daltalor.features.appconfig.domain

import com.daltalor.preferences.session.SessionService
import com.daltalor.shared.models.ApiConfig

class GetApiConfigUseCase(
    private val sessionService: SessionService
): IGetApiConfigUseCase {
    override operator fun invoke(): ApiConfig {
        return sessionService.apiConfig
    }
}

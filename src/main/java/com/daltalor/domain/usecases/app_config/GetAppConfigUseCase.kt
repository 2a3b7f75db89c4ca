/*
 * Returns the app config by reading it from the session service on every call, without caching its
 * own copy.
 */
package com.daltalor.domain.usecases.app_config

import com.daltalor.model.data.AppConfig
import com.daltalor.preferences.session.ISessionService

class GetAppConfigUseCase(private val sessionService: ISessionService) :
    IGetAppConfigUseCase {
    override operator fun invoke(): AppConfig = sessionService.getAppConfig()
}

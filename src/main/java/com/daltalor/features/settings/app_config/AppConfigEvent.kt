/*
 * User actions the app config screen sends: saving an entered host, or loading the current one.
 */
package com.daltalor.features.settings.app_config

import com.daltalor.base.ViewEvent

sealed class AppConfigEvent: ViewEvent {
    data class SaveAppHost(val appHost: String): AppConfigEvent()
    data object LoadAppHost: AppConfigEvent()
}

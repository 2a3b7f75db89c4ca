/*
 * One-off side effects for the app config screen, currently showing a message.
 */
package com.daltalor.features.settings.app_config

import com.daltalor.base.ViewSideEffect

sealed class AppConfigEffect: ViewSideEffect {
    data class ShowMessage(val message: String): AppConfigEffect()
}

/*
 * One-off effects for the configuration screen; the only one shows a text message.
 */
package com.privadex.daltalor.features.appconfig.presentation

sealed class AppConfigUiEffect {
    data class ShowMessage(val message: String): AppConfigUiEffect()
}

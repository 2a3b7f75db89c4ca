/*
 * Screen actions: save an entered host, load the stored host, or navigate back.
 */
package com.privadex.daltalor.features.appconfig.presentation

sealed class AppConfigUiAction {
    data class SaveAppHostUi(val appHost: String): AppConfigUiAction()
    data object LoadAppHostUi: AppConfigUiAction()
    data object OnBackClick: AppConfigUiAction()
}

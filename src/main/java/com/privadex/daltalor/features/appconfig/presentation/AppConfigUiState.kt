/*
 * Screen state: loading and saved flags plus the host, which defaults to null.
 */
package com.privadex.daltalor.features.appconfig.presentation

data class AppConfigUiState(
    val isLoading: Boolean = false,
    val isDataSaved: Boolean = false,
    val host: String? = null
)

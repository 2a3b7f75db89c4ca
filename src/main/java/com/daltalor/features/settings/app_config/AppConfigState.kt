/*
 * Screen state for app config: loading and saved flags, and an optional host.
 */
package com.daltalor.features.settings.app_config

import com.daltalor.base.ViewState

data class AppConfigState(
    val isLoading: Boolean = false,
    val isDataSaved: Boolean = false,
    val host: String? = null
) : ViewState

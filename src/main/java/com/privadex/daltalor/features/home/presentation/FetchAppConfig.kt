/*
 * Fetches app configuration via getAppConfigUseCase and passes its Result through unchanged.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.splash.presentation.AppVersionUiModel

private suspend fun HomeViewModel.fetchAppConfig(): Result<AppVersionUiModel> =
    getAppConfigUseCase()

package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.splash.presentation.AppVersionUiModel

internal fun HomeViewModel.applyAppConfig(model: AppVersionUiModel) {
    // Replaces only appVersionUiModel; copy keeps every other state field.
    updateState { it.copy(appVersionUiModel = model) }
}

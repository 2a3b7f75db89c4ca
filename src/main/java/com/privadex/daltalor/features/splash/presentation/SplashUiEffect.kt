/*
 * Lists the one-off UI effects the splash view model can emit.
 */
package com.privadex.daltalor.features.splash.presentation

sealed class SplashUiEffect {
    data object NavigateToMainActivity : SplashUiEffect()
}

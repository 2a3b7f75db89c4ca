/*
 * Returns the privacy policy use case result as it is, with nothing added.
 */
package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.privacyPolicyResult() =
    showPrivacyPolicyUseCase()

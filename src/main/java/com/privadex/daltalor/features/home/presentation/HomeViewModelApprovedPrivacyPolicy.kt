package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.approvedPrivacyPolicy(
    approvedPrivacyPolicy: Boolean,
    isOffersNotificationsEnabled: Boolean
) {
    updateState { it.copy(isLoading = true) }
    // Failures are caught and dropped; if the submit throws, the preference is not saved.
    runCatching {
        submitPrivacyPolicyUseCase(approvedPrivacyPolicy)
        // The stored flag is the inverse of the passed value
        homeRepo.sharedPreferences.saveBoolean("OFFERS_NOTIFICATIONS", !isOffersNotificationsEnabled)
    }
    updateState { it.copy(isLoading = false) }
}

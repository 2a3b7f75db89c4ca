/*
 * Calls the dismiss-survey use case, discarding any thrown failure and leaving state untouched.
 */
package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.dismissSurvey() {
    runCatching {
        dismissSurveyUseCase()
    }
}

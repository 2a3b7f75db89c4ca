/*
 * Pairs privacy policy and survey results in that order for the collector; either may be null.
 */
package com.privadex.daltalor.features.main.home

import com.daltalor.model.network.Result

internal class HomeViewModelShouldShowSurveyOrPrivacyPolicyZip {

    suspend fun zip(
        showPrivacyPolicyResult: Result<*>?,
        showSurveyResult: Result<*>?
    ): Pair<Result<*>?, Result<*>?> =
        showPrivacyPolicyResult to showSurveyResult

}

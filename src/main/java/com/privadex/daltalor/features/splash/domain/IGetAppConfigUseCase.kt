/*
 * Contract for fetching the app's version details as a Result.
 */
package com.privadex.daltalor.features.splash.domain

import com.privadex.daltalor.features.splash.presentation.AppVersionUiModel

interface IGetAppConfigUseCase {

    suspend operator fun invoke(): Result<AppVersionUiModel>

}

/*
 * Turns a fetched app config into the version model for the splash screen. On success it first
 * caches the whole config as JSON in preferences.
 */
package com.privadex.daltalor.features.splash.domain

import com.google.gson.Gson
import com.privadex.daltalor.features.splash.data.SplashRepo
import com.privadex.daltalor.features.splash.presentation.AppVersionUiModel
import timber.log.Timber

class GetAppConfigUseCase(
    private val splashRepo: SplashRepo
) :
    IGetAppConfigUseCase {

    override suspend operator fun invoke(): Result<AppVersionUiModel> {
        // Result.map runs only on success, so a failed fetch passes through unchanged and nothing
        // is cached.
        return splashRepo.getAppConfig().map { it ->
            // Cache the raw config as JSON before mapping it to the UI model
            val configJson = Gson().toJson(it)
            splashRepo.sharedPreferences.saveString("CONFIG_DATA", configJson)
            Timber.d("version==${it.version}")
            // Only isMandatory equal to 1 marks the update as mandatory; 0 or any other value
            // gives false.
            AppVersionUiModel(it.version.toInt(), it.isMandatory == 1)
        }
    }

}

/*
 * Drives the splash screen: it loads app config and then picks the next destination. getAppConfig
 * wraps the use case in apiCall, shows failures on screen, and pushes the result to
 * appVersionObserver. navigateToApp pops the splash first, then reads stored flags in a coroutine
 * to choose between the main activity and the home fragment.
 */
package com.privadex.daltalor.features.splash.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.splash.data.SplashRepo
import com.privadex.daltalor.features.splash.domain.IGetAppConfigUseCase
import com.privadex.daltalor.features.splash.presentation.SplashUiEffect.NavigateToMainActivity
import kotlinx.coroutines.launch

class SplashViewModel(val splashRepo: SplashRepo, private val getAppConfigUseCase: IGetAppConfigUseCase) :
	MviViewModel<Any, Any, SplashUiEffect>(Any()) {

	val appVersionObserver = MutableLiveData<AppVersionUiModel>()

	fun getAppConfig() {
		apiCall { getAppConfigUseCase.invoke() }.apply {
			errorStrategy = ErrorStrategy.SCREEN
			// A retry calls getAppConfig again, so a fresh apiCall is built and run each time.
			onRetry = {
				getAppConfig()
			}
			onSuccess = {
				appVersionObserver.value = it
			}
		}.execute()
	}

	fun navigateToApp() {
		navigator.popBackStack()
		viewModelScope.launch {
			val accessToken = splashRepo.localDataMigrator.sharedPreferences
				.getString("ACCESS_TOKEN")
			// Either a non-empty access token or the guest flag counts as a session and takes the
			// main-activity path.
			if (accessToken.isNotEmpty() || splashRepo.localDataMigrator.sharedPreferences.getBoolean(
					"IS_GUEST_USER"
				)
			) {
				splashRepo.localDataMigrator.migrateData()
				// This flag is saved after the migration, so a later launch with no token or guest
				// flag still goes to the main activity instead of the home fragment.
				splashRepo.sharedPreferences.saveBoolean("is_go_home", true)
				sendSideEffect { NavigateToMainActivity }
			} else {
				val isGoHome = splashRepo.sharedPreferences.getBoolean("is_go_home")
				if (!isGoHome) {
					navigator.navigateWithAnimation(R.id.navigate_to_home_fragment, null)
				} else {
					sendSideEffect { NavigateToMainActivity }
				}
			}
		}
	}
}

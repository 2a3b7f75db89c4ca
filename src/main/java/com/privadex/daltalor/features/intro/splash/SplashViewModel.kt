/*
 * Loads the remote app config inside viewModelScope. It stores the config as JSON in shared
 * preferences, posts the version and mandatory flag to the fragment through LiveData, and sets the
 * onboarding flag.
 */
package com.privadex.daltalor.features.intro.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.intro.SplashRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashViewModel(val splashRepo: SplashRepo) :
    BaseViewModel<SplashRepo>(splashRepo) {

    val appVersionObserver = MutableLiveData<AppVersionResponse>()

    fun getAppConfig() {
        viewModelScope.launch {
            // The catch logs and ends a failing fetch without emitting, so no version is posted.
            val appConfigResponse = splashRepo.getAppConfig().catch { e -> Timber.e(e, "app_config fetch failed") }
            appConfigResponse.collect {
                // Null items from the flow are skipped, so nothing is stored or posted for them.
                if (it != null) {
                    Timber.d("app_config=====${it.arabicPrivacyPolicy}")

                    splashRepo.sharedPreference.saveString(
                        "CONFIG_DATA", Gson().toJson(it)
                    )

                    // The version is converted to Int. isMandatory equal to 1 becomes true, and
                    // any other value becomes false.
                    appVersionObserver.value = AppVersionResponse(
                        it.version.toInt(),
                        it.isMandatory == 1
                    )

                    // Written only while on_boarding is false. If onBoardingEnabled is false, true
                    // is saved and onboarding is skipped from then on. Once the flag is true,
                    // later fetches leave it unchanged.
                    if (splashRepo.sharedPreference.getBoolean("on_boarding").not())
                        splashRepo.sharedPreference.saveBoolean(
                            "on_boarding", it.onBoardingEnabled.not()
                        )
                    Timber.d("version==${it.version}")

                }
            }
        }
    }
}

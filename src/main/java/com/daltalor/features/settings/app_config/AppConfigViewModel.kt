/*
 * Loads and saves the app host setting in response to UI events, reporting progress through an
 * AppConfigState kept by the base view model. Each event starts a coroutine that sets isLoading,
 * calls the matching use case, then clears isLoading and records the outcome: the loaded host, or
 * isDataSaved after a save.
 */
package com.daltalor.features.settings.app_config

import androidx.lifecycle.viewModelScope
import com.daltalor.base.BaseViewModel
import com.daltalor.domain.usecases.app_config.IGetAppConfigUseCase
import com.daltalor.domain.usecases.app_config.ISetAppConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppConfigViewModel(
    private val getAppConfigUseCase: IGetAppConfigUseCase,
    private val setAppConfigUseCase: ISetAppConfigUseCase
) : BaseViewModel<AppConfigEvent, AppConfigState>() {

    override fun setInitialState(): AppConfigState = AppConfigState()

    override fun handleEvents(event: AppConfigEvent) {
        when(event) {
            is AppConfigEvent.LoadAppHost -> {
                viewModelScope.launch {
                    setState { copy(isLoading = true) }

                    val cfg = getAppConfigUseCase()
                    setState { copy(isLoading = false, host = cfg.host) }
                }
            }
            is AppConfigEvent.SaveAppHost -> {
                // Saving runs on Dispatchers.IO, so both setState calls here happen off the main
                // thread, while loading uses viewModelScope's main-thread default.
                viewModelScope.launch(Dispatchers.IO) {
                    setState { copy(isLoading = true) }

                    setAppConfigUseCase(event.appHost)
                    setState { copy(isLoading = false, isDataSaved = true) }
                }
            }
        }
    }
}

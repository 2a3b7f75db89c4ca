/*
 * Turns app-host screen actions into state changes: load reads the stored config, save writes the
 * entered host, and back navigates up. Load and save each set isLoading before their use case call
 * and clear it after, and a finished save also sets isDataSaved.
 */
package com.privadex.daltalor.features.appconfig.presentation

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.features.appconfig.domain.IGetApiConfigUseCase
import com.privadex.daltalor.features.appconfig.domain.ISetApiConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts from a default AppConfigUiState; updateState and navigator come from MviViewModel.
 */
internal class AppConfigViewModel(
    private val getAppConfigUseCase: IGetApiConfigUseCase,
    private val setAppConfigUseCase: ISetApiConfigUseCase
): MviViewModel<AppConfigUiState, AppConfigUiAction, Any>(AppConfigUiState()) {
    override fun handleActions(action: AppConfigUiAction) {
        when (action) {
            is AppConfigUiAction.LoadAppHostUi -> {
                viewModelScope.launch {
                    updateState { copy(
                        isLoading = true
                    ) }
                    val config = getAppConfigUseCase()
                    updateState { copy(
                        isLoading = false,
                        host = config.host
                    ) }
                }
            }
            is AppConfigUiAction.SaveAppHostUi -> {
                // Loading runs on viewModelScope's default dispatcher, but saving runs on
                // Dispatchers.IO.
                viewModelScope.launch(Dispatchers.IO) {
                    updateState { copy(
                        isLoading = true
                    ) }
                    setAppConfigUseCase(action.appHost)
                    // isDataSaved is set only after the set use case returns, and never by
                    // loading.
                    updateState { copy(
                        isLoading = false,
                        isDataSaved = true
                    ) }
                }
            }
            AppConfigUiAction.OnBackClick -> {
                navigator.navigateUp()
            }
        }
    }

}

/*
 * Hosts the app config screen in Compose. On first composition it sends one load event, then
 * collects the view model's state and passes it to the content composable. Save actions go to the
 * view model as events, while back and restart go to the navigator, which receives this fragment.
 */
package com.daltalor.features.settings.app_config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltalor.base.BaseComposeFragment
import com.daltalor.features.settings.app_config.composables.AppConfigContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AppConfigFragment : BaseComposeFragment() {

    private val viewModel: AppConfigViewModel by viewModel()
    private val navigator: IAppConfigFragment by inject()

    @Composable
    override fun FragmentContent() {
        // Request the stored host only once, also across recreation
        var isLoaded by rememberSaveable { mutableStateOf(false)}
        // The flag is set straight after sending, so later recompositions skip the event.
        if(!isLoaded){
            viewModel.setEvent(AppConfigEvent.LoadAppHost)
            isLoaded = true
        }

        // Collection pauses while the lifecycle is below started, so state is not consumed in the
        // background.
        val state by viewModel.viewState.collectAsStateWithLifecycle()

        // Save passes the entered text unchanged to the view model.
        AppConfigContent(
            state = state,
            saveHost = {
                viewModel.setEvent(
                    AppConfigEvent.SaveAppHost(it)
                )
            },
            navigateUp = {
                navigator.navigateUp(this)
            },
            restartApp = {
                navigator.restartApp(this)
            }
        )
    }
}

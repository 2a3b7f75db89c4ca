/*
 * Renders the app-host configuration screen from AppConfigUiState and sends user intents back
 * through onAction. A top bar sends back presses as OnBackClick, and a scrolling column shows the
 * host form once state carries a host. Saving the form sends SaveAppHostUi. A loading view is
 * added while isLoading is set, and a keyed effect reports a completed save through onDataSave.
 */
package com.privadex.daltalor.features.appconfig.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.privadex.daltalor.R
import com.privadex.daltalor.features.appconfig.presentation.AppConfigUiAction
import com.privadex.daltalor.features.appconfig.presentation.AppConfigUiState
import com.daltalor.design.designsystem.components.LoadingView
import com.daltalor.design.designsystem.components.top_app_bar.TextTopAppBar
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun AppConfigContent(
    state: AppConfigUiState,
    onAction: (AppConfigUiAction) -> Unit,
    onDataSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = LocalColors.current.backgroundSecondaryColor,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextTopAppBar(
            title = stringResource(id = R.string.app_name),
            showBack = true,
            onBackClick = { onAction.invoke(AppConfigUiAction.OnBackClick) },
        )
        // The inner column fills the remaining space, is padded, and scrolls vertically so the
        // form stays reachable when it is taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimensions.dp_20dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While host is null nothing is drawn here, so the form only appears once state
            // carries a host.
            state.host?.let {
                AppConfigForm(
                    appHost = it,
                    onSaveClick = {
                        onAction(AppConfigUiAction.SaveAppHostUi(it.inputValue))
                    }
                )
            }
        }
    }
    // LoadingView is emitted after the content as a sibling in the caller's layout, and only while
    // isLoading is true.
    if (state.isLoading) {
        LoadingView()
    }
    // This runs as an effect keyed on isDataSaved, so onDataSave is invoked once each time it
    // becomes true.
    LaunchedEffect(state.isDataSaved) {
        if (state.isDataSaved) {
            // onDataSave is passed in separately from onAction, so the caller decides what follows
            // a save.
            onDataSave()
        }
    }
}

/*
 * Draws the app-config screen from an AppConfigState: a header with a back arrow, a scrollable
 * form, a loading view while isLoading is true, and a single call to onDataSaved once a save has
 * finished. Callers pass back the clicks and the entered host through the three lambdas, and the
 * state tells this screen what to show.
 */
package com.daltalor.features.settings.app_config.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.daltalor.design.designsystem.components.LoadingView
import com.daltalor.design.designsystem.components.top_app_bar.TextTopAppBar
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.features.settings.app_config.AppConfigState

@Composable
fun AppConfigContent(
    state: AppConfigState,
    onSave: (String) -> Unit,
    onBackClick: () -> Unit,
    onDataSaved: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.backgroundSecondaryColor, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        TextTopAppBar(
            title = stringResource(Strings.toolbar_title__app_config),
            withBackArrow = true,
            onBackClick = onBackClick
        )

        // form
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimensions.dp_20dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While host is null the form area stays empty. On save, the first entry's inputState
            // becomes text, with null turned into an empty string, so onSave always gets a
            // non-null String.
            state.host?.let { host ->
                AppConfigForm.Content(appHost = host, onSaveClick = { onSave(it.first().inputState?.toString().orEmpty()) })
            }
        }
    }

    // The loading view is added next to the screen content rather than replacing it, so the form
    // stays composed while a load or save is running.
    if (state.isLoading) {
        LoadingView()
    }

    // This runs as an effect once each time isDataSaved becomes true, not on every
    // recomposition.
    if (state.isDataSaved) {
        // Keyed on Unit, the effect does not restart while isDataSaved stays true. It only runs
        // again if isDataSaved becomes false, which removes this branch, and then true again.
        LaunchedEffect(Unit) {
            onDataSaved()
        }
    }
}

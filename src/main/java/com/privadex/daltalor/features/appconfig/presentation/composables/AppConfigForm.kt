/*
 * Renders a form for setting the app's base URL: an input field seeded from appHost, a guide text
 * and a full-width save button. The field's state is held here and survives configuration changes.
 * Pressing save hands that state object itself to onSaveClick, so the caller reads whatever the
 * field holds at that moment. The guide text shows appHost, or a fixed sample URL when appHost is
 * empty.
 */
package com.privadex.daltalor.features.appconfig.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.components.inputFields.AppInputField
import com.daltalor.design.designsystem.components.inputFields.state.InputFieldState
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * A section containing the base URL input, a guide text and the save button.
 */
@Composable
fun AppConfigForm(
    appHost: String,
    onSaveClick: (InputFieldState) -> Unit,
    modifier: Modifier = Modifier
) {
    // No keys are passed, so appHost is read only when the state is first created; if appHost
    // changes later, the field keeps the user's text. The companion saver lets the state be stored
    // and restored across recreation.
    val baseUrlFieldState = rememberSaveable(
        saver = InputFieldState.Companion,
        init = { InputFieldState(initialValue = appHost) }
    )

    // The caller's modifier applies only to this outer column; the children build their own
    // modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the same baseUrlFieldState that the save button passes to onSaveClick, which
        // ties the saved value to this field.
        AppInputField(
            inputFieldState = baseUrlFieldState,
            label = stringResource(id = R.string.app_config_enter_base_url),
            placeholder = ""
        )

        // Spacer
        Spacer(modifier = Modifier.height(Dimensions.dp_15dp))

        // Instruction Text for user guidance
        Text(
            text = stringResource(
                id = R.string.app_config_guide_text,
                appHost.ifEmpty {
                    "https://api.storefront.example"
                }
            ),
            style = LocalTypographies.current.regular14sp,
            color = LocalColors.current.textDescriptionColor
        )

        // Spacer
        Spacer(modifier = Modifier.height(Dimensions.dp_40dp))

        // Primary Button
        Buttons.Primary(
            text = R.string.app_config_save_and_continue,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSaveClick.invoke(baseUrlFieldState) }
        )
    }
}

/*
 * Builds a settings form with one text field for the app host, a line describing which host is in
 * use, and a save button. The field list is created once from the incoming host and kept in
 * saveable state. The save button is enabled only while every field in the form state reports
 * valid, and a click hands the current field list to the caller.
 */
package com.daltalor.features.settings.app_config.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.template.form.Form
import com.daltalor.design.designsystem.template.form.FormState
import com.daltalor.design.designsystem.template.form.inputField.InputField
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.features.R

object AppConfigForm {

    @Composable
    fun Content(
        appHost: String,
        onSaveClick: (fields: List<InputField>) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val context = LocalContext.current
        // Held with plain remember, so a new FormState is created after recreation while the field
        // list below is restored.
        val formStateState: MutableState<FormState> = remember { mutableStateOf(FormState()) }
        val isSavedEnabledState: State<Boolean> = remember {
            // Recomputes only when state read here changes. Kotlin's all returns true for an empty
            // list, so a FormState with no fields leaves the button enabled.
            derivedStateOf { formStateState.value.fields.all { it.isValid } }
        }

        // Has no keys, so the appHost value seen on first composition seeds the field. A later
        // appHost argument does not rebuild the list, though it still changes the description
        // text.
        val inputFields = rememberSaveable {
            mutableStateOf(
                value = listOf(
                    InputField(
                        hint = context.getString(R.string.txt_app_config_app_host_label),
                        inputFieldType = InputType.TEXT,
                        label = context.getString(R.string.txt_app_config_app_host_label),
                        value = appHost
                    ),
                )
            )
        }

        // Falls back to the default host when none is configured
        val hostName = if (appHost.isEmpty()) "https://api.host.example" else appHost
        // The fallback host only feeds the description below. The field itself keeps appHost, so
        // an empty host shows an empty field.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Form(modifier = Modifier, formState = formStateState.value, inputFields = inputFields.value)
            Spacer(modifier = Modifier.height(Dimensions.dp_15dp))

            Text(
                text = stringResource(R.string.txt_app_config_app_host_description, hostName),
                color = LocalColors.current.textDescriptionColor,
                style = LocalTypographies.current.regular14sp
            )

            Spacer(modifier = Modifier.height(Dimensions.dp_40dp))
            /******************************************************************************
             *  SAVE CHANGES
             *****************************************************************************/

            Buttons.Primary(
                modifier = Modifier.fillMaxWidth(),
                label = R.string.txt_app_config_save_config,
                enabled = isSavedEnabledState.value,
                onClick = remember(inputFields, onSaveClick) {
                    {
                        // Reads inputFields.value at click time, so the caller gets the list as it
                        // is when pressed, not as it was when the lambda was remembered.
                        onSaveClick(inputFields.value)
                    }
                }
            )
        }
    }
}

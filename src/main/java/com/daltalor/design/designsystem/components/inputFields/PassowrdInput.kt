/*
 * Renders a single-line filled password field whose text stays masked until the user taps an eye
 * button. A remembered Boolean state inside PasswordInputField drives both the visual
 * transformation and the trailing icon, so each tap recomposes the field with the other mask and
 * icon. The caller owns the text value, and any edit longer than maxLength is dropped before it
 * reaches the caller.
 */
package com.daltalor.design.designsystem.components.inputFields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.daltalor.design.designsystem.foundation.icons.DaltalorIcons
import com.daltalor.design.designsystem.foundation.inputFields.InputField
import com.daltalor.design.designsystem.foundation.inputFields.TextInputsTransformations
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig

/**
 * When visibility is true the text is shown unchanged; when false the password mask is applied.
 */
private val transformation: @Composable (Boolean) -> VisualTransformation = { visibility -> if(visibility){ TextInputsTransformations.none } else { TextInputsTransformations.password } }

/**
 * Takes the MutableState itself rather than its value, so the button can flip the shared flag in
 * place.
 */
private val trailingIcon =
    @Composable { visibility: MutableState<Boolean> ->
        IconButton(onClick = { visibility.value = !visibility.value }) {
            // Shows eyeLash while the text is visible and eye while it is masked.
            Icon(
                if (visibility.value) DaltalorIcons.eyeLash.getVectorDrawable() else DaltalorIcons.eye.getVectorDrawable(),
                contentDescription = null
            )
        }
    }

@Composable
fun PasswordInputField(
    value: String,
    label: String?     = null,
    supportingText : String? = null,
    modifier : Modifier?= Modifier,
    onValueChange : (String) -> Unit,
    placeholder: String?     = null,
    isEnabled : Boolean = true,
    maxLength: Int = 5
) {
    // Starts masked; remember keeps the flag across recompositions, but it resets to hidden when
    // the field leaves composition.
    val visibility = remember { mutableStateOf(false) }

    // With maxLength 5, typing a sixth character gives a 6-character string that is ignored, so
    // value keeps its 5 characters.
    InputField(
        modifier = modifier?.then(Modifier.fillMaxWidth())!!,
        value = value,
        onValueChange = { if (it.length <= maxLength) onValueChange(it) },
        inputFieldType = InputFieldType.FILLED,
        inputFieldConfig = InputFieldConfig(
            label = label,
            helperText = supportingText,
            placeholder = placeholder,
            singleLine = true,
            enabled = isEnabled,
            transformation = transformation(visibility.value),
            keyboardOptions =   KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Password
            ),
            leadingIcon = null,
            trailingIcon = { trailingIcon(visibility) },

        )
    )
}

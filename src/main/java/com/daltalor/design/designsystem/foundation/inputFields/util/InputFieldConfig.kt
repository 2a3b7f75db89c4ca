package com.daltalor.design.designsystem.foundation.inputFields.util

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

import com.daltalor.design.designsystem.foundation.inputFields.TextInputsTransformations

/**
 * Shared configuration for all input fields.
 */
data class InputFieldConfig(
    val label: String? = null,
    val placeholder: String? = "",
    val helperText: String? = null,
    val singleLine: Boolean = true,
    val maxLines: Int = Int.MAX_VALUE,
    val minLines: Int = 1,
    val readOnly: Boolean = false,
    val enabled: Boolean = true,
    val transformation: VisualTransformation = TextInputsTransformations.none,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val disabledAlpha: Float = 0.38f,
    val errorMaxLines: Int = 1,
    /**
     * Optional trailing icon composable.
     */
    val trailingIcon: (@Composable () -> Unit)? = null,
    /**
     * Optional leading icon composable.
     */
    val leadingIcon: (@Composable () -> Unit)? = null,
)

package com.daltalor.design.designsystem.foundation.inputFields.inputs

import androidx.compose.runtime.Composable

// Sample content showing a filled input field with placeholder text
internal val filledInputFieldSample: @Composable () -> Unit = {
    FilledInputField("test", {})
}

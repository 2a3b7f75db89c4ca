/*
 * Groups the colours a text input uses in one state with the matching State value; @Immutable
 * tells Compose instances never change.
 */
package com.daltalor.design.designsystem.foundation.inputFields.util

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class TextInputStateColors(
    val textColor: Color,
    val focusTextColor: Color,
    val placeHolderColor: Color,
    val labelColor: Color,
    val borderColor: Color,
    val focusBorderColor: Color,
    val helperColor: Color,
    val iconColor: Color,
    val state: State,
)

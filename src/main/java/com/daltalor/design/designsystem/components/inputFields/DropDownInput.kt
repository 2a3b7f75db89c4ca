/*
 * Renders a read-only outlined text field that works as a tap target for choosing a value. The
 * inner field is disabled, so it can't be typed into, while a clickable modifier on the full-width
 * wrapper sends taps to onClick. The shown text changes only when the caller passes a new text.
 */
package com.daltalor.design.designsystem.components.inputFields

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.daltalor.design.R
import com.daltalor.design.designsystem.foundation.inputFields.TextInputs

/**
 * Disabling the field and passing disabledAlpha as 1f go together, and onValueChange is a no-op.
 * The null indication means a tap draws no ripple.
 */
@Composable
fun DropDownInput(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    supportingText: String? = null,
    onClick: () -> Unit
) = TextInputs.OutlinedInputField(
    modifier = modifier.fillMaxWidth().clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = true,
        onClick = onClick
    ),
    value = text,
    label = label,
    onValueChange = {},
    supportingText = supportingText,
    enabled = false,
    disabledAlpha = 1f,
    trailingIcon = {
        Image(
            painter = painterResource(id = R.drawable.ic_down),
            contentDescription = null
        )
    }
)

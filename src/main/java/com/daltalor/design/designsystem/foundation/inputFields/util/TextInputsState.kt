/*
 * Builds TextInputStateColors for the normal and error states from the LocalColors scheme. Each
 * function reads the current scheme and caches the result with remember, so recompositions reuse
 * it until a key colour changes.
 */
package com.daltalor.design.designsystem.foundation.inputFields.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

object TextInputsState {
    @Composable
    fun normal():TextInputStateColors{
        val colors = LocalColors.current
        // The object is rebuilt only when inputFieldTextColor, inputFieldBorderColor or
        // primaryColor changes; placeHolderColor and labelColor keep the values read at the last
        // rebuild.
        return remember(
            LocalColors.current.inputFieldTextColor,
            LocalColors.current.inputFieldTextColor,
            LocalColors.current.inputFieldBorderColor,
            LocalColors.current.inputFieldBorderColor,
            LocalColors.current.primaryColor,
            LocalColors.current.primaryColor
            ){
            // Focused and unfocused text and border colours are equal here, so focus changes no
            // colour in the normal state.
            TextInputStateColors(
                textColor = colors.inputFieldTextColor,
                focusTextColor = colors.inputFieldTextColor,
                placeHolderColor = colors.placeHolderColor,
                labelColor = colors.labelColor,
                borderColor = colors.inputFieldBorderColor,
                focusBorderColor = colors.inputFieldBorderColor,
                helperColor = colors.primaryColor,
                iconColor = colors.primaryColor,
                state = com.daltalor.design.designsystem.foundation.inputFields.util.State.NORMAL
            )
        }
    }
    @Composable
    fun error():TextInputStateColors{
        val colors = LocalColors.current
        // Keyed only on labelColor and errorColor; a change to placeHolderColor alone keeps the
        // cached object.
        return remember(
            LocalColors.current.labelColor,
            LocalColors.current.errorColor,
            LocalColors.current.errorColor,
            LocalColors.current.errorColor,
            LocalColors.current.errorColor,
            LocalColors.current.errorColor
            ){
            // Unfocused text keeps labelColor while focused text, borders, helper and icon all
            // take errorColor.
            TextInputStateColors(
                textColor = colors.labelColor,
                focusTextColor = colors.errorColor,
                placeHolderColor = colors.placeHolderColor,
                labelColor = colors.labelColor,
                borderColor = colors.errorColor,
                focusBorderColor = colors.errorColor,
                helperColor = colors.errorColor,
                iconColor = colors.errorColor,
                state = com.daltalor.design.designsystem.foundation.inputFields.util.State.ERROR
            )
        }
    }
}

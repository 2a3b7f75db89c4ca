/*
 * Renders a labelled, bordered Material 3 text field whose text is owned by the caller: each edit
 * goes to onValueChange, and the field shows whatever value is passed back in. A label and a gap
 * sit above a row that holds an optional leading section and the TextField. A local focus flag,
 * set by the field's focus callback, works with the error state in the colour set to pick the
 * border colour. Keyboard Done and Next actions drive the focus manager, and the row can be forced
 * to a left-to-right layout.
 */
package com.daltalor.design.designsystem.foundation.inputFields.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig
import com.daltalor.design.designsystem.foundation.inputFields.util.State
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputStateColors
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputsState
import com.daltalor.design.designsystem.foundation.inputFields.util.filledInputFieldColors
import com.daltalor.design.designsystem.foundation.inputFields.util.filledLabel
import com.daltalor.design.designsystem.foundation.inputFields.util.placeholder
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * The colors default is computed from inputFieldConfig. A null or empty helperText gives
 * TextInputsState.normal(), and any other text gives TextInputsState.error(). So a helper message
 * alone switches the field to its error look unless colors is passed in.
 */
@Composable
fun FilledInputField(
    value: String,
    onValueChange: (String) -> Unit,
    inputFieldConfig: InputFieldConfig = InputFieldConfig(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextInputStateColors = if (inputFieldConfig.helperText.isNullOrEmpty()) TextInputsState.normal() else TextInputsState.error(),
    textStyle: TextStyle = LocalTypographies.current.medium16sp,
    leadingSection: @Composable (() -> Unit)? = null,
    respectLayoutDirection: Boolean = true
) {
    // The flag starts false, and only onFocusChanged below changes it. Its only effect is on the
    // border colour.
    var isFocused by remember {
        mutableStateOf(false)
    }
    // It is read during composition so the keyboard action lambdas can move and clear focus later.
    val focus = LocalFocusManager.current
    val componentRequester = remember {
        FocusRequester()
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is outside the content lambda, so the forced left-to-right layout below does
        // not apply to it.
        filledLabel(inputFieldConfig.label, colors)
        Spacer(modifier = Modifier.height(Dimensions.dp_7dp))
        // The row is held in a lambda so it can be emitted either inside or outside the
        // layout-direction override without being written twice.
        val content: @Composable () -> Unit = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                leadingSection?.invoke()
                Spacer(modifier = Modifier.height(Dimensions.dp_10dp))
                // The border brush follows a fixed order: error state first, then focus, then the
                // plain border colour. For example, a focused field in State.ERROR still draws
                // helperColor. isError comes from the same state. Done moves focus out and then
                // clears it, while Next moves focus to the next focusable.
                TextField(
                    value = value,
                    onValueChange = {
                        onValueChange.invoke(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(componentRequester)
                        .shadow(
                            elevation = Dimensions.dp_0dp,
                            shape = RoundedCornerShape(Dimensions.dp_8dp),
                            clip = true,
                            ambientColor = Color.Gray,
                            spotColor = Color.Gray
                        )
                        .border(
                            width = Dimensions.dp_1dp,
                            brush = SolidColor(if (colors.state == State.ERROR) colors.helperColor else if (isFocused) colors.focusBorderColor else colors.borderColor),
                            shape = RoundedCornerShape(Dimensions.dp_8dp),
                        )
                        .onFocusChanged {
                            // Each focus change writes the flag, which recomposes the field and
                            // picks the border brush again.
                            isFocused = it.isFocused
                        },
                    enabled = inputFieldConfig.enabled,
                    readOnly = inputFieldConfig.readOnly,
                    textStyle = textStyle,
                    label = null,
                    placeholder = { inputFieldConfig.placeholder?.let { placeholder(it, colors) } },
                    leadingIcon = inputFieldConfig.leadingIcon,
                    trailingIcon = inputFieldConfig.trailingIcon,
                    prefix = null,
                    suffix = null,
                    supportingText = null,
                    isError = colors.state == State.ERROR,
                    visualTransformation = inputFieldConfig.transformation,
                    keyboardOptions = inputFieldConfig.keyboardOptions,
                    keyboardActions = KeyboardActions(onDone = {
                        focus.moveFocus(FocusDirection.Exit)
                        focus.clearFocus(false)
                    }, onNext = {
                        focus.moveFocus(FocusDirection.Next)
                    }),
                    singleLine = inputFieldConfig.singleLine,
                    maxLines = inputFieldConfig.maxLines,
                    minLines = inputFieldConfig.minLines,
                    interactionSource = interactionSource,
                    colors = filledInputFieldColors(
                        colors,
                        inputFieldConfig.disabledAlpha
                    ),
                )
            }
        }
        // When this is false, the layout direction is set to Ltr for the row only. The leading
        // section, icons and text then lay out left to right even in a right-to-left context.
        if (!respectLayoutDirection) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                content()
            }
        } else {
            // In the default path, the row inherits the caller's layout direction.
            content()
        }
    }
}

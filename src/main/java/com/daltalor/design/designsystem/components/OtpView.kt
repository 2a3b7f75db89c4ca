/*
 * Renders a one-time-code input as a row of boxed cells backed by one tiny text field that takes
 * all keyboard input. OtpView keeps the code in a caller-owned MutableState. OtpTextField appends
 * digits to it, a key listener removes the last digit on backspace, and each OtpCell reads one
 * character to draw a digit, a dash or a blinking cursor. Reaching the given length calls
 * onComplete and hides the soft keyboard.
 */
package com.daltalor.design.designsystem.components

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.color_scheme.PastelGray
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws one boxed cell of the code.
 */
@Composable
fun OtpCell(
    modifier: Modifier,
    value: String,
    isCursorVisible: Boolean = false
) {
    val scope = rememberCoroutineScope()
    val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }

    // Blinks the cursor by toggling the symbol every 350 ms while the cell is active
    LaunchedEffect(cursorSymbol, isCursorVisible) {
        // Each toggle changes cursorSymbol, a key of this effect, so the effect restarts and
        // schedules the next toggle, which keeps the blink going; an inactive cell schedules
        // nothing.
        if (isCursorVisible) {
            scope.launch {
                delay(350)
                setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
            }
        }
    }
    Box(
        modifier = modifier
            .border(
                width = Dimensions.dp_1dp,
                brush = SolidColor(PastelGray),
                shape = MaterialTheme.shapes.small
            )
            .background(Color.Transparent, shape = RectangleShape)
    ) {
        // The cursor case is checked first, so the active cell shows the blink symbol instead of
        // the dash even though its value is empty.
        val text = when {
            isCursorVisible -> {
                Pair(
                    cursorSymbol,
                    MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.onSecondary),
                )
            }
            value.isEmpty() -> {
                Pair(
                    "-",
                    MaterialTheme.typography.titleLarge.copy(color = PastelGray),
                )
            }
            else -> {
                Pair(
                    value,
                    MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.onSecondary),
                )
            }
        }

        Text(
            text = text.first,
            modifier = Modifier.align(Alignment.Center),
            style = text.second
        )
    }
}

@Composable
fun OtpTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit
) {
    // Fully transparent field: it only receives keyboard input, the cells show the value
    val colors = TextFieldDefaults.colors(
        focusedTextColor = Color.Transparent,
        unfocusedTextColor = Color.Transparent,
        disabledTextColor = Color.Transparent,
        errorTextColor = Color.Transparent,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = Color.Unspecified,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    TextField(
        modifier = modifier,
        colors = colors,
        value = value,
        onValueChange = { onValueChange(it) },
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
    )
}

/**
 * The caller owns code and can read or reset it; length sets both the number of cells and the
 * completion point.
 */
@ExperimentalComposeUiApi
@Composable
fun OtpView(
    modifier: Modifier = Modifier,
    code: MutableState<String>,
    length: Int = 4,
    onComplete: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Focus is requested only when the code is not already full, so a completed code does not
    // refocus the field.
    LaunchedEffect(focusRequester) {
        if (code.value.length != length) {
            delay(200)
            focusRequester.requestFocus()
        }
    }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The field is 1 dp and transparent, so users tap the cells instead, and each cell's click
        // handler refocuses this field.
        OtpTextField(
            modifier = Modifier
                .size(Dimensions.dp_1dp)
                .focusRequester(focusRequester)
                .onKeyEvent {
                    // Backspace is handled here because onValueChange ignores any value that is
                    // not longer than the current code. Only key-up is handled, so one press
                    // removes one digit, and on an empty code false lets the event pass on.
                    if (it.type == KeyEventType.KeyUp && it.key == Key.Backspace) {
                        if (code.value.isNotEmpty()) {
                            code.value = code.value.dropLast(1)
                            return@onKeyEvent true
                        }
                    }
                    false
                },
            value = code.value,
            onValueChange = { value ->
                if (TextUtils.isDigitsOnly(value)) {
                    // With length 4 and code "12", typing 3 gives "123", which is longer and
                    // within 4, so it is stored. A pasted "12345" is dropped, and input with
                    // non-digits is ignored entirely.
                    if (value.length <= length && value.length > code.value.length) {
                        code.value = value
                    }
                    // This checks the incoming value, so "1234" is stored above first and then
                    // triggers onComplete and closes the keyboard.
                    if (value.length == length) {
                        onComplete()
                        keyboard?.hide()
                    }
                }
            }
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimensions.dp_15dp),
            verticalAlignment = Alignment.Top
        ) {
            // Only the cell whose index equals the code length shows the cursor, which is the next
            // empty one. With all 4 digits entered no index reaches 4, so no cursor is drawn, and
            // getOrNull gives an empty value for cells past the end.
            repeat(length) { index ->
                OtpCell(
                    modifier = Modifier
                        .size(Dimensions.dp_69dp)
                        .clickable {
                            focusRequester.requestFocus()
                            keyboard?.show()
                        },
                    value = code.value.getOrNull(index)?.toString() ?: "",
                    isCursorVisible = code.value.length == index,
                )
            }
        }
    }
}

/*
 * Shows a read-only filled text field holding a date string the caller supplies, with a calendar
 * icon that opens a Material 3 date picker dialog. A saveable boolean tracks whether the dialog is
 * open, so it survives configuration changes. Typing never changes the text. The dialog's OK
 * button is the only output: it passes the chosen date as epoch milliseconds to onValueChange, and
 * the caller must then pass back a new value.
 */
package com.daltalor.design.designsystem.components.inputFields

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.daltalor.design.designsystem.foundation.inputFields.InputField
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig

/**
 * The value is shown exactly as given, and the reported millis are never formatted here, so
 * converting between the two is up to the caller.
 */
@SuppressLint("UnrememberedMutableState") // TODO: use ButtonFieldCard to open the dialog when it is selected
@Composable
fun DateInputField(
    modifier: Modifier = Modifier,
    label: String?,
    placeholder: String? = null,
    value: String, // TODO({Change for LocalDate});
    supportingText: String? = null,
    onValueChange: (Long) -> Unit
) {

    //Show the date picker
    var openDatePickerDialog by rememberSaveable { mutableStateOf(false) }


    // The empty onValueChange and readOnly together mean the text only changes when the caller
    // recomposes with a new value.
    InputField(
        value = value,
        onValueChange = {},
        inputFieldConfig = InputFieldConfig(
            label = label,
            placeholder = placeholder,
            helperText = supportingText,
            enabled = true,
            trailingIcon = {
                IconButton(
                    onClick = {
                        openDatePickerDialog = true
                    },
                ) {
                    // Tapping this icon is the only thing that sets the open flag.
                    Icon(
                        imageVector = Icons.Filled.CalendarToday,
                        contentDescription = "Localized description",
                    )
                }
            },
            readOnly = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            )
        ),
        inputFieldType = InputFieldType.FILLED,
        modifier = modifier.fillMaxWidth()
    )

    // The picker state is created inside this branch, so it is dropped when the dialog closes.
    // Each opening starts with no selection, not the current value.
    if(openDatePickerDialog) {
        //Init the datePickerState
        val datePickerState: DatePickerState = rememberDatePickerState()
        // With derivedStateOf, the OK button recomposes only when the selection switches between
        // null and set, not on every change of day.
        val confirmEnabled by remember {
            derivedStateOf { datePickerState.selectedDateMillis != null }
        }

        // Outside tap, Cancel and OK all clear the flag, but only OK reports a date.
        DatePickerDialog(
            onDismissRequest = {
                openDatePickerDialog = false
            },
            confirmButton = {
                TextButton(
                    enabled = confirmEnabled,
                    onClick = {
                        openDatePickerDialog = false
                        datePickerState.selectedDateMillis?.let { onValueChange.invoke(it) }
                    }
                ) {
                    Text("OK")
                }

            },
            dismissButton = {
                TextButton(
                    onClick = {
                        openDatePickerDialog = false
                    }
                ) {
                    Text("Cancel")
                }
            },

            ) {
            // DatePicker writes the pick into datePickerState, which the confirm button reads.
            DatePicker(state = datePickerState)
        }
    }
}

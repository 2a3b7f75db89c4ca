/*
 * Wraps a nullable epoch-millisecond timestamp as a form field of type InputField<Long>. When
 * visibilityState is true, it renders a date input. The input's text is inputState formatted as
 * yyyy-MM-dd, and its supporting text is the current validation error. A picked timestamp is
 * handed only to onDateSelected.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daltalor.design.designsystem.components.inputFields.DateInputField
import com.daltalor.util.UiText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
class DateInputField(
    private val initialValue: Long?,
    private val initialError: UiText?,
    private val isVisible: Boolean,
    private val onDateSelected: (timestamp: Long) -> Unit,
    override val title: String?,
    override val name: String,
    override val placeholder: String?,
    override val skipInitialValidation: Boolean
) : InputField<Long>(initialValue, initialError, isVisible) {
    @Composable
    override fun Content(isLastItem: Boolean) {
        // When the field is hidden, nothing is composed, not even the label.
        if (visibilityState) {
            DateField()
        }
    }

    @Composable
    fun DateField() {
        // Without a selected date the field stays empty so the placeholder is shown
        val timestamp: Long? = inputState
        var date: String = ""
        // Any exception while building or formatting the date leaves the text empty instead of
        // failing the composition.
        try {
            val time = timestamp?.let { Date(it) }
            // Formatting follows the device's default locale and time zone, so 0L shows as
            // 1970-01-01 when that zone is UTC.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            date = if (time != null) format.format(time) else ""
        } catch (error: Exception) {
            date = ""
        }

        // The displayed text is never written back to inputState.
        DateInputField(
            modifier = Modifier.wrapContentHeight(),
            label = title,
            placeholder = placeholder,
            value = date,
            supportingText = validationErrorState?.asString(),
            onValueChange = {
                onDateSelected(it)
            }
        )
    }
}

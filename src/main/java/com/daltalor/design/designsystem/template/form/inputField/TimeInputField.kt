/*
 * Declares a parcelable input field whose value is a Pair<Int, Int> time, with an optional allowed
 * range and a callback for a selected time. It renders TimeField only while visibilityState is
 * true.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize

import com.daltalor.util.UiText

@Parcelize
class TimeInputField(
    val initialValue: Pair<Int, Int>?,
    val allowedTimeRange: Pair<Int, Int>?,
    override val title: String?,
    override val name: String,
    override val placeholder: String?,
    val initialError: UiText?,
    override val skipInitialValidation: Boolean,
    val isVisible: Boolean,
    val onTimeSelected: (Pair<Int, Int>) -> Unit
) : InputField<Pair<Int, Int>>(initialValue, initialError, isVisible) {
    /**
     * isLastField is ignored here, unlike text fields, which use it for keyboard options.
     */
    @Composable
    override fun Content(isLastField: Boolean) {
        if (visibilityState) {
            TimeField()
        }
    }

    @Composable
    fun TimeField() {

    }
}

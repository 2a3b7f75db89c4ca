/*
 * Holds a GeneralListItem choice as a form field. When visibilityState is true, it renders a
 * drop-down input showing the selected item's value, or empty text with no selection, with the
 * validation error as supporting text. Taps go straight to onDropDownClick, and nothing here
 * changes inputState.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.runtime.Composable
import com.daltalor.design.designsystem.components.inputFields.DropDownInput
import com.daltalor.design.models.GeneralListItem
import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
class DropDownInputField(
    private val initialValue: GeneralListItem?,
    private val initialError: UiText?,
    private val isVisible: Boolean,
    val onDropDownClick: () -> Unit,
    override val title: String?,
    override val name: String,
    override val placeholder: String?,
    override val skipInitialValidation: Boolean
) : InputField<GeneralListItem>(
    initialValue = initialValue,
    initialError = initialError,
    isVisible = isVisible
) {
    @Composable
    override fun Content(isLastItem: Boolean) {
        // When the field is hidden, no drop-down is composed.
        if (visibilityState) {
            DropDownField()
        }
    }

    @Composable
    fun DropDownField() {
        // A missing title shows as empty text. The field shows the selected item's value; picking
        // is left to onDropDownClick.
        DropDownInput(
            label = title ?: "",
            text = inputState?.value.orEmpty(),
            supportingText = validationErrorState?.asString(),
            onClick = onDropDownClick
        )
    }
}

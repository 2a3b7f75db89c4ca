/*
 * Adds no behaviour of its own: initial value, error and visibility go to TextInputField, and this
 * class supplies only title, name, a non-null placeholder and the validation flag.
 */
package com.daltalor.design.designsystem.template.form.inputField

import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
class EmailTextInputField(
    private val initialValue: String?,
    private val initialError: UiText?,
    private val isVisible: Boolean,
    override val title: String?,
    override val name: String,
    override val placeholder: String,
    override val skipInitialValidation: Boolean
) : TextInputField(
    initialValue, initialError, isVisible
)

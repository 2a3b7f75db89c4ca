/*
 * Parcelable text field that hands its initial value, error and visibility to TextInputField and
 * provides the title, name, placeholder and skip flag that InputField requires.
 */
package com.daltalor.design.designsystem.template.form.inputField

import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
class GeneralTextInputField(
    private val initialValue: String? = null,
    private val initialError: UiText? = null,
    private val isVisible: Boolean = true,
    override val title: String?,
    override val name: String,
    override val placeholder: String,
    override val skipInitialValidation: Boolean,
) : TextInputField(
    initialValue = initialValue,
    initialError = initialError,
    isVisible = isVisible,
)

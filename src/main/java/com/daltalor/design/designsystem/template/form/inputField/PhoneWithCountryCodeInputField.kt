package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

import com.daltalor.design.designsystem.components.inputFields.phone_with_country_code.countryCodePicker.PhoneCountryCodeInputField
import com.daltalor.design.models.PhoneWithCountryInfo
import com.daltalor.util.UiText

import kotlinx.parcelize.Parcelize

/**
 * Phone field whose state pairs a country code with the number.
 */
@Parcelize
class PhoneWithCountryCodeInputField(
    override val initialValue: PhoneWithCountryInfo? = null,
    override val isVisible: Boolean = true,
    override val initialError: UiText? = null,
    override val title: String?,
    override val name: String,
    val placeholder: String?,
    override val skipInitialValidation: Boolean = false,
) : InputField<PhoneWithCountryInfo>(initialValue, initialError, isVisible) {

    @Composable
    override fun Content(isLastField: Boolean) {

        // Hidden fields return before the picker is composed, so none of its callbacks are
        // registered.
        if (!visibilityState) {
            return
        }

        PhoneField(getKeyBoardOption(isLastField))
    }

    @Composable
    fun PhoneField(
        keyboardOption: KeyboardOptions,
    ) {
        // With no state yet, the picker shows "eg" and typed numbers are not kept:
        // inputState?.copy yields null, so null is stored until a country change creates a state.
        PhoneCountryCodeInputField(
            number = inputState?.phoneNumber ?: "",
            errorMessage = validationErrorState?.asString(),
            title = title,
            countryCode = inputState?.code ?: "eg",
            onNumberChange = { field ->
                toggleHelper()
                setInputState(inputState?.copy(phoneNumber = (field)))
                disableInitialValueSkip()
            },
            onInputFieldStateChanged = {
                // Keep the typed number when the country changes
                setInputState(it.copy(phoneNumber = inputState?.phoneNumber))
            },
            keyboardOptions = keyboardOption,
            modifier = Modifier
                .onFocusChanged {
                    hasFocusState = !it.hasFocus
                }
                .wrapContentHeight(),
        )
    }

}

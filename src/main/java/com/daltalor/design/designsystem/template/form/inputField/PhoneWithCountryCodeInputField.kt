/*
 * Renders a parcelable form field that pairs a country code picker with a phone number input,
 * holding both in one PhoneWithCountryInfo state from its InputField base. Content returns early
 * when hidden; otherwise PhoneField lets typing and country changes each rebuild that state from
 * its current value.
 */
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

@Parcelize
class PhoneWithCountryCodeInputField(
    private val initialValue: PhoneWithCountryInfo? = null,
    private val isVisible: Boolean = true,
    private val initialError: UiText? = null,
    override val title: String?,
    override val name: String,
    override val placeholder: String?,
    override val skipInitialValidation: Boolean = false,
) : InputField<PhoneWithCountryInfo>(initialValue, initialError, isVisible) {

    @Composable
    override fun Content(isLastField: Boolean) {

        // A hidden field composes nothing.
        if (!visibilityState) {
            return
        }

        // Keyboard options depend on whether this is the last field of the form.
        PhoneField(getKeyBoardOption(isLastField))
    }

    /**
     * Only typed edits call toggleHelper and disableInitialValueSkip; a country change swaps in
     * the picker's info and carries the current number over, so "5551234" survives a switch to
     * another country.
     */
    @Composable
    fun PhoneField(
        keyboardOption: KeyboardOptions,
    ) {
        // With no state yet, the picker shows "eg", and a typed number starts a state with the
        // Egypt defaults until a country change replaces them.
        PhoneCountryCodeInputField(
            value = inputState?.phoneNumber ?: "",
            label = title,
            defaultCountryCode = inputState?.code ?: "eg",
            onValueChange = { field ->
                toggleHelper()
                inputState = (inputState ?: PhoneWithCountryInfo()).copy(phoneNumber = (field))
                disableInitialValueSkip()
            },
            onCountryCodeChanged = {
                // Keep the typed number when the country changes
                inputState = it.copy(phoneNumber = inputState?.phoneNumber)
            },
            keyboardOptions = keyboardOption,
            modifier = Modifier
                .onFocusChanged {
                    // The flag is stored inverted: it turns true when the field loses focus.
                    hasFocusState = !it.hasFocus
                }
                .wrapContentHeight(),
        )
    }

}

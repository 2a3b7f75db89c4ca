/*
 * Renders an outlined phone-number text field with CountryCodePicker as its leading icon. The
 * caller owns the typed text through value and onValueChange, and receives country selections
 * through onCountryCodeChanged.
 */
package com.daltalor.design.designsystem.components.inputFields.phone_with_country_code.countryCodePicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.daltalor.design.designsystem.foundation.inputFields.TextInputs
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputStateColors
import com.daltalor.design.designsystem.foundation.inputFields.util.TextInputsState
import com.daltalor.design.models.PhoneWithCountryInfo

import java.util.Locale

/**
 * defaultCountryCode has no default here and must name a country that the picker can find, or
 * composition throws.
 */
@Composable
fun PhoneCountryCodeInputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
    enabled: Boolean = true,
    colors: TextInputStateColors = TextInputsState.normal(),
    onCountryCodeChanged: (PhoneWithCountryInfo) -> Unit,
    keyboardOptions: KeyboardOptions,
    defaultCountryCode: String,
) {
    // Lowercasing with Locale.ROOT turns "EG" into "eg" the same way on every device locale, so
    // the picker's case-sensitive lookup can match.
    TextInputs.OutlinedInputField(
        modifier = modifier.fillMaxWidth(),
        value = value,
        label = label,
        onValueChange = onValueChange,
        placeholder = placeholder,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        colors = colors,
        leadingIcon = {
            CountryCodePicker(
                defaultCountryCode = defaultCountryCode.lowercase(Locale.ROOT),
                onCountryCodePicked = { countryCode -> onCountryCodeChanged(countryCode) },
            )
        }
    )
}

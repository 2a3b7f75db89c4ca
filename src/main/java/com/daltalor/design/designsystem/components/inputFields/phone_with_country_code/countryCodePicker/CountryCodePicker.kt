/*
 * Shows a country-code picker dialog inside a Box and reports each picked country to the caller as
 * a PhoneWithCountryInfo. The starting country is found once per composition by matching
 * defaultCountryCode against the library's country list. The library's CountryData is converted to
 * PhoneWithCountryInfo before it reaches the caller.
 */
package com.daltalor.design.designsystem.components.inputFields.phone_with_country_code.countryCodePicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.models.PhoneWithCountryInfo
import com.togitech.ccp.component.TogiCodeDialog
import com.togitech.ccp.data.CountryData
import com.togitech.ccp.data.utils.getLibCountries

/**
 * The match is an exact, case-sensitive string comparison, and single throws when no country
 * matches, including when defaultCountryCode is null, and also when more than one matches. Callers
 * must pass a code in the list's own form.
 */
@Composable
fun CountryCodePicker(
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 0.dp,
    defaultCountryCode: String? = "eg",
    showDialogIcon: Boolean = true,
    showCountryName: Boolean = false,
    showCountryPhoneCode: Boolean = true,
    onCountryCodePicked: (PhoneWithCountryInfo) -> Unit
) {
    // Get initial country data; exactly one country must match the code
    val initialCountryData = getLibCountries.single { countries -> countries.countryCode == defaultCountryCode }

    // Handle country code picked
    val handleCountryCodePicked: (CountryData) -> Unit = { countryData ->
        onCountryCodePicked(
            PhoneWithCountryInfo(
            code  = countryData.countryCode,
            name     = countryData.cNames,
            phoneCode     = countryData.countryPhoneCode,
        ))
    }

    // Build the UI layout
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {

        // Arguments are passed by position, so reordering them silently binds values to the wrong
        // dialog parameters. The child's own align(Center) overrides the Box's TopStart alignment.
        TogiCodeDialog(
            Modifier
                .padding(start = Dimensions.dp_10dp)
                .align(alignment = Alignment.Center),
            verticalPadding,
            initialCountryData,
            showDialogIcon,
            handleCountryCodePicked,
            showCountryPhoneCode,
            showCountryName
        )
    }
}

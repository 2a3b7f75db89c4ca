/*
 * Validator data for phone-with-country values, holding only an error message. The Parcelize
 * plugin generates its Parcelable code.
 */
package com.daltalor.design.designsystem.template.form

import com.daltalor.design.models.PhoneWithCountryInfo
import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneWithCountryCodeValidator(
    val errorMessage: UiText
) : InputValidator<PhoneWithCountryInfo>

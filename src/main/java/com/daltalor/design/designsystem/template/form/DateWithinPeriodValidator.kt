/*
 * Parcelable validator data for Long input: an error message plus a function returning a nullable
 * pair of Long bounds.
 */
package com.daltalor.design.designsystem.template.form

import com.daltalor.util.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateWithinPeriodValidator(
    val errorMessage: UiText,
    val getDateRange: () -> Pair<Long?, Long?>,
) : InputValidator<Long>

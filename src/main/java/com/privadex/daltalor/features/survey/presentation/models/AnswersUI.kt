/*
 * A single answer option holding a value string and a label string, made Parcelable through
 * Parcelize.
 */
package com.privadex.daltalor.features.survey.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswersUI(
    val value: String,
    val label: String
) : Parcelable

/*
 * Ties one chosen AnswersUI to a question id, plus notes that may be null; the whole record is
 * Parcelable.
 */
package com.privadex.daltalor.features.survey.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedAnswerUI(
    val questionId: Int,
    val answer: AnswersUI,
    val notes: String?
) : Parcelable

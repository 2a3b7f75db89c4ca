/*
 * Holds a question's id, text, type, notes flag and immutable answer list; unlike its answers, it
 * is not Parcelable.
 */
package com.privadex.daltalor.features.survey.presentation.models

import kotlinx.collections.immutable.ImmutableList

data class QuestionUI(
    val id: Int,
    val question: String,
    val questionType: QuestionType,
    val hasNotes: Boolean,
    val answers: ImmutableList<AnswersUI>
)

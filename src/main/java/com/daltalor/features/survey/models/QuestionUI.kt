/*
 * Holds one survey question's id, its text and its QuestionType.
 */
package com.daltalor.features.survey.models

data class QuestionUI(
    val id: Int,
    val question: String,
    val questionType: QuestionType
)

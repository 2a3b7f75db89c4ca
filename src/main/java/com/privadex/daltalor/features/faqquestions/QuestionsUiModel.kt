/*
 * One question and its answer, with a mutable flag for whether the answer is shown.
 */
package com.privadex.daltalor.features.faqquestions

data class QuestionsUiModel(
    val question: String,
    val answer: String,
    var showAnswer: Boolean
)

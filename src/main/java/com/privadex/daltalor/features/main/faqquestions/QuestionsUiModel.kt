/*
 * Holds a question, its answer, and whether the answer is shown expanded.
 */
package com.privadex.daltalor.features.main.faqquestions

data class QuestionsUiModel(
    var question: String,
    var answer: String,
    var showAnswer: Boolean = false
)

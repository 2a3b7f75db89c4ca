/*
 * Two question kinds, each keyed by its raw question_type text.
 */
package com.privadex.daltalor.features.survey.presentation.models

/**
 * A survey question's question_type: "mcq" picks one answer; any other type is answered on the numerical scale.
 */
enum class QuestionType(val rawValue: String) {
    MCQ("mcq"),
    UNKNOWN("")
}

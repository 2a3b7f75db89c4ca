/*
 * Holds one survey question: its id, text and type as plain strings.
 */
package com.daltalor.domain.usecases.survey.data

data class SurveyQuestions(val id: Int, val question: String, val questionType: String)

/*
 * Response record mapping snake_case JSON keys to an integer id, two question text strings
 * ("question_en", "question_ar") and a question type kept as a plain string.
 */
package com.daltalor.model.network.response

import com.google.gson.annotations.SerializedName

data class SurveyQuestionsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("question_en")
    val questionEn: String,
    @SerializedName("question_ar")
    val questionAr: String,
    @SerializedName("question_type")
    val questionType: String
)

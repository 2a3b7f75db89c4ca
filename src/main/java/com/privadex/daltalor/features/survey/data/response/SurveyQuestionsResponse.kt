/*
 * Gson model of one survey question, its answer options and its customer-notes flag.
 */
package com.privadex.daltalor.features.survey.data.response

import com.google.gson.annotations.SerializedName

/**
 * questionType is a raw String, so its values are not checked here.
 */
data class SurveyQuestionsResponse(
    @SerializedName("id")
    val id:Int,
    @SerializedName("question")
    val question:String,
    @SerializedName("question_type")
    val questionType:String,
    @SerializedName("answers")
    val answers:List<SurveyAnswerResponse>,
    @SerializedName("allow_customer_notes")
    val allowCustomerNotes:Boolean
)

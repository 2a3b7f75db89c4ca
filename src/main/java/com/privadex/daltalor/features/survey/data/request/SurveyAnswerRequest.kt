/*
 * One submitted survey answer, which Gson serializes using snake_case keys.
 */
package com.privadex.daltalor.features.survey.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only notes is nullable; the other fields are required.
 */
data class SurveyAnswerRequest(
    @SerializedName("question_id")
    val questionId:Int,
    @SerializedName("value")
    val value:String,
    @SerializedName("label")
    val label:String,
    @SerializedName("notes")
    val notes:String?
)

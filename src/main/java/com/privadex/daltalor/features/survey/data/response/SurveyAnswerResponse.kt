/*
 * An answer option listed under a question, with value and label strings.
 */
package com.privadex.daltalor.features.survey.data.response

import com.google.gson.annotations.SerializedName

data class SurveyAnswerResponse(
    @SerializedName("value")
    val value:String,
    @SerializedName("label")
    val label:String
)

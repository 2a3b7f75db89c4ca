/*
 * Maps the hyphenated JSON key "show-nps-survey" onto the showSurvey boolean.
 */
package com.daltalor.model.network.response

import com.google.gson.annotations.SerializedName

data class ShowSurveyResponse(
    @SerializedName("show-nps-survey")
    val showSurvey: Boolean
)

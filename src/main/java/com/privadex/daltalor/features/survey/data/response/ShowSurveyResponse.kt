/*
 * Reads the hyphenated show-nps-survey JSON key into a Boolean flag.
 */
package com.privadex.daltalor.features.survey.data.response

import com.google.gson.annotations.SerializedName

data class ShowSurveyResponse(
    @SerializedName("show-nps-survey")
    val showSurvey:Boolean
)

/*
 * Submission body that pairs a skipped-by-user flag with the list of per-question answers.
 */
package com.privadex.daltalor.features.survey.data.request

import com.google.gson.annotations.SerializedName

data class SurveyAnswers(
    @SerializedName("skipped_by_user")
    val skippedByUser:Boolean,
    @SerializedName("answers")
    val answers:List<SurveyAnswerRequest>
)

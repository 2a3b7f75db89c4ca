/*
 * Request body holding a list of Answer items plus a boolean serialized as "skipped_by_user".
 */
package com.daltalor.model.network.request

import com.google.gson.annotations.SerializedName

data class SurveyAnswers(

    @SerializedName("skipped_by_user")
    val skippedByUser: Boolean,

    @SerializedName("answers")
    val answers: List<Answer>

)

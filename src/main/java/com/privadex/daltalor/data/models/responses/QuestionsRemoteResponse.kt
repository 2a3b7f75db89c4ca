/*
 * One question paired with its answer, both required non-null strings.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class QuestionsRemoteResponse(
    @SerializedName("question")
    var question: String,
    @SerializedName("answer")
    var answer: String)

/*
 * Groups one FAQ category's id and name with its list of question records, each key mapped by
 * Gson.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class FaqQuestionsRemoteResponse(
    @SerializedName("category_id")
    var categoryId: Int,
    @SerializedName("category_name")
    var categoryName: String,
    @SerializedName("qas")
    var questionsListRemoteResponse: List<QuestionsRemoteResponse>
)

/*
 * Groups one FAQ category, giving its id and name, with its QuestionsRemoteResponse entries read
 * from the key qas.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

class FaqQuestionsResponse (
    @SerializedName("category_id")
    var categoryId: Int,
    @SerializedName("category_name")
    var categoryName: String,
    @SerializedName("qas")
    var questionsListResponse: List<QuestionsRemoteResponse>
)

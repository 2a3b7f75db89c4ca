/*
 * Holds one FAQ category's id, an optional name and an optional question list.
 */
package com.privadex.daltalor.features.main.faqquestions

data class FaqQuestionsUiModel(
    var categoryId: Int,
    var categoryName: String? = null,
    var questionsList: List<QuestionsUiModel>? = null,
)

/*
 * Mutable FAQ category with its id, name and questions.
 */
package com.privadex.daltalor.features.faqquestions

data class FaqQuestionsUiModel(
        var categoryId: Int,
        var categoryName: String?,
        var questionsList: MutableList<QuestionsUiModel>?
)

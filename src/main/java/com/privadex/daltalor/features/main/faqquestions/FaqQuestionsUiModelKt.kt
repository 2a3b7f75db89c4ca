/*
 * Converts remote FAQ responses into UI models, mapping each category and each of its nested
 * questions one-to-one and keeping their order.
 */
package com.privadex.daltalor.features.main.faqquestions

import com.privadex.daltalor.data.models.responses.FaqQuestionsRemoteResponse
import com.privadex.daltalor.data.models.responses.QuestionsRemoteResponse

/**
 * Mapped questions start collapsed, because showAnswer keeps its default of false.
 */
fun FaqQuestionsRemoteResponse.mapToFaqQuestionsUiModel(): FaqQuestionsUiModel {
    return FaqQuestionsUiModel(
        categoryId = categoryId,
        categoryName = categoryName,
        questionsList = questionsListRemoteResponse.map { it.mapToQuestionsUiModel() }
    )
}

fun QuestionsRemoteResponse.mapToQuestionsUiModel(): QuestionsUiModel {
    return QuestionsUiModel(
        question = question,
        answer = answer,
    )
}

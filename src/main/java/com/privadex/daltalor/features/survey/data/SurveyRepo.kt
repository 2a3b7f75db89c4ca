/*
 * Implements ISurveyRepo by forwarding each call to ISurveyApi inside ApiClient.invoke, which
 * turns the ApiResponse into a Result. The repo adds no caching or mapping of its own.
 */
package com.privadex.daltalor.features.survey.data

import com.privadex.daltalor.features.survey.data.request.SurveyAnswers
import com.privadex.daltalor.features.survey.data.response.MessageResponse
import com.privadex.daltalor.features.survey.data.response.ShowSurveyResponse
import com.privadex.daltalor.features.survey.data.response.SurveyQuestionsResponse
import com.privadex.daltalor.features.survey.domain.ISurveyRepo
import com.daltalor.network.client.ApiClient

class SurveyRepo(private val surveyApi: ISurveyApi) : ISurveyRepo {

	/**
	 * The interface method getSurveyQuestions maps onto the API's geSurveyQuestions.
	 */
	override suspend fun getSurveyQuestions(): Result<List<SurveyQuestionsResponse>> =
		ApiClient.invoke { surveyApi.geSurveyQuestions() }

	override suspend fun showSurvey(): Result<ShowSurveyResponse> = ApiClient.invoke { surveyApi.showSurvey() }

	/**
	 * The answers object is handed to the API unchanged.
	 */
	override suspend fun submitSurvey(answers: SurveyAnswers): Result<MessageResponse> =
		ApiClient.invoke { surveyApi.submitSurvey(answers) }


}

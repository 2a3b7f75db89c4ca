/*
 * Retrofit declarations for the survey endpoints. Each suspending call returns an ApiResponse,
 * which SurveyRepo passes through ApiClient.invoke to get a Result.
 */
package com.privadex.daltalor.features.survey.data

import com.privadex.daltalor.features.survey.data.request.SurveyAnswers
import com.privadex.daltalor.features.survey.data.response.MessageResponse
import com.privadex.daltalor.features.survey.data.response.ShowSurveyResponse
import com.privadex.daltalor.features.survey.data.response.SurveyQuestionsResponse
import com.daltalor.network.client.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ISurveyApi {

    @GET("order/show-nps-survey-v2")
    suspend fun showSurvey(): ApiResponse<ShowSurveyResponse>

    /**
     * SurveyRepo calls this when it needs the list of questions.
     */
    @GET("order/nps-survey-questions")
    suspend fun geSurveyQuestions(): ApiResponse<List<SurveyQuestionsResponse>>

    /**
     * The answers are sent as the request body.
     */
    @POST("order/nps-survey-answers")
    suspend fun submitSurvey(@Body surveyAnswers: SurveyAnswers): ApiResponse<MessageResponse>


}

/*
 * Retrofit endpoints for the NPS survey under the order path: one GET returns a
 * ShowSurveyResponse, another fetches the questions, and a POST sends the answers and replies with
 * a MessageResponse.
 */
package com.data.daltalor.repos.data.survey

import com.daltalor.model.network.DaltalorResponse
import com.daltalor.model.network.request.SurveyAnswers
import com.daltalor.model.network.response.MessageResponse
import com.daltalor.model.network.response.ShowSurveyResponse
import com.daltalor.model.network.response.SurveyQuestionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ISurveyApi {
    @GET("order/show-nps-survey")
    suspend fun showSurvey():Response<DaltalorResponse<ShowSurveyResponse>>

    /**
     * This is the only call whose payload is a list, so the repo's Flow carries
     * List<SurveyQuestionsResponse>.
     */
    @GET("order/nps-survey-questions")
    suspend fun geSurveyQuestions():Response<DaltalorResponse<List<SurveyQuestionsResponse>>>

    @POST("order/nps-survey-answers")
    suspend fun submitSurvey(@Body surveyAnswers: SurveyAnswers):Response<DaltalorResponse<MessageResponse>>

}

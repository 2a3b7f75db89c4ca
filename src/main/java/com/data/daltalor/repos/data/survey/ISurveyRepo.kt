/*
 * The contract that SurveyRepo fulfils, mirroring the three ISurveyApi calls but returning each as
 * a Flow of Result rather than a suspending Response.
 */
package com.data.daltalor.repos.data.survey

import com.daltalor.model.network.Result
import com.daltalor.model.network.request.SurveyAnswers
import com.daltalor.model.network.response.MessageResponse
import com.daltalor.model.network.response.ShowSurveyResponse
import com.daltalor.model.network.response.SurveyQuestionsResponse
import kotlinx.coroutines.flow.Flow

interface ISurveyRepo {
    fun showSurvey():Flow<Result<ShowSurveyResponse>>
    fun getSurveyQuestions():Flow<Result<List<SurveyQuestionsResponse>>>
    /**
     * SurveyRepo sends answers unchanged as the POST body.
     */
    fun submitSurvey(answers: SurveyAnswers):Flow<Result<MessageResponse>>
}

/*
 * Implements ISurveyRepo by passing each ISurveyApi call as a lambda to processCall, which yields
 * the Flow of Result; the class holds only the injected API and adds no mapping of its own.
 */
package com.data.daltalor.repos.data.survey

import com.daltalor.model.network.Result
import com.daltalor.model.network.request.SurveyAnswers
import com.daltalor.model.network.response.MessageResponse
import com.daltalor.model.network.response.ShowSurveyResponse
import com.daltalor.model.network.response.SurveyQuestionsResponse
import com.daltalor.network.uti.processCall
import kotlinx.coroutines.flow.Flow

class SurveyRepo(private  val surveyApi: ISurveyApi):ISurveyRepo {
    override fun showSurvey(): Flow<Result<ShowSurveyResponse>> {
       return processCall { surveyApi.showSurvey() }
    }

    override fun getSurveyQuestions(): Flow<Result<List<SurveyQuestionsResponse>>> {
        // The interface's getSurveyQuestions is served by the API's geSurveyQuestions.
        return processCall { surveyApi.geSurveyQuestions() }
    }

    override fun submitSurvey(answers: SurveyAnswers): Flow<Result<MessageResponse>> {
        return processCall { surveyApi.submitSurvey(answers) }
    }
}

/*
 * Turns each SurveyEvent into one of three use-case flows, all run through launchAndCollectResult
 * with callbacks that write SurveyState or send effects. Loading maps domain SurveyQuestions to
 * QuestionUI and stores them, submitting sends the answer map and reports the outcome as a
 * DataOrMessage effect, and dismissing passes only its flow. Every onLoading callback sets
 * isLoading to true, and every error and connection-failure callback sets it back to false.
 */
package com.daltalor.features.survey

import com.daltalor.base.BaseViewModel
import com.daltalor.domain.usecases.survey.IDismissSurveyUseCase
import com.daltalor.domain.usecases.survey.IGetSurveyQuestionsUseCase
import com.daltalor.domain.usecases.survey.ISubmitSurveyUseCase
import com.daltalor.domain.usecases.survey.data.SurveyQuestions
import com.daltalor.features.survey.models.QuestionType
import com.daltalor.features.survey.models.QuestionUI
import com.daltalor.model.network.ErrorResponse
import com.daltalor.model.network.ErrorType
import com.daltalor.model.network.response.MessageResponse
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList

class SurveyViewModel(
    private val getSurveyQuestionsUseCase: IGetSurveyQuestionsUseCase,
    private val submitSurveyUseCase: ISubmitSurveyUseCase,
    private val dismissSurveyUseCase: IDismissSurveyUseCase,
) : BaseViewModel<SurveyEvent, SurveyState>() {
    /**
     * Starts from a default SurveyState, the same default that a successful question load rebuilds
     * with only questions filled in.
     */
    override fun setInitialState(): SurveyState = SurveyState()

    override fun handleEvents(event: SurveyEvent) {
        when (event) {
            is SurveyEvent.LoadSurveyQuestions -> onLoadSurveyQuestions()
            is SurveyEvent.SubmitSurvey -> onSubmitSurvey(event.answers)
            is SurveyEvent.DismissSurvey -> onDismissSurvey()
        }
    }

    /**
     * A server error response is stored as ErrorType.UNKNOWN whatever it contains, while a
     * connection failure stores the ErrorType it reports, so only the latter keeps the cause.
     */
    private fun onLoadSurveyQuestions() {
        launchAndCollectResult(
            flow = getSurveyQuestionsUseCase.invoke(),
            onSuccess = { questions: List<SurveyQuestions> ->
                setState {
                    // A new SurveyState is built here instead of a copy, so every field other than
                    // questions goes back to its default, including isLoading and errorType. A
                    // question whose questionType equals no QuestionType rawValue is skipped.
                    SurveyState(
                        questions = questions.mapNotNull { questions: SurveyQuestions ->
                            QuestionUI(
                                id = questions.id,
                                question = questions.question,
                                type = QuestionType.values().find { it.rawValue == questions.questionType }
                                    ?: return@mapNotNull null,
                            )
                        }.toImmutableList(),
                    )
                }
            },
            onErrorResponse = { error: ErrorResponse ->
                setState { copy(isLoading = false, errorType = ErrorType.UNKNOWN) }
            },
            onConnectionFailure = { type: ErrorType ->
                setState { copy(isLoading = false, errorType = type) }
            },
            onLoading = {
                setState { copy(isLoading = true) }
            },
        )
    }

    /**
     * The answer map goes to the submit use case unchanged. Only success sets isCompleted,
     * alongside a MessageResponse effect. An error response sends its message as errorText, and a
     * connection failure sends errorText null and drops the reported type.
     */
    private fun onSubmitSurvey(answers: ImmutableMap<String, String>) {
        launchAndCollectResult(
            flow = submitSurveyUseCase(answers),
            onSuccess = { data: MessageResponse ->
                setEffect { DataOrMessage(messageResponse = data) }
                setState { state.copy(isLoading = false, isCompleted = true) }
            },
            onErrorResponse = { error: ErrorResponse ->
                setEffect { DataOrMessage(errorText = error.message) }
                setState { state.copy(isLoading = false) }
            },
            onConnectionFailure = { type: ErrorType ->
                setEffect { DataOrMessage(errorText = null) }
                setState { state.copy(isLoading = false) }
            },
            onLoading = {
                setState { state.copy(isLoading = true) }
            },
        )
    }

    /**
     * Only the flow is passed, so no callback here changes SurveyState or sends an effect.
     */
    private fun onDismissSurvey() {
        launchAndCollectResult(
            flow = dismissSurveyUseCase.invoke(),
        )
    }
}

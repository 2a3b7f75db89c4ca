/*
 * Turns survey UI actions into use-case calls and state updates for an MVI screen. Loading
 * questions and submitting answers each build an apiCall chain whose onStart, onError and
 * onSuccess hooks update SurveyUiState, ending with execute. Loading rebuilds the whole state at
 * each stage, while submitting copies the current state so the loaded questions stay in place.
 * Submit outcomes go out as side effects through SurveyFragmentResultMapper, and dismissal leaves
 * the screen through the navigator.
 */
package com.privadex.daltalor.features.survey.presentation

import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.features.survey.data.request.SurveyAnswerRequest
import com.privadex.daltalor.features.survey.domain.IDismissSurveyUseCase
import com.privadex.daltalor.features.survey.domain.IGetSurveyQuestionsUseCase
import com.privadex.daltalor.features.survey.domain.ISubmitSurveyUseCase
import com.privadex.daltalor.features.survey.presentation.models.AnswersUI
import com.privadex.daltalor.features.survey.presentation.models.QuestionType
import com.privadex.daltalor.features.survey.presentation.models.QuestionUI
import com.daltalor.network.error.getMessageBody
import kotlinx.collections.immutable.toImmutableList

class SurveyViewModel(
    private val getSurveyQuestionsUseCase: IGetSurveyQuestionsUseCase,
    private val submitSurveyUseCase: ISubmitSurveyUseCase,
    private val dismissSurveyUseCase: IDismissSurveyUseCase
) : MviViewModel<SurveyUiState, SurveyUiAction, SurveyUiEffect>(SurveyUiState()) {
    override fun handleActions(action: SurveyUiAction) {
        when (action) {
            is SurveyUiAction.LoadSurveyUiQuestions -> {
                apiCall(this) {
                    getSurveyQuestionsUseCase()
                }.onStart {
                    // Builds a fresh state rather than copying, so questions, errors and the
                    // submitted flag left by an earlier load or submission are cleared while
                    // loading.
                    updateState { SurveyUiState(isLoading = true, questions = null, error = null, isSurveySubmitted = false) }
                }.onError { throwable ->
                    updateState { SurveyUiState(isLoading = false, questions = null, error = throwable, isSurveySubmitted = false) }
                }.onSuccess { data ->
                    updateState {
                        SurveyUiState(
                            isLoading = false,
                            questions = data.map { question ->
                                QuestionUI(
                                    id = question.id,
                                    question = question.question,
                                    // Unrecognised question types fall back to UNKNOWN
                                    questionType = QuestionType.entries.find { it.rawValue == question.questionType }
                                        ?: QuestionType.UNKNOWN,
                                    hasNotes = question.allowCustomerNotes,
                                    answers = question.answers.map { AnswersUI(value = it.value, label = it.label) }.toImmutableList()
                                )
                            }.toImmutableList(),
                            error = null,
                            isSurveySubmitted = false
                        )
                    }
                }.execute()
            }

            is SurveyUiAction.SubmitSurveyUi -> {
                // Each answer becomes one request with its question id, the chosen answer's value
                // and label, and its notes; an empty answer list gives an empty request list.
                val data = action.answers.map {
                    SurveyAnswerRequest(
                        questionId = it.questionId,
                        value = it.answer.value,
                        label = it.answer.label,
                        notes = it.notes
                    )
                }
                apiCall(this) {
                    submitSurveyUseCase(data)
                }.onStart {
                    // Copies the state so the loaded questions stay in place while the submission
                    // runs.
                    updateState { it.copy(isLoading = true) }
                }.onSuccess { data ->
                    sendSideEffect { SurveyFragmentResultMapper().toUiSubmitSurveyEffect(data) }
                    updateState { it.copy(isLoading = false, isSurveySubmitted = true) }
                }.onError {
                    // Failures go through the same mapper using the error's message body, and
                    // isSurveySubmitted is left unchanged.
                    sendSideEffect { SurveyFragmentResultMapper().toUiSubmitSurveyEffect(it.getMessageBody()) }
                    updateState { it.copy(isLoading = false) }
                }.execute()
            }

            is SurveyUiAction.DismissSurveyUi -> {
                if (action.dismiss){
                    // This call has no onStart, onError or onSuccess hooks, so neither its result
                    // nor any error reaches the state.
                    apiCall(this) { dismissSurveyUseCase() }.execute()
                }
                // Navigation happens whether dismiss is true or false and does not depend on the
                // dismiss call's outcome.
                navigator.navigateUp()
            }
        }
    }
}

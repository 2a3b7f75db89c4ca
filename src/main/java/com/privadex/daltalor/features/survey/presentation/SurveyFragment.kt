/*
 * Compose screen for the survey: it renders the view model's state through SurveyContent, asks for
 * the questions on first composition, and shows ShowMessage effects as short toasts with icons.
 * When SurveyContent reports a submission, it posts a fragment result under SURVEY_RESULT and then
 * navigates up, so the result is set before the screen is left.
 */
package com.privadex.daltalor.features.survey.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.setFragmentResult
import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.MviComposeFragment
import com.privadex.daltalor.features.survey.presentation.composables.SurveyContent
import com.daltalor.design.models.ToastMessageType
import com.daltalor.mvi.compose.collectState
import com.daltalor.navigation.Navigator
import es.dmoral.toasty.Toasty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyFragment : MviComposeFragment() {

    private val viewModel: SurveyViewModel by viewModel()
    private val navigator: Navigator by inject()

    @Composable
    override fun FragmentContent() {
        // Questions are requested only once, also across configuration changes
        val onceLaunched = rememberSaveable { mutableStateOf(false) }
        // Falls back to the view model's initial state while the collected value is still null.
        val state = viewModel.collectState().value ?: viewModel.initialState

        // The action is sent straight from composition; setting the saved flag right after keeps
        // recompositions and restored instances from sending it again.
        if (!onceLaunched.value) {
            viewModel.onAction(SurveyUiAction.LoadSurveyUiQuestions)
            onceLaunched.value = true
        }

        viewModel.collectSideEffects { sideEffect ->
            when (sideEffect) {
                is SurveyUiEffect.ShowMessage -> {
                    when (sideEffect.message.type) {
                        ToastMessageType.SUCCESS -> {
                            Toasty.success(
                                /* context = */ requireContext(),
                                /* message = */ sideEffect.message.message.getValue(requireContext()),
                                /* duration = */ Toasty.LENGTH_SHORT,
                                /* withIcon = */ true
                            ).show()
                        }
                        ToastMessageType.ERROR -> {
                            // If the error text resolves to an empty string, the default error
                            // message is shown instead; the success branch above has no such
                            // fallback.
                            Toasty.error(
                                /* context = */ requireContext(),
                                /* message = */ sideEffect.message.message.getValue(
                                    context = requireContext()
                                ).ifEmpty { requireContext().getString(R.string.default_error_message) },
                                /* duration = */ Toasty.LENGTH_SHORT,
                                /* withIcon = */ true
                            ).show()
                        }
                    }
                }
            }
        }

        // onSurveySubmitted stores true under IS_SURVEY_SUBMITTED_KEY before navigateUp, so the
        // previous screen can read it from the SURVEY_RESULT result.
        SurveyContent(
            surveyUiState = state,
            onAction = { viewModel.onAction(it) },
            onSurveySubmitted = {
                setFragmentResult(SURVEY_RESULT, Bundle().apply { putBoolean(IS_SURVEY_SUBMITTED_KEY, true) })
                navigator.navigateUp()
            }
        )
    }

    companion object {
        /**
         * The receiving screen must listen with these same keys to learn that the survey was
         * submitted.
         */
        const val SURVEY_RESULT = "survey_result"
        const val IS_SURVEY_SUBMITTED_KEY = "is_survey_submitted"
    }
}

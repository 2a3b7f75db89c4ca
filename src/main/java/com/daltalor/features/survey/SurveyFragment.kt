/*
 * Hosts the survey screen in Compose and connects the view model's state, events and effects to
 * SurveyContent. The first composition asks for the questions, and each UI callback then becomes a
 * SurveyEvent. Effects are shown as Toasty toasts, and every exit goes through the injected
 * navigator. A fragment result is posted only after a submission.
 */
package com.daltalor.features.survey

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.daltalor.R
import com.daltalor.base.BaseComposeFragment
import com.daltalor.design.models.ToastMessageType
import com.daltalor.features.survey.composables.SurveyContent
import es.dmoral.toasty.Toasty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SurveyFragment : BaseComposeFragment() {

    val viewModel by viewModel<SurveyViewModel>()
    private val navigator by inject<ISurveyFragmentNavigator>()

    @Composable
    override fun FragmentContent() {
        // The flag is set in the same pass that sends the event, so later recompositions see true
        // and do not send the load again.
        var hasLoadedOnce by rememberSaveable { mutableStateOf(false) }

        // Load the questions only once, even across configuration changes
        if (!hasLoadedOnce) {
            viewModel.setEvent(SurveyEvent.LoadSurveyQuestions)
            hasLoadedOnce = true
        }

        viewModel.effect.CollectSideEffect { effect ->
            when (effect) {
                is SurveyEffect.ShowMessage -> {
                    when (effect.message.type) {
                        ToastMessageType.ERROR -> {
                            // If an error's text resolves to an empty string, the generic API
                            // client error string is shown instead.
                            val message = effect.message.message.asString(requireContext())
                                .ifEmpty { requireContext().getString(R.string.generic_api_client_error) }

                            Toasty.error(requireContext(), message, Toast.LENGTH_SHORT, true).show()
                        }
                        else -> {
                            // Every message type other than ERROR is shown as a success toast.
                            Toasty.success(
                                requireContext(),
                                effect.message.message.asString(requireContext()),
                                Toast.LENGTH_SHORT,
                                true
                            ).show()
                        }
                    }
                }
            }
        }

        // onClose sends DismissSurvey only when the user closed the screen, but it navigates up in
        // every case. onSurveySubmitted posts true under the key is_survey_submitted before
        // navigating up, so a listener on that key can react to the submission.
        SurveyContent(
            state = viewModel.viewState.collectAsStateWithLifecycle().value,
            onSubmitSurvey = { viewModel.setEvent(SurveyEvent.SubmitSurvey(it)) },
            onRetryLoading = { viewModel.setEvent(SurveyEvent.LoadSurveyQuestions) },
            onClose = { isUserAction ->
                if (isUserAction) viewModel.setEvent(SurveyEvent.DismissSurvey)
                navigator.navigateUp(this)
            },
            onSurveySubmitted = {
                val bundle = bundleOf("is_survey_submitted" to true)
                setFragmentResult("is_survey_submitted", bundle)

                navigator.navigateUp(this)
            }
        )
    }

}

package com.privadex.daltalor.features.appconfig.presentation

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.privadex.daltalor.core.arch.MviComposeFragment
import com.privadex.daltalor.features.appconfig.presentation.composables.AppConfigContent
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.daltalor.mvi.compose.collectState
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppConfigFragment : MviComposeFragment() {
    private val viewModel by viewModel<AppConfigViewModel>()

    @Composable
    override fun FragmentContent() {
        val loadedViewModelId = rememberSaveable { mutableStateOf(0) }
        val state = viewModel.collectState().value ?: viewModel.initialState
        // rememberSaveable keeps the id of the loaded ViewModel across recomposition and saved-state
        // restore, so LoadAppHostUi is sent once per ViewModel, not on every recomposition.
        val viewModelId = System.identityHashCode(viewModel)
        if (loadedViewModelId.value != viewModelId) {
            viewModel.onAction(AppConfigUiAction.LoadAppHostUi)
            loadedViewModelId.value = viewModelId
        }
        AppConfigContent(
            state = state,
            onAction = {
                viewModel.onAction(it)
            },
            onDataSave = {
                startIntroActivity()
            },
        )
    }


    private fun startIntroActivity() {
        val activity = requireActivity()
        val appIntent = Intent(activity.applicationContext, IntroActivity::class.java)
        // CLEAR_TASK clears every activity in the existing task, so the app starts over with no
        // old main screen below.
        appIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper starts the activity after the current click handling returns.
        handler.post { activity.startActivity(appIntent) }
    }
}

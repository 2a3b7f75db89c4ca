package com.daltalor.mvi.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.privadex.daltalor.core.arch.MviViewModel
import com.daltalor.mvi.MviIntent
import com.daltalor.mvi.MviSideEffect
import com.daltalor.mvi.MviState

/**
 * A shorthand for [MutableStateFlow.collectAsStateWithLifecycle]
 * Can be used anywhere in a Compose tree to collect the current state of the view model.
 *
 */
@Composable
public fun <S : MviState, I : MviIntent, SE : MviSideEffect> MviViewModel<S, I, SE>.collectState(): State<S?> =
    mviDelegate._stateFlow.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.STARTED)

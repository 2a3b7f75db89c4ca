/*
 * Aliases that name the flow types for view events, view state and side effects.
 */
package com.daltalor.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

typealias SharedViewEventFlow = Flow<ViewEvent>
typealias SharedViewStateFlow = StateFlow<ViewState>
typealias SharedViewSideEffectFlow = Flow<ViewSideEffect>

/*
 * Subclasses the coroutine runtime's internal ContinuationImpl, which the file-level suppression
 * makes reachable, as a state machine keyed by label. invokeSuspend stores the resume result, then
 * branches on label, and no branch returns normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.daltalor.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ExecuteContinuation<T>(
    private val viewModel: BaseViewModel<ViewState, ViewEvent, ViewSideEffect>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0, and nothing in this class advances it.
     */
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // Only the initial state (0) and the single resume point (1) are valid
        when (label) {
            0 -> {
                // A failed result rethrows its own exception here before the NullPointerException
                // is reached.
                result.getOrThrow()
                throw NullPointerException()
            }
            1 -> throw NullPointerException()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}

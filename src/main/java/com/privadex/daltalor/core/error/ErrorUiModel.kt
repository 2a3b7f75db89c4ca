/*
 * Carries what an error view needs: display strategy, optional message and the queue of pending
 * retries.
 */
package com.privadex.daltalor.core.error

import com.daltalor.shared.models.Message
import java.util.LinkedList
import java.util.Queue

data class ErrorUiModel(
    val errorStrategy: ErrorStrategy,
    val message: Message?,
    val retryApiCallsQueue: Queue<InvokableUnit>
) {
    /**
     * No-arg form: toast, no message, a new empty queue.
     */
    constructor() : this(ErrorStrategy.TOAST, null, LinkedList())
}

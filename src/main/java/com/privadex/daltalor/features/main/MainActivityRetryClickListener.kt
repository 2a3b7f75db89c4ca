/*
 * Handles taps on the retry control of the activity's error views by replaying the failed calls
 * held in the given ErrorUiModel's retryApiCallsQueue. The queue is read at click time, so calls
 * queued after the listener was built are retried too, and with an empty queue a tap only hides
 * the views.
 */
package com.privadex.daltalor.features.main

import android.view.View
import com.privadex.daltalor.core.error.ErrorUiModel

class MainActivityRetryClickListener(
    private val activity: MainActivity,
    private val model: ErrorUiModel,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches do the same thing: hide the error views, then drain the retry queue.
        if (classId != 0) {
            activity.hideErrorViews()
            // Retry every queued API call that failed
            while (model.retryApiCallsQueue.isNotEmpty()) {
                // Each call is removed from the queue before it runs, so it runs once. A call
                // added to the queue during the loop also runs in this pass.
                model.retryApiCallsQueue.poll()?.invoke()
            }
        } else {
            activity.hideErrorViews()
            while (model.retryApiCallsQueue.isNotEmpty()) {
                model.retryApiCallsQueue.poll()?.invoke()
            }
        }
    }
}

/*
 * Passes one Bundle between fragments under a fixed key, sharing the parent fragment manager's
 * listener and pending-result maps. Sending delivers at once to a listener whose lifecycle is at
 * least STARTED and otherwise parks the bundle; registering attaches an observer that drains the
 * parked bundle on start and unregisters on destroy.
 */
package androidx.fragment.app

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.daltalor.features.survey.SurveyFragment

fun SurveyFragment.setFragmentResult(result: Bundle) {
    val requestKey = "survey_result"
    val fragmentManager = parentFragmentManager
    val listener = fragmentManager.mResultListeners[requestKey]
    if (listener != null) {
        // A listener whose owner is only CREATED gets nothing now; the bundle overwrites any
        // earlier pending one and waits for ON_START.
        if (listener.mLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listener.onFragmentResult(requestKey, result)
        } else {
            fragmentManager.mResults[requestKey] = result
        }
    } else {
        fragmentManager.mResults[requestKey] = result
    }
    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
        Log.v(
            FragmentManager.TAG,
            "Setting fragment result with key $requestKey and result $result"
        )
    }
}

fun Fragment.setFragmentResultListener(
    listener: (requestKey: String, bundle: Bundle) -> Unit
) {
    val requestKey = "survey_result"
    val fragmentManager = parentFragmentManager
    val resultListener = FragmentResultListener { key, bundle -> listener(key, bundle) }

    // Add the listener to our LifecycleAwareResultListener.
    val lifecycle = lifecycle
    // A destroyed lifecycle never emits ON_START or ON_DESTROY again, so registering would leave
    // an entry nothing removes.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }

    // Delivers a pending result once started and unregisters the listener when destroyed.
    val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                val storedResult = fragmentManager.mResults[requestKey]
                if (storedResult != null) {
                    resultListener.onFragmentResult(requestKey, storedResult)
                    // Removing after delivery keeps a later restart from receiving the same bundle
                    // twice.
                    fragmentManager.mResults.remove(requestKey)
                }
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this)
                fragmentManager.mResultListeners.remove(requestKey)
            }
        }
    }
    val previous = fragmentManager.mResultListeners.put(
        requestKey,
        FragmentManager.LifecycleAwareResultListener(lifecycle, resultListener, lifecycleObserver)
    )
    // One listener per key is kept, so the replaced entry's observer is detached.
    previous?.removeObserver()

    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
        Log.v(
            FragmentManager.TAG,
            "Setting FragmentResultListener with key $requestKey lifecycleOwner " +
                "$lifecycle and listener $resultListener"
        )
    }

    // Since we added to our LifecycleAwareResultListener, add it to our lifecycle
    // to avoid leaking.
    lifecycle.addObserver(lifecycleObserver)
}

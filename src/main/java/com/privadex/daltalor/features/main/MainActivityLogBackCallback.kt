/*
 * Logs back navigation through the activity's navigator, then passes the press on to the remaining
 * handlers.
 */
package com.privadex.daltalor.features.main

import androidx.activity.OnBackPressedCallback

class MainActivityLogBackCallback(private val activity: MainActivity) :
    OnBackPressedCallback(enabled = true) {
    override fun handleOnBackPressed() {
        activity.navigator.logBackNavigation()
        // Disabled during the re-dispatch so the dispatcher skips this callback rather than
        // calling it again recursively.
        isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}

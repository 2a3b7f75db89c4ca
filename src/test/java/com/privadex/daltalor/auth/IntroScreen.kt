// Test helper: the screens IntroActivity shows (current destination, views of the top screen, started activities).
package com.privadex.daltalor.auth

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import org.robolectric.Shadows.shadowOf

class IntroScreen(private val compose: AndroidComposeTestRule<ActivityScenarioRule<IntroActivity>, IntroActivity>) {
    val activity: IntroActivity
        get() = compose.activity

    /**
     * Compose's wait lets the UI settle between checks and fails after 20 s.
     */
    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000) { condition() }

    fun at(destination: Int) = waitUntil { activity.navigator.navController?.currentDestination?.id == destination }

    /**
     * The top screen is the last child of IntroActivity's nav host, whose id differs from
     * MainActivity's.
     */
    fun <T : View> view(id: Int): T = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.last().requireView().findViewById(id)

    /**
     * The text must match exactly one node.
     */
    fun click(text: Int) = compose.onNodeWithText(activity.getString(text)).performClick()

    /**
     * peek leaves the intent queued, so repeated calls return the same intent.
     */
    fun started(): Intent? = shadowOf(activity).peekNextStartedActivity()
}

/*
 * Checks the app-config screen reached from IntroActivity: a host typed into its only text field
 * is saved, the session's API config is built from it, and the app is started again. The backend
 * rule is ordered outside the compose rule, so the stub is in place before IntroActivity launches.
 */
package com.privadex.daltalor.appconfig

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.auth.IntroScreen
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: the app-config screen stores the API host the app then calls, and starts the app over. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppConfigTest {
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    private val screen = IntroScreen(compose)

    @Test
    fun savedHostBecomesTheApiConfigAndRestartsTheApp() {
        screen.at(R.id.loginWelcomeFragment)
        compose.runOnUiThread { screen.activity.navigator.navigate(R.id.appConfigFragment) }
        // onNode needs exactly one node that accepts text; a second field would fail the lookup.
        compose.onNode(hasSetTextAction()).performTextReplacement("http://127.0.0.1:9")
        compose.onNodeWithText(screen.activity.getString(R.string.app_config_save_and_continue)).performClick()
        screen.waitUntil { screen.started() != null }
        val config = GlobalContext.get().get<SessionService>().apiConfig
        // Both URLs are the saved host with a fixed path appended: the buyer API and the OAuth
        // token endpoint.
        assertEquals("http://127.0.0.1:9/api/buyer/v1/", config.appBaseUrl)
        assertEquals("http://127.0.0.1:9/api/v1/oauth/token", config.authBaseUrl)
        assertEquals(IntroActivity::class.java.name, screen.started()!!.component!!.className)
    }
}

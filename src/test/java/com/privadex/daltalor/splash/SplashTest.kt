/*
 * Launches IntroActivity against the stub server and checks three start-up paths: a forced update
 * from the seeded config, a token left in plain shared preferences moved into SessionService
 * before the main screen opens, and the language button restarting the intro in English.
 * newerMandatoryVersion edits backend.server.seed in place, so it must run before the launch meant
 * to see it.
 */
package com.privadex.daltalor.splash

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 and 4: config and force update, the session of an older install, the language restart. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val backend = StubBackendRule()

    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 20 seconds; check throws IllegalStateException with "timed out" once the
        // deadline passes.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs what is queued on the main looper, so posted results reach the views
            // between polls; the sleep leaves the server's threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun launch(intent: Intent = Intent(app, IntroActivity::class.java)): IntroActivity {
        var activity: IntroActivity? = null
        // onActivity runs the block before launch returns, so the !! below holds once the activity
        // has started.
        ActivityScenario.launch<IntroActivity>(intent).onActivity { activity = it }
        return activity!!
    }

    private fun newerMandatoryVersion() = backend.server.seed.getAsJsonObject("config").run {
        addProperty("version", "400"); addProperty("is_mandatory", 1)
    }

    /**
     * getShownDialogs keeps every dialog shown during the test, dismissed ones too, so null here
     * means no update dialog appeared at all.
     */
    private fun updateDialog() = ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.update_btn) != null }

    @Test
    fun newerMandatoryVersionShowsTheUpdateDialogWithoutLater() {
        newerMandatoryVersion()
        launch()
        waitUntil { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.update_btn).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.later_btn).visibility)
    }

    @Test
    fun sessionOfAnOlderInstallIsMigratedAndOpensTheMainScreen() {
        // commit writes synchronously, so the old token is stored before IntroActivity starts.
        app.getSharedPreferences("pref_key", Context.MODE_PRIVATE).edit().putString("ACCESS_TOKEN", "legacy-token").commit()
        val activity = launch()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).peekNextStartedActivity().component!!.className)
        assertEquals("legacy-token", GlobalContext.get().get<SessionService>().accessToken)
        assertTrue(app.getSharedPreferences("pref_key", Context.MODE_PRIVATE).getString("ACCESS_TOKEN", null) == null)
    }

    @Test
    fun languageButtonRestartsTheAppInEnglishWithoutTheUpdatePrompt() {
        val activity = launch(Intent(app, IntroActivity::class.java).putExtra("open_access_location", "open_access_location"))
        waitUntil { activity.navigator.navController?.currentDestination?.id == R.id.locationAccessFragment }
        activity.findViewById<View>(R.id.bt_language).performClick()
        // nextStartedActivity takes the restart intent off the queue; Robolectric only records it,
        // so it is launched by hand below.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("change_language", false))
        assertEquals("en", app.getSharedPreferences("pref_key", Context.MODE_PRIVATE).getString("language", null))
        // The newer mandatory version is set before the restarted launch, so the final null check
        // shows that a restart with change_language skips the update prompt.
        newerMandatoryVersion()
        val restarted = launch(restart)
        waitUntil { restarted.navigator.navController?.currentDestination?.id == R.id.loginWelcomeFragment }
        assertNull(updateDialog())
    }
}

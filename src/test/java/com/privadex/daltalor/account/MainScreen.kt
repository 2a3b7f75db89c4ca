// Test helper: MainActivity opened after the OTP login done by the app's own VerificationViewModel against the backend replacement.
package com.privadex.daltalor.account

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.presentation.verification.presentation.VerificationViewModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.support.StubBackendRule
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * Drives MainActivity for a customer whose OTP login it performs itself; [mobile] must be a number
 * the stub backend can issue a code for.
 */
class MainScreen(private val backend: StubBackendRule, private val mobile: String = "0500000001") {
    /**
     * Assigned by open() or by a test that launches its own activity; activity and every helper
     * built on it need that to have happened first.
     */
    lateinit var scenario: ActivityScenario<MainActivity>
    val activity: MainActivity get() { var a: MainActivity? = null; scenario.onActivity { a = it }; return a!! }

    fun open(): MainScreen {
        // The OTP comes straight from the stub backend, and waiting for a stored access token
        // before the launch means MainActivity starts with the session that login saved.
        GlobalContext.get().get<VerificationViewModel>().checkToken(mobile, backend.server.issueOtp(mobile), "come_from_login")
        waitUntil { GlobalContext.get().get<SessionService>().accessToken.isNotEmpty() }
        scenario = backend.closeAtEnd(ActivityScenario.launch(MainActivity::class.java))
        return this
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // A condition that throws counts as false, so it may read views that do not exist yet;
        // each round idles the main looper and sleeps 20 ms, for up to 20 s.
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${texts(activity.window.decorView)}" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    fun go(destination: Int, args: Bundle? = null) = activity.navigator.navigateWithAnimation(destination, args)

    fun at(destination: Int) = waitUntil { activity.navigator.navController?.currentDestination?.id == destination }

    /**
     * The last child fragment of the nav host is the screen on top; this throws when the host is
     * missing.
     */
    fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.navController)!!.childFragmentManager.fragments.last()

    fun <T : View> view(id: Int): T = top().requireView().findViewById(id)

    fun tap(id: Int) { view<View>(id).performClick(); waitUntil { true } }

    /**
     * Collects the non-blank text of shown TextViews depth first; with no argument it starts at
     * the top screen's view, or returns nothing when there is none.
     */
    fun texts(root: View? = runCatching { top().requireView() }.getOrNull()): List<String> = when (root) {
        is TextView -> listOf(root.text.toString()).filter { root.isShown && it.isNotBlank() }
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(text: String) = waitUntil { texts().any { text in it } }
}

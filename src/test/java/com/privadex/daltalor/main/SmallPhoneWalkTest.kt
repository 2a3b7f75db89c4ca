/*
 * Walks a signed-up customer by touch from the first screen to every screen reachable in a few
 * steps, on a 360 x 740 dp screen. Before each touch it lets the window settle and asserts that
 * ScreenCheck finds no faults in it. Touches are real down/up events sent to the window at the
 * centre of the control, so a control hidden under another view does not get the touch. The walk
 * runs through sign-up, the OTP, the address sheet, search, each bottom tab and each profile row
 * in that order, because each step starts from the screen the previous step reached.
 */
package com.privadex.daltalor.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.auth.IntroScreen
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.ScreenCheck
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Issue 32: from the first screen by touch on a 360 x 740 dp phone, every shown control of each screen on the way is on the screen, apart and readable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmallPhoneWalkTest {
    /**
     * Order 0 makes the stub backend the outer rule, so it is running before the compose rule
     * launches IntroActivity.
     */
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    /**
     * MainScreen drives the activity that sign-up opens; its scenario is only set once the OTP has
     * been accepted.
     */
    private val screen = MainScreen(backend)
    private val main get() = screen.activity

    @Test
    fun screensWithinThreeTouchesOfTheStartShowEveryControl() {
        // Fills the seeded customer's cart (201 x 2, 301 x 6) so the cart tab shows rows to check.
        backend.server.customers.first { it.mobile == "0500000001" }.cart.putAll(mapOf(201 to 2.0, 301 to 6.0))
        val intro = IntroScreen(compose)
        intro.at(R.id.loginWelcomeFragment)
        intro.click(R.string.login_sign_up)
        intro.at(R.id.loginFragment)
        // The number is typed without its leading 0, while the stub keys the customer and its OTP
        // by "0500000001".
        intro.view<EditText>(R.id.et_phone_number).setText("500000001")
        touch(intro.view(R.id.bt_login))
        intro.at(R.id.verificationFragment)
        intro.waitUntil { backend.server.otpFor("0500000001") != null }
        showsEveryControl(intro.view(R.id.input_layout_code))
        // Enters the OTP that the stub issued for this number, which the previous wait made sure
        // exists.
        intro.view<EditText>(R.id.input_layout_code).setText(backend.server.otpFor("0500000001"))
        intro.waitUntil { intro.started() != null }
        // Robolectric only records the activity that the intro started, so the test launches that
        // intent itself and registers the scenario to be closed at the end.
        screen.scenario = backend.closeAtEnd(ActivityScenario.launch(intro.started()))
        screen.at(R.id.productHomeFragment)
        touch(main.findViewById(R.id.view_location))
        screen.at(R.id.deliveryAddressSheet)
        // The address list fills asynchronously, so the test waits for a first row before it
        // touches it.
        screen.waitUntil { screen.view<RecyclerView>(R.id.rv_address).getChildAt(0) != null }
        touch(screen.view<RecyclerView>(R.id.rv_address).getChildAt(0))
        screen.at(R.id.productHomeFragment)
        touch(main.findViewById(R.id.tv_search))
        screen.at(R.id.searchFragment)
        // Each bottom tab's item id is also its destination id, so the same id is touched and then
        // expected.
        listOf(R.id.categoriesListFragment, R.id.offersFragment, R.id.cartFragment, R.id.profileFragmentRoute).forEach { tab ->
            touch(main.findViewById(tab))
            screen.at(tab)
        }
        // Each pair is a profile row and the destination it opens; after each one the profile tab
        // is touched again so the next row is back on screen.
        listOf(
            R.id.tv_my_profile to R.id.profileFragment, R.id.layout_orders to R.id.ordersFragment,
            R.id.layout_addresses to R.id.addressesFragment, R.id.tv_setting to R.id.settingsFragment,
        ).forEach { (row, destination) ->
            touch(main.findViewById(row))
            screen.at(destination)
            touch(main.findViewById(R.id.profileFragmentRoute))
            screen.at(R.id.profileFragmentRoute)
        }
    }

    /** Once the screen has settled, its controls are checked; then [view] is touched where a finger would, through its window. */
    private fun touch(view: View) {
        // The whole window is checked before the touch, so a fault is reported on the screen where
        // it appears.
        showsEveryControl(view)
        // Window coordinates are used because the event goes to the root view. For example, a view
        // at (40, 100) that is 200 x 48 is touched at x = 140, y = 124.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // The down and the up share one down time and event time, so the pair is a tap with no
        // movement; each event is recycled after it is sent.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        }
        // Runs the main looper so that the navigation the tap causes has happened before the next
        // step.
        idle()
    }

    /** The faults of the window that shows [view], once it has settled. */
    private fun showsEveryControl(view: View) {
        // Gives animations and background work about half a second of wall time (25 x 20 ms), with
        // the main looper drained each round.
        repeat(25) { idle(); Thread.sleep(20) }
        // ScreenCheck.faults is expected to return an empty list; the message names the view about
        // to be touched.
        assertEquals("before touching ${ScreenCheck.describe(view)}", emptyList<String>(), ScreenCheck.faults(view.rootView))
    }

    /**
     * Runs every task that is due on Robolectric's paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/*
 * Follows a guest from the intro screen through location access and the manual location choice to
 * the service-not-available sheet. There the test enters a phone number to be notified. notifyMe
 * covers that shared path. One test then checks the verification screen's navigation arguments and
 * the activity started after the code; the other checks the error the backend returns for a number
 * already registered.
 */
package com.privadex.daltalor.location

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.privadex.daltalor.R
import com.privadex.daltalor.auth.IntroScreen
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 6, 7, 8, 11: guest -> location access -> choose location -> outside the cities -> "notify me" -> code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LocationTest {
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    private val screen = IntroScreen(compose)

    /**
     * Reads a named argument of the current back-stack entry; each !! throws if the controller,
     * the entry or its arguments are missing.
     */
    private fun arg(name: String) = screen.activity.navigator.navController!!.currentBackStackEntry!!.arguments!!.get(name)

    private fun notifyMe(phone: String) {
        screen.click(R.string.guest_browse_as_guest)
        screen.at(R.id.locationAccessFragment)
        screen.view<View>(R.id.bt_set_location_manual).performClick()
        screen.at(R.id.chooseLocationFragment)
        screen.view<View>(R.id.bt_allow_location).performClick()
        screen.at(R.id.serviceNotAvailabilitySheet)
        screen.view<EditText>(R.id.et_phone_number).setText(phone)
        screen.view<View>(R.id.bt_notify_availability).performClick()
    }

    @Test
    fun guestOutsideTheCitiesIsNotifiedAfterTheCode() {
        // Typed without its leading zero; the backend holds the code under the number with the
        // zero, as the lookups below show.
        notifyMe("512345678")
        screen.at(R.id.verificationFragment)
        assertEquals("come_from_service_notify", arg("come_from"))
        assertEquals("23.8859", arg("latitude"))
        screen.waitUntil { backend.server.otpFor("0512345678") != null }
        screen.view<EditText>(R.id.input_layout_code).setText(backend.server.otpFor("0512345678"))
        // Waits until started() returns an intent, which must carry the notify-me extra.
        screen.waitUntil { screen.started() != null }
        assertTrue(screen.started()!!.hasExtra("OPEN_NOTIFY_ME_DIALOG"))
    }

    @Test
    fun numberOfARegisteredCustomerGetsTheBackendsAnswerOnTheField() {
        notifyMe("500000001")
        val error = screen.activity.getString(R.string.err_mobile_number_already_registed)
        // The backend's answer for a registered number must appear in the field's error view as
        // this string resource.
        screen.waitUntil { screen.view<TextView>(R.id.tv_error).text.toString() == error }
    }
}

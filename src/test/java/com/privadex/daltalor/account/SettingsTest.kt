/*
 * Tests the settings screen against the stub backend: each test signs in through MainScreen, walks
 * from the profile tab to settings, acts there, and checks both the app's stored state and the
 * backend's customer record. Activity starts are read through the Robolectric shadow of the
 * current MainActivity.
 */
package com.privadex.daltalor.account

import android.content.Intent
import android.widget.CompoundButton
import android.widget.EditText
import com.daltalor.preferences.session.SessionService
import com.moengage.core.MoESdkStateHelper
import com.privadex.daltalor.R
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 39 and 38: settings (offers notifications, language, logout) and changing the mobile number. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val backend = StubBackendRule()

    private val screen = MainScreen(backend)
    /**
     * Read afresh on each access, so assertions see the backend's current record.
     */
    private val customer get() = backend.server.customers.first { it.id == 1 }
    private val prefs get() = GlobalContext.get().get<SharedPreference>()

    private fun settings() = screen.open().run { go(R.id.profileFragmentRoute); tap(R.id.tv_setting); at(R.id.settingsFragment) }

    /** The next IntroActivity start (the app may ask for the notification permission first). */
    private fun started(): Intent {
        var intro: Intent? = null
        // Drains every queued start and keeps the first IntroActivity one; other intents are
        // discarded, and the wait repeats while that start has not been queued yet.
        screen.waitUntil { intro = generateSequence { shadowOf(screen.activity).nextStartedActivity }.firstOrNull { it.component?.className == IntroActivity::class.java.name }; intro != null }
        return intro!!
    }

    @Test
    fun offersSwitchTurnsMoEngageOffAndLogoutClearsTheSession() {
        settings()
        screen.view<CompoundButton>(R.id.switch_notifications).performClick()
        assertFalse(MoESdkStateHelper.isSdkEnabled)
        assertTrue(prefs.getBoolean("OFFERS_NOTIFICATIONS"))
        screen.tap(R.id.tv_logout)
        val intent = started()
        // Logout must open the intro with the location extra; the token is cleared afterwards, so
        // it is awaited rather than asserted.
        assertTrue(intent.hasExtra("open_access_location"))
        screen.waitUntil { GlobalContext.get().get<SessionService>().accessToken.isEmpty() }
    }

    @Test
    fun languageButtonSwitchesTheAccountToEnglishAndRestarts() {
        settings()
        screen.tap(R.id.bt_language)
        assertTrue(started().getBooleanExtra("change_language", false))
        assertEquals("en", prefs.getString("language"))
        assertEquals("1", customer.languageId)
    }

    @Test
    fun mobileNumberChangesWithTheCodeSentToTheNewNumber() {
        settings()
        screen.tap(R.id.tv_change_mobile_number)
        screen.at(R.id.changeMobileNumberFragment)
        // The number is typed without its leading zero; the backend stores it, and sends its code,
        // with the zero, as 0511111111.
        screen.view<EditText>(R.id.et_phone_number).setText("511111111")
        screen.tap(R.id.bt_change_phone_number)
        screen.at(R.id.verifyChangedMobileFragment)
        screen.view<EditText>(R.id.input_layout_code).setText(backend.server.otpFor("0511111111"))
        screen.tap(R.id.bt_verify_sms_code)
        screen.at(R.id.profileFragmentRoute)
        assertEquals("0511111111", customer.mobile)
    }
}

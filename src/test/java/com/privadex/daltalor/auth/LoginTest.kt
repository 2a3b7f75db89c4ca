/*
 * Drives the intro flow under Robolectric against a stub backend: the welcome screen, phone login,
 * the verification code and the MainActivity start that follows, plus the loader dialog and
 * parallel token refresh. Tests read issued codes and token maps straight from the stub server.
 * They resolve the session, view model and HTTP client from Koin's global context, so assertions
 * see the same objects the app uses.
 */
package com.privadex.daltalor.auth

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.auth.presentation.verification.presentation.VerificationViewModel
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
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 5, 9, 10: welcome -> login with the phone -> the code the backend sent -> MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginTest {
    /**
     * Order 0 makes the stub backend the outer rule, so the server exists before the compose rule
     * launches IntroActivity and is torn down after it.
     */
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    private val screen = IntroScreen(compose)

    /**
     * The tests that type a phone number start here: tap the sign-up entry, then wait for the
     * login fragment.
     */
    private fun openLogin() {
        screen.click(R.string.login_sign_up)
        screen.at(R.id.loginFragment)
    }

    /**
     * The phone is typed without its leading zero, while the server keys codes by the full number,
     * so 500000001 is looked up as 0500000001. Waiting for that code to exist means the login
     * request reached the server before the test goes on.
     */
    private fun openCodeScreen(phone: String) {
        screen.view<EditText>(R.id.et_phone_number).setText(phone)
        screen.view<View>(R.id.bt_login).performClick()
        screen.at(R.id.verificationFragment)
        screen.waitUntil { backend.server.otpFor("0$phone") != null }
    }

    @Test
    fun registeredCustomerLogsInWithTheCodeTheBackendSent() {
        openLogin()
        openCodeScreen("500000001")
        // No submit button is clicked after typing the code, so entering it alone must lead to the
        // MainActivity start awaited next.
        screen.view<EditText>(R.id.input_layout_code).setText(backend.server.otpFor("0500000001"))
        screen.waitUntil { screen.started() != null }
        // The started intent must target MainActivity, and the session held in Koin must now carry
        // an access token.
        assertEquals(MainActivity::class.java.name, screen.started()!!.component!!.className)
        assertTrue(GlobalContext.get().get<SessionService>().accessToken.isNotEmpty())
    }

    @Test
    fun newNumberRegistersOnceThePrivacyPolicyIsAccepted() {
        openLogin()
        // This number leads to the register group rather than straight to verification, which is
        // what the wait below expects.
        screen.view<EditText>(R.id.et_phone_number).setText("512345678")
        screen.view<View>(R.id.bt_login).performClick()
        screen.waitUntil { screen.view<View>(R.id.group_register).visibility == View.VISIBLE }
        screen.view<EditText>(R.id.et_user_name).setText("Nora Saleh")
        // The first toggleable compose node is the consent check; waitForIdle lets its state
        // settle before register is tapped.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitForIdle()
        screen.view<View>(R.id.bt_register).performClick()
        screen.at(R.id.verificationFragment)
        // The customer is checked on the server, where the mobile is stored with the 0 prefix.
        assertTrue(backend.server.customers.any { it.registered && it.name == "Nora Saleh" && it.mobile == "0512345678" })
    }

    @Test
    fun invalidNumberAndWrongCodeShowTheirErrorsAndOpenNothing() {
        openLogin()
        screen.view<EditText>(R.id.et_phone_number).setText("400")
        // A three-digit number shows the required-field error at once and leaves the login button
        // disabled.
        assertEquals(screen.activity.getString(R.string.this_field_is_required), screen.view<TextView>(R.id.tv_error).text.toString())
        assertTrue(screen.view<View>(R.id.tv_error).isShown && !screen.view<View>(R.id.bt_login).isEnabled)
        openCodeScreen("500000001")
        // "0000" is taken as a wrong code: the error view appears and no activity is started.
        screen.view<EditText>(R.id.input_layout_code).setText("0000")
        screen.waitUntil { screen.view<View>(R.id.tv_error).visibility == View.VISIBLE }
        assertNull(screen.started())
    }

    @Test
    fun expiredAccessTokenMetByParallelRequestsIsRefreshedAndTheSessionKept() {
        val session = GlobalContext.get().get<SessionService>()
        // Logs in through the view model directly, with no UI, then waits until the server knows
        // the refresh token the session stored.
        GlobalContext.get().get<VerificationViewModel>().checkToken("0500000001", backend.server.issueOtp("0500000001"), "come_from_login")
        screen.waitUntil { session.accessToken.isNotEmpty() && backend.server.refreshTokens.containsKey(session.refreshToken.orEmpty()) }
        // Clearing the server's access tokens makes the stored token stale, so the four parallel
        // calls below are each rejected until a refresh happens.
        backend.server.accessTokens.clear()
        val client = GlobalContext.get().get<OkHttpClient>()
        val request = Request.Builder().url(session.apiConfig.appBaseUrl + "client/favorite-v2").build()
        val pool = Executors.newFixedThreadPool(4)
        // Four concurrent calls through the app's OkHttpClient must all end 200, and the token the
        // session keeps must be one the server still accepts.
        val codes = (1..4).map { pool.submit<Int> { client.newCall(request).execute().use { it.code } } }.map { it.get() }
        pool.shutdown()
        assertEquals(listOf(200, 200, 200, 200), codes)
        assertTrue(session.accessToken in backend.server.accessTokens)
    }

    @Test
    fun loginWhoseTokenRequestIsRefusedClearsTheLoader() {
        openLogin()
        val session = GlobalContext.get().get<SessionService>()
        // The auth base URL is pointed at an oauth/missing path, so the token request made on
        // login is refused.
        session.apiConfig = session.apiConfig.copy(authBaseUrl = session.apiConfig.host + "/api/v1/oauth/missing")
        screen.view<EditText>(R.id.et_phone_number).setText("500000001")
        screen.view<View>(R.id.bt_login).performClick()
        // The loader is showing right after the click, before the refused answer arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The token answer comes on a worker thread; its post runs as the main looper idles.
        screen.waitUntil { shadowOf(Looper.getMainLooper()).idle(); !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun loaderStaysShownWhenLoadingIsReportedAgain() {
        openLogin()
        var shown = false
        compose.runOnUiThread {
            // Hide, then show twice, all on the UI thread; the dialog's state is read inside the
            // same block, so the repeated show must leave it showing.
            screen.activity.showProgressDialog(false)
            screen.activity.showProgressDialog(true)
            screen.activity.showProgressDialog(true)
            shown = ShadowDialog.getLatestDialog().isShowing
        }
        assertTrue(shown)
    }
}

/*
 * Covers two prompts the home screen raises from backend state. A consent form appears in Compose
 * when the customer has not approved the policy, and a survey dialog appears when the customer has
 * an order. Each test sets that state on the stub server before MainScreen opens the activity. It
 * then checks that the answer arrived back on the server.
 */
package com.privadex.daltalor.home

import android.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.backend.obj
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 46 and 45: the privacy-policy consent and the NPS survey offered on the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    /**
     * An empty compose rule launches nothing; it only lets the test find Compose nodes in the
     * activity MainScreen opens.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()
    private val main = MainScreen(backend)
    private val customer get() = backend.server.customers.first { it.mobile == "0500000001" }
    /**
     * Robolectric keeps every dialog that was shown; the last AlertDialog still showing is taken
     * as the survey.
     */
    private fun survey() = ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing }

    @Test
    fun unapprovedPolicyIsAskedOnHomeAndTheConsentReachesTheBackend() {
        customer.approvedPrivacy = false
        main.open()
        // Waits until at least two toggles exist, then ticks the first and continues.
        compose.waitUntil(20_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onAllNodes(hasText(main.activity.getString(R.string.common_continue))).onFirst().performClick()
        main.waitUntil { customer.approvedPrivacy }
    }

    @Test
    fun customerWithAnOrderIsOfferedTheSurveyAndItsAnswerIsSaved() {
        backend.server.orders += obj("id" to "900", "customer_id" to customer.id, "status" to 4)
        main.open()
        main.waitUntil { survey() != null }
        survey()!!.findViewById<android.view.View>(R.id.btnYes).performClick()
        main.at(R.id.surveyFragment)
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("10")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("10")).onFirst().performClick()
        compose.onAllNodes(hasText(main.activity.getString(R.string.button_submit_label))).onFirst().performClick()
        // The answer is stored on the seeded order.
        main.waitUntil { backend.server.orders.first { it["id"].asString == "900" }.has("survey") }
    }
}

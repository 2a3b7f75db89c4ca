/*
 * Calls the messaging service's callbacks directly, then reads what the app posted. A
 * RemoteMessage built from a Bundle stands for an order push. The test inspects the content
 * intents of all posted notifications through Robolectric's NotificationManager and PendingIntent
 * shadows, and checks that a new token ends up in the SessionService that Koin serves.
 */
package com.privadex.daltalor.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.daltalor.preferences.session.SessionService
import com.google.firebase.messaging.RemoteMessage
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.notifications.FirebaseMessagingService
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 40: a push becomes a notification that opens the app with the order's extras; a new token reaches the session. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val backend = StubBackendRule()

    /**
     * setupService creates the service and calls its onCreate before the tests call its callbacks.
     */
    private val service = Robolectric.setupService(FirebaseMessagingService::class.java)

    /**
     * The gcm.n.* keys carry the notification part of the message, while order_id and order_status
     * travel as data. The title and the order id follow the argument, which defaults to "77".
     */
    private fun push(order: String = "77") = service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1"); putString("gcm.n.title", "Order $order"); putString("gcm.n.body", "Your order is on its way")
        putString("order_id", order); putString("order_status", "3")
    }))

    /**
     * Returns the intent inside each posted notification's PendingIntent, one per notification
     * still shown.
     */
    private fun opened() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        .allNotifications.map { shadowOf(it.contentIntent).savedIntent }

    @Test
    fun eachOrderPushOpensTheMainScreenOrTheStartWhenTheAppWasInTheBackground() {
        push()
        assertEquals(MainActivity::class.java.name, opened().single().component!!.className)
        assertEquals("77", opened().single().getStringExtra("order_id"))
        // Only the second push is sent with the flag set, so its notification is expected to open
        // IntroActivity next to the first one's MainActivity.
        DaltalorApp.application.wasInBackground = true
        push()
        assertEquals(setOf(MainActivity::class.java.name, IntroActivity::class.java.name), opened().map { it.component!!.className }.toSet())
    }

    @Test
    fun twoOrderPushesOpenTheirOwnOrders() {
        push("77")
        push("78")
        // The ids are sorted, so the check does not depend on the order in which notifications are
        // listed. Two entries show that the second push did not replace the first.
        assertEquals(listOf("77", "78"), opened().map { it.getStringExtra("order_id") }.sorted())
    }

    @Test
    fun newTokenIsKeptInTheSession() {
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", GlobalContext.get().get<SessionService>().fcmToken)
    }
}

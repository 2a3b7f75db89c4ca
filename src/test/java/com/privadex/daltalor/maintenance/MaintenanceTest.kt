/*
 * Checks that the Remote Config flag maintenance_mode sends the app to the maintenance screen,
 * both when it is set as a default and when a new value is served while a screen is open. The
 * served values live in a temp JSON file whose path goes into the remoteconfig.values system
 * property, which is always cleared in a finally block. Robolectric only records started
 * activities, so each test reads shadowOf(activity).nextStartedActivity to see where the app went,
 * then launches MaintenanceActivity itself to exercise "try again".
 */
package com.privadex.daltalor.maintenance

import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privadex.daltalor.R
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.maintenance.MaintenanceActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 2: Remote Config maintenance_mode (a default, or served while the app runs) sends every screen to the maintenance screen; "try again" refetches. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    @get:Rule
    val backend = StubBackendRule()

    private fun maintenance(on: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("maintenance_mode" to on))

    @After
    fun off() {
        maintenance(false)
    }

    @Test
    fun maintenanceModeBlocksTheAppUntilItIsOff() {
        // Set before launch, so the intro sees maintenance on at start.
        maintenance(true)
        ActivityScenario.launch(IntroActivity::class.java).onActivity { intro ->
            shadowOf(Looper.getMainLooper()).idle()
            // After the looper runs, the intro must already have asked for the maintenance screen.
            assertEquals(MaintenanceActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        }
        ActivityScenario.launch(MaintenanceActivity::class.java).onActivity { screen ->
            screen.onBackPressed()
            assertFalse(screen.isFinishing)
            // The flag is turned off before the tap; "try again" then leads to MainActivity.
            maintenance(false)
            screen.findViewById<View>(R.id.bt_try_again).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun servedValuesSwitchMaintenanceOnAsTheAppRunsAndOff() {
        // deleteOnExit only removes the file when the JVM exits, so each test writes its own file.
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // Writes the served values as entries with state UPDATE; the flag is written as the string
        // "true" or "false".
        fun serve(on: Boolean) = values.writeText("""{"entries": {"maintenance_mode": "$on"}, "state": "UPDATE"}""")
        serve(false)
        // Starts with maintenance off, so the intro opens normally before the served value
        // changes.
        System.setProperty("remoteconfig.values", values.path)
        try {
            ActivityScenario.launch(IntroActivity::class.java).onActivity { intro ->
                shadowOf(Looper.getMainLooper()).idle()
                serve(true)
                // The served change reaches the app asynchronously, so the test polls for up to 10
                // s in 50 ms steps and fails with a message if the screen never opens.
                val end = System.currentTimeMillis() + 10_000
                while (shadowOf(intro).nextStartedActivity?.component?.className != MaintenanceActivity::class.java.name) {
                    check(System.currentTimeMillis() < end) { "the maintenance screen never opened" }
                    Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
                }
            }
            ActivityScenario.launch(MaintenanceActivity::class.java).onActivity { screen ->
                serve(false)
                screen.findViewById<View>(R.id.bt_try_again).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            }
        } finally {
            System.clearProperty("remoteconfig.values")
        }
    }

    @Test
    fun aClosedScreenOpensNoMaintenanceScreenWhenTheValueChanges() {
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        fun serve(on: Boolean) = values.writeText("""{"entries": {"maintenance_mode": "$on"}, "state": "UPDATE"}""")
        serve(false)
        System.setProperty("remoteconfig.values", values.path)
        try {
            lateinit var closed: IntroActivity
            // use closes the scenario, so the intro is destroyed before the served value changes.
            ActivityScenario.launch(IntroActivity::class.java).use { scenario ->
                scenario.onActivity { intro -> shadowOf(Looper.getMainLooper()).idle(); closed = intro }
            }
            // nextStartedActivity removes one recorded intent per call, so this drains every start
            // made while the intro was open and only later starts stay to be checked.
            while (shadowOf(closed).nextStartedActivity != null) Unit
            serve(true)
            // Waits 1.5 s of wall time and runs the looper so that a late reaction to the served
            // change would have been recorded by now.
            Thread.sleep(1_500); shadowOf(Looper.getMainLooper()).idle()
            assertNotEquals(MaintenanceActivity::class.java.name, shadowOf(closed).nextStartedActivity?.component?.className)
        } finally {
            System.clearProperty("remoteconfig.values")
        }
    }
}

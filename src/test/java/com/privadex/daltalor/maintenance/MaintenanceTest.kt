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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: Remote Config maintenance_mode sends every screen to the maintenance screen; "try again" refetches. */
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
        maintenance(true)
        ActivityScenario.launch(IntroActivity::class.java).onActivity { intro ->
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MaintenanceActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        }
        ActivityScenario.launch(MaintenanceActivity::class.java).onActivity { screen ->
            screen.onBackPressed()
            assertFalse(screen.isFinishing)
            maintenance(false)
            screen.findViewById<View>(R.id.bt_try_again).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }
}

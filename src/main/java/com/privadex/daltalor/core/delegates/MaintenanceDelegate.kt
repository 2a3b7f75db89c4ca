/*
 * Watches a Firebase Remote Config boolean and sends the host activity to a maintenance screen
 * while it is on, or back to the main screen once it turns off. The activity's lifecycle drives
 * it: onStart fetches and activates config and registers for real-time updates, onStop
 * unregisters, and onResume fetches only until a first result has arrived. Every fetch completion
 * runs manageMaintenanceMode, which reads the activated value and starts the target activity.
 */
package com.privadex.daltalor.core.delegates

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.maintenance.MaintenanceActivity

class MaintenanceDelegate(private val activity: Activity) : DefaultLifecycleObserver,
    ConfigUpdateListener {

    /**
     * Set by the first completed fetch, whether it succeeded or failed; after that onResume no
     * longer fetches.
     */
    private var isInitialized = false
    private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null
    private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }


    /**
     * Real-time listener errors are only reported to Crashlytics, so the last activated value
     * stays in effect.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        with(configUpdate.updatedKeys) {
            // Refetches only when the maintenance key is among the updated keys; updates to other
            // keys are ignored.
            if (contains(MAINTENANCE_MODE_KEY))
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this@MaintenanceDelegate::manageMaintenanceMode)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isInitialized) remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this::manageMaintenanceMode)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        remoteConfig.fetchAndActivate().addOnCompleteListener(this::manageMaintenanceMode)
        // Drops any earlier registration so that repeated onStart calls leave a single listener.
        configUpdateRegistration?.remove()
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        configUpdateRegistration?.remove()
        configUpdateRegistration = null
    }

    private fun manageMaintenanceMode(task: Task<Boolean>) {
        with(activity) {
            // Read regardless of task success, so a failed fetch falls back to the last activated
            // or default value.
            val isModeOn = remoteConfig.getBoolean(MAINTENANCE_MODE_KEY)
            isInitialized = true
            // Example: true while on MainActivity starts MaintenanceActivity; false while on
            // MaintenanceActivity starts MainActivity; false on any other host does nothing.
            if (isModeOn) {
                if (javaClass != MaintenanceActivity::class.java)
                    startActivity(Intent(this, MaintenanceActivity::class.java))
            } else if (javaClass == MaintenanceActivity::class.java) {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    companion object {
        private const val MAINTENANCE_MODE_KEY = "maintenance_mode"
    }
}

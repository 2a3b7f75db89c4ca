/*
 * Shows a maintenance screen that stays open until a remote config boolean turns false. On every
 * resume and every tap of the retry button, remote config is fetched and activated, the flag is
 * read, and the activity finishes if the flag is off.
 */
package com.privadex.daltalor.features.main.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privadex.daltalor.core.BaseActivity
import com.privadex.daltalor.databinding.ActivityMaintenanceBinding
import com.privadex.daltalor.features.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MaintenanceActivity : BaseActivity<ActivityMaintenanceBinding, MainViewModel>() {
    /**
     * Koin resolves the view model lazily, and the base class reaches it through the overridden
     * viewModel property.
     */
    private val mainViewModel by viewModel<MainViewModel>()
    override val viewModel: MainViewModel
        get() = mainViewModel

    override fun inflate(inflater: LayoutInflater): ActivityMaintenanceBinding =
        ActivityMaintenanceBinding.inflate(inflater)

    override fun controllerId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addListenersToViews()
    }

    private fun addListenersToViews() {
        binding.btTryAgain.setOnClickListener { listenToRemoteConfig() }
    }

    // Back navigation is blocked while the app is in maintenance mode.
    override fun onBackPressed() {}

    override fun onResume() {
        super.onResume()
        // Checking again on each resume lets a flag that was switched off while the app sat in the
        // background close the screen.
        listenToRemoteConfig()
    }

    // Leaves the screen once the remote "maintenance_mode" flag is off.
    private fun listenToRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Config params updated: ${task.result}")
            }
            // The flag is read even when the fetch fails, so the last activated or default value
            // decides.
            val maintenanceMode = remoteConfig.getBoolean("maintenance_mode")
            Timber.d("maintenance_mode: $maintenanceMode")
            if (!maintenanceMode) {
                finish()
            }
        }
    }
}

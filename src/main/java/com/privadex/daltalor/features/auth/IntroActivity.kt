/*
 * Hosts the intro navigation graph and picks its start screen from the launching intent before
 * attaching it. The "open_login" extra starts at login, "open_access_location" starts at the
 * location screen, and any other launch starts at onboarding. Each branch also sets
 * isGuestWantedToLoginOrRegister, and preferences are read or reset through the view model's
 * repository.
 */
package com.privadex.daltalor.features.auth

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseActivity
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.databinding.ActivityAuthBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : BaseActivity() {

    val mainViewModel: AuthViewModel by viewModel()

    var isGuestWantedToLoginOrRegister: Boolean = false

    override fun inflate(inflater: LayoutInflater): ViewBinding
    = ActivityAuthBinding.inflate(inflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graph = navigation.navInflater.inflate(R.navigation.intro)
        intent.apply {
            // The first matching extra wins, so an intent that carries both the login and location
            // extras starts at login and sets the flag to true.
            isGuestWantedToLoginOrRegister = when {
                getStringExtra("open_login") == "open_login" -> {
                    graph.setStartDestinationId(R.id.login)
                    true
                }
                getStringExtra("open_access_location") == "open_access_location" -> {
                    graph.setStartDestinationId(R.id.access_location_fragment)
                    // In this branch the flag copies the stored IS_NOTIFY_USER preference instead
                    // of taking a fixed value.
                    mainViewModel.mainRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")
                }
                else -> {
                    graph.setStartDestinationId(R.id.onboarding)
                    // A language-change relaunch leaves IS_UPDATE_DIALOG_OPENED as it is, and
                    // every other onboarding launch resets it to false.
                    if (!getBooleanExtra("change_language", false)) {
                        mainViewModel.mainRepo.sharedPreference.saveBoolean(
                            "IS_UPDATE_DIALOG_OPENED", false
                        )
                    }
                    false
                }
            }
        }
        val bundle = Bundle().apply {
            putBoolean("change_language", intent.getBooleanExtra("change_language", false))
        }
        // Applied only after the start destination is chosen, with the flag as start arguments.
        navigation.setGraph(graph, bundle)
    }

    override fun getViewModel(): BaseViewModel<*>? = mainViewModel

    override fun controllerId(): Int = R.id.navHostFragment

}

/*
 * Hosts the auth navigation flow. It picks a start screen in the auth nav graph from the launch
 * intent's extras, then sets the graph on the host's nav controller with a bundle carrying the
 * change_language flag. It also observes three error streams from the view model. Network errors
 * show as a toast or as an inline no-network view, server errors show as a toast, and the inline
 * view stays visible until the hide stream fires.
 */
package com.privadex.daltalor.features.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseActivity
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.core.error.ErrorUiModel
import com.privadex.daltalor.databinding.ActivityAuthBinding
import com.privadex.daltalor.utils.extensions.supportEdgeToEdge
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : BaseActivity<ViewBinding, AuthViewModel>() {

    override val viewModel: AuthViewModel by viewModel()
    override fun controllerId() = R.id.nav_host_fragment

    /**
     * Set in onCreate from the chosen route: true for login, the stored IS_NOTIFY_USER value for
     * location access, and false for onboarding.
     */
    var isGuestWantedToLoginOrRegister = false

    /**
     * The safe cast makes this a no-op when the binding is null or of another type.
     */
    override fun hideErrorViews() {
        (_binding as? ActivityAuthBinding)?.noNetworkView?.visibility = View.GONE
    }

    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return ActivityAuthBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportEdgeToEdge(true)

        viewModel.showNetworkError.observe(this) { errUi ->
            showNetworkError(errUi)
        }
        viewModel.showServerError.observe(this) { errUi ->
            showServerError(errUi)
        }
        viewModel.hideErrorViews.observe(this) {
            hideErrorViews()
        }

        val controller = navigator.navController
        val navInflater = controller?.navInflater
        // When either the controller or its inflater is null, no graph is set at all.
        if (navInflater != null) {
            val graph = navInflater.inflate(R.navigation.auth_nav_graph)
            val bundle = Bundle()
            // A missing extra becomes false, so the start destination always receives this
            // argument.
            bundle.putBoolean("change_language", intent.getBooleanExtra("change_language", false))
            // The extra must equal its own key. Login is checked first, so it wins if both route
            // extras are present.
            if (intent.getStringExtra("open_login") == "open_login") {
                //open login screen
                isGuestWantedToLoginOrRegister = true
                graph.setStartDestination(R.id.loginFragment)
            } else if (intent.getStringExtra("open_access_location") == "open_access_location") {
                isGuestWantedToLoginOrRegister = viewModel.authRepo.sharedPreferences.getBoolean("IS_NOTIFY_USER")
                graph.setStartDestination(R.id.locationAccessFragment)
            } else {
                //open auth onboarding
                isGuestWantedToLoginOrRegister = false
                graph.setStartDestination(R.id.AuthOnBoardingFragment)
                // Only a plain onboarding entry resets the update-dialog flag. A language-change
                // restart keeps the stored value.
                if (intent.getBooleanExtra("change_language", false) == false) {
                    viewModel.authRepo.sharedPreferences.saveBoolean("IS_UPDATE_DIALOG_OPENED", false)
                }
            }
            navigator.navController?.setGraph(graph, bundle)
        }
    }

    override fun showNetworkError(error: ErrorUiModel) {
        when (error.errorStrategy) {
            ErrorStrategy.TOAST -> {
                Toasty.error(
                    this,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG,
                    false
                ).show()
            }

            // The view is only made visible here and is hidden again through hideErrorViews.
            ErrorStrategy.INLINE -> {
                (_binding as? ActivityAuthBinding)?.noNetworkView?.visibility = View.VISIBLE
                (_binding as? ActivityAuthBinding)?.btTryAgain?.setOnClickListener {

                }
            }

            else -> {}
        }
    }

    override fun showServerError(error: ErrorUiModel) {
        when (error.errorStrategy) {
            ErrorStrategy.TOAST -> {
                // A null message falls back to the fixed text, and every strategy other than TOAST
                // is ignored.
                val message = error.message?.getValue(this) ?: "server error"
                Toasty.error(this, message, Toast.LENGTH_LONG, false).show()
            }

            else -> {}
        }
    }
}

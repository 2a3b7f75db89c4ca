/*
 * Runs the splash screen. It styles the status bar, asks the view model for the remote app config,
 * and reacts to the posted version by either showing an update dialog or routing the user. Routing
 * reads stored flags to choose onboarding, login or the main activity. The main activity launch
 * forwards deep-link data and some extras from the hosting activity's intent.
 */
package com.privadex.daltalor.features.intro.splash

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.databinding.FragmentSplashBinding
import com.privadex.daltalor.features.auth.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.forceUpdateDialog
import com.privadex.daltalor.utils.extensions.startActivityAndClearStack
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashFragment : BaseFragment() {
    /**
     * Returns the same Koin-provided instance as splashViewModel, so the base class and this
     * fragment share one view model.
     */
    override val viewModel: BaseViewModel<*>
        get() = splashViewModel

    /**
     * Koin's lazy delegate, so the view model is resolved on first access.
     */
    val splashViewModel by viewModel<SplashViewModel>()

    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return FragmentSplashBinding.inflate(inflater)
    }

    fun navigateToApp() {
        // Splash is popped only before leaving for the main screen; the splash actions below need
        // splash to still be the current destination.
        // Stored data from the old app is migrated once and both flags are set to true, so that
        // user goes straight to the main screen; the flag checks below apply only when no such
        // data exists.
        if (splashViewModel.splashRepo.sharedPreference.isSharedContain()) {
            if (!splashViewModel.splashRepo.sharedPreference.isFirstLunch()) {
                splashViewModel.splashRepo.sharedPreference.saveSharePrefDataFromOldApp()
                splashViewModel.splashRepo.sharedPreference.saveBoolean("is_go_home", true)
                splashViewModel.splashRepo.sharedPreference.saveBoolean("on_boarding", true)
                findNavController().popBackStack()
                openMainActivity()
            }
        } else if (!splashViewModel.splashRepo.sharedPreference.getBoolean("on_boarding")) {
            navigateWithAnimation(R.id.action_splashFragment_to_onBoardingFragment)
        } else if (!splashViewModel.splashRepo.sharedPreference.getBoolean("is_go_home")) {
            // Reached only when no old data exists. For example, with on_boarding true and
            // is_go_home false, this opens login; with both true, the else branch opens the main
            // activity.
            navigateWithAnimation(R.id.action_splashFragment_to_loginFragment)
        } else {
            findNavController().popBackStack()
            openMainActivity()
        }
    }

    /**
     * Suppresses warnings for systemUiVisibility and statusBarColor, which are deprecated and used
     * only in the pre-R branch.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On API 30 and above, the status bar is hidden and a swipe brings it back only briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.apply {
                hide(android.view.WindowInsets.Type.statusBars())
                systemBarsBehavior =
                    android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Older APIs do not hide the bar. They lay content out behind it and make it
            // transparent instead.
            activity?.window?.apply {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                statusBarColor = Color.TRANSPARENT
            }
        }
        super.onViewCreated(view, savedInstanceState)
        splashViewModel.getAppConfig()
        // LiveData hands its latest value to a newly added observer, so a result posted before
        // this line is still delivered.
        splashViewModel.appVersionObserver.observe(viewLifecycleOwner) {
            // Remote version is newer than this build
            if (it.version > 361) {
                // A true change_language extra on the activity's intent skips the dialog. For
                // example, a version of 362 with that extra set goes straight to routing.
                if (requireActivity().intent.extras?.getBoolean("change_language") == true) {
                    navigateToApp()
                } else {
                    // The mandatory flag is passed to the dialog. The lambda opens the Play Store
                    // listing for this app's own package name.
                    activity?.forceUpdateDialog(it.isMandatory) {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                        startActivity(marketIntent)
                    }
                }
            } else {
                // A remote version of 361 or lower routes without any dialog.
                navigateToApp()
            }
        }
    }

    fun openMainActivity() {
        val mainActivity = Intent(requireContext(), MainActivity::class.java)
        // A deep-link URI on the splash activity's intent is copied to the main activity so it can
        // handle the link.
        if (activity?.intent?.data != null) {
            mainActivity.data = activity?.intent?.data
            Timber.d("deep_link_uri==${activity?.intent?.data}")
        }

        // Only a non-empty product_in_stock string counts, and it is forwarded as a boolean.
        // Because order_id is checked only in the else branch, an intent carrying both forwards
        // just the stock flag.
        if (activity?.intent?.extras?.getString("product_in_stock").isNullOrEmpty().not()) {
            mainActivity.putExtra("product_in_stock", true)
        } else if (activity?.intent?.extras?.getString("order_id") != null) {
            // refund_id is copied as a string and may be null when the incoming intent lacks it.
            mainActivity.putExtra("refund_id", activity?.intent?.extras?.getString("refund_id"))
            mainActivity.putExtra("order_id", activity?.intent?.extras?.getString("order_id"))
        }
        // The intent passed on is a copy made with Intent's copy constructor.
        requireContext().startActivityAndClearStack(Intent(mainActivity))
    }

    /**
     * Retries the config fetch. Its result reaches the same observer registered in onViewCreated.
     */
    override fun reCallApi() {
        splashViewModel.getAppConfig()
        // The no-network view is hidden only when the host is IntroActivity; other hosts are left
        // unchanged.
        if (activity is IntroActivity)
            (activity as? IntroActivity?)?.binding?.noNetworkView?.visibility = View.GONE
    }
}

/*
 * Runs the splash screen: it hides or makes the status bar transparent, asks the view model for
 * app config, and reacts to the version it reports. A version above the threshold shows an update
 * dialog unless the launch came from a language change. Every other path calls navigateToApp. The
 * single side effect then starts MainActivity and carries over the launch intent's deep link and
 * notification extras.
 */
package com.privadex.daltalor.features.splash.presentation

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentSplashBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.forceUpdateDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashFragment : BaseFragment<ViewBinding, SplashViewModel>() {
    override val viewModel: SplashViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return FragmentSplashBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // API 30+ uses WindowInsetsController. Older devices fall back to the legacy decor-view
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.let { window ->
                window.insetsController?.let { controller ->
                    controller.hide(WindowInsets.Type.statusBars())
                    // A swipe shows the hidden status bar only for a moment.
                    controller.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    // A mask of 0 clears the light-status-bar appearance, so status bar icons draw
                    // light.
                    controller.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            }
        } else {
            // Lays content out under a transparent status bar instead of hiding it.
            activity?.window?.let { window ->
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                window.statusBarColor = Color.TRANSPARENT
            }

        }
        super.onViewCreated(view, savedInstanceState)
        // The config request is made before the observer is attached.
        viewModel.getAppConfig()
        viewModel.appVersionObserver.observe(viewLifecycleOwner, ::handleAppVersionResult)
        viewModel.collectSideEffects(this) { uiEffect ->
            when (uiEffect) {
                is SplashUiEffect.NavigateToMainActivity -> {
                    val intent = Intent(
                        requireContext(), MainActivity::class.java
                    )
                    // Forwards the launch URI so a deep link reaches MainActivity.
                    if (activity?.intent?.data != null) {
                        intent.data = activity?.intent?.data
                        (Timber.d("deep_link_uri==${activity?.intent?.data}"))
                    }
                    val bundle = activity?.intent?.extras
                    // A non-empty product_in_stock string takes priority and becomes a boolean
                    // true extra. The order and refund ids are then not copied.
                    if (!bundle?.getString("product_in_stock")
                            .isNullOrEmpty()
                    ) {
                        intent.putExtra("product_in_stock", true)
                    } else if (bundle?.getString("order_id") != null) {
                        // refund_id is copied even when absent, which yields a null extra.
                        intent.putExtra("refund_id", bundle.getString("refund_id"))
                        intent.putExtra("order_id", bundle.getString("order_id"))
                    }
                    // These flags replace the whole task with MainActivity, so Back cannot return
                    // to the splash screen.
                    requireContext().startActivity(intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ))
                }
            }
        }
    }

    /**
     * Example: version 387 without change_language shows the dialog, while version 386 navigates
     * at once.
     */
    private fun handleAppVersionResult(appVersion: AppVersionUiModel) {
        // A version newer than this build's version code is available
        if (appVersion.version > 386) {
            val bundle = requireActivity().intent.extras
            if (bundle?.getBoolean("change_language") == true) {
                viewModel.navigateToApp()
            } else {
                // The dialog callback navigates and records that the update dialog was shown.
                activity?.forceUpdateDialog(appVersion.isMandatory) {
                    viewModel.navigateToApp()
                    viewModel.splashRepo.sharedPreferences.saveBoolean("IS_UPDATE_DIALOG_OPENED", true)
                }
            }
        } else {
            viewModel.navigateToApp()
        }
    }
}

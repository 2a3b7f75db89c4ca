/*
 * Builds the settings screen, where the user toggles offer notifications, swaps between Arabic and
 * English, opens the change-mobile-number screen and logs out, all through one Koin-provided
 * AccountViewModel. onViewCreated sets up the toolbar, hides account-only views for guests, fills
 * in labels, attaches click listeners and then starts observing. Clicks only call view-model
 * methods. Their outcomes come back through logoutObserver and updateClientLanguageObserver, whose
 * handlers finish logout or apply the new language.
 */
package com.privadex.daltalor.features.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentSettingsBinding
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.utils.extensions.setUpLanguage
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding, AccountViewModel>() {
    private val accountViewModel: AccountViewModel by viewModel()

    private fun addListenerToViews() {
        // The switch shows the inverse of isOfferNotificationEnabled, so a click sends the negated
        // current flag to both the analytics event and disableOfferNotification. The flag is read
        // before the view-model call, so both receive the same value.
        binding.switchNotifications.setOnClickListener {
            ClientAnalyticsEvents().fireEvents(
                AnalyticsData.SetNotification(
                    !accountViewModel.isOfferNotificationEnabled
                )
            )
            accountViewModel.disableOfferNotification(!accountViewModel.isOfferNotificationEnabled)
        }
        binding.btLanguage.setOnClickListener {
            accountViewModel.updateClientLanguage()
        }
        binding.tvChangeMobileNumber.setOnClickListener {
            navigateWithAnimation(R.id.action_navigation_settings_to_navigation_change_mobile_frag)
        }
        binding.tvLogout.setOnClickListener {
            accountViewModel.logout()
        }
    }

    private fun fillViewWithData() {
        // The button names the language it switches to: a current "ar" shows the English label,
        // and any other value, including null, shows the Arabic one.
        binding.btLanguage.text =
            if (accountViewModel.currentLanguage == "ar") {
                getString(
                    R.string.drawer_english_language_text
                )
            } else {
                getString(
                    R.string.drawer_arabic_language_text
                )
            }
        // The logout row and the viewSetting view are both hidden for guests, matching what
        // setUpViews does.
        binding.tvLogout.visibility = if (!accountViewModel.isGuest) View.VISIBLE else View.GONE
        binding.viewSetting.visibility = if (!accountViewModel.isGuest) View.VISIBLE else View.GONE
    }

    private fun observeOnLiveData() {
        // Only a true emission acts. It runs logoutFun, clears the Sentry user so later error
        // reports carry no identity, and then opens the intro activity with the
        // "open_access_location" argument.
        accountViewModel.logoutObserver.observe(viewLifecycleOwner) {
            if (it) {
                accountViewModel.logoutFun()
                io.sentry.Sentry.configureScope { scope ->
                    scope.setUser(null)
                }
                openIntroActivity("open_access_location")
            }
        }

        // On a true emission the language flips between exactly two values: "ar" becomes "en" and
        // anything else becomes "ar". The choice is saved before setUpLanguage applies it to the
        // activity.
        accountViewModel.updateClientLanguageObserver.observe(viewLifecycleOwner) { it1 ->
            if (it1) {
                if (accountViewModel.currentLanguage == "ar") {
                    accountViewModel.saveLanguage("en")
                    activity?.setUpLanguage("en", true)
                } else {
                    accountViewModel.saveLanguage("ar")
                    activity?.setUpLanguage("ar", true)
                }
            }
        }
    }

    private fun setUpViews() {
        if (accountViewModel.isGuest) {
            binding.tvChangeMobileNumber.visibility = View.GONE
            binding.viewSetting.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE
            binding.tvAccountTxt.visibility = View.GONE
        } else {
            binding.tvChangeMobileNumber.visibility = View.VISIBLE
            binding.viewSetting.visibility = View.VISIBLE
            binding.tvLogout.visibility = View.VISIBLE
            binding.tvAccountTxt.visibility = View.VISIBLE
        }
        // The switch is checked when offer notifications are not enabled, the inverse mapping the
        // click handler relies on.
        binding.switchNotifications.isChecked = !accountViewModel.isOfferNotificationEnabled
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarWallet.toolbar)
        binding.toolbarWallet.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarWallet.tvTitle.visibility = View.VISIBLE
        binding.toolbarWallet.ivSearch.visibility = View.INVISIBLE
        binding.toolbarWallet.tvTitle.text = getString(R.string.settings_screen_title)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The steps run in this order: toolbar, visibility, labels, click listeners, and LiveData
        // observers last.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setUpViews()
        fillViewWithData()
        addListenerToViews()
        observeOnLiveData()
    }

    /**
     * Exposes the same Koin instance to BaseFragment, so the base class and this fragment share
     * one view model.
     */
    override val viewModel
        get() = accountViewModel

    override fun inflate(inflater: LayoutInflater
    ): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater)
    }

    override fun reCallApi() {
    }

}

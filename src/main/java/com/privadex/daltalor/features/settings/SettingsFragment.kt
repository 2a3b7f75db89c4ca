/*
 * Builds the settings screen on top of AccountViewModel. It installs the toolbar as the activity's
 * action bar, hides account rows for guests, and shows stored preferences in the notification
 * switch and language button. Taps either go to the view model (logout, language update) or write
 * preferences directly. The view model's LiveData observers then finish the work: they clear the
 * session and reopen the intro flow, or save and apply the other language.
 */
package com.privadex.daltalor.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.moengage.core.MoESdkStateHelper
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentSettingsBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.setUpLanguage
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import io.sentry.Sentry
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding, AccountViewModel>() {
    override val viewModel: AccountViewModel by viewModel()

    override fun inflate(layoutInflater: LayoutInflater): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clearActionBarReference()

        (activity as? MainActivity)?.setSupportActionBar((_binding)?.toolbarWallet?.toolbar)
        (_binding)?.toolbarWallet?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            )
        )
        (_binding)?.toolbarWallet?.tvTitle?.isVisible = true
        (_binding)?.toolbarWallet?.ivSearch?.isInvisible = true
        (_binding)?.toolbarWallet?.tvTitle?.text = getString(R.string.settings)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Guests get no account rows: the change-number row, the divider view, logout and the
        // account heading are all hidden.
        if (viewModel.isGuest()) {
            _binding?.tvChangeMobileNumber?.visibility = View.GONE
            _binding?.viewSetting?.visibility = View.GONE
            _binding?.tvLogout?.visibility = View.GONE
            _binding?.tvAccountTxt?.visibility = View.GONE
        } else {
            _binding?.tvChangeMobileNumber?.visibility = View.VISIBLE
            _binding?.viewSetting?.visibility = View.VISIBLE
            _binding?.tvLogout?.visibility = View.VISIBLE
            _binding?.tvAccountTxt?.visibility = View.VISIBLE
        }

        _binding?.switchNotifications?.isChecked =
            !viewModel.accountRepo.sharedPreference.getBoolean("OFFERS_NOTIFICATIONS")

        // The button names the language to switch to. A synced "ar" shows the English label, and
        // any other value shows the Arabic label.
        _binding?.btLanguage?.text =
            if (viewModel.getSyncedLanguageUseCase.invoke() == "ar") getString(R.string.english) else getString(
                R.string.arabic_2
            )

        _binding?.tvLogout?.isVisible = !viewModel.isGuest()
        _binding?.viewSetting?.isVisible = !viewModel.isGuest()

        _binding?.switchNotifications?.setOnCheckedChangeListener { _, isChecked ->

            ClientAnalyticsEvents.fireEvents(
                AnalyticsData.SetNotification(
                    !viewModel.accountRepo.sharedPreference.getBoolean("OFFERS_NOTIFICATIONS")
                )
            )
            // The stored flag is flipped, not set from isChecked. The analytics event above reads
            // the flag before this flip. Example: the flag is false and the switch is on. The user
            // turns it off, the event receives true, and the flag becomes true.
            viewModel.accountRepo.sharedPreference.saveBoolean(
                "OFFERS_NOTIFICATIONS",
                !viewModel.accountRepo.sharedPreference.getBoolean("OFFERS_NOTIFICATIONS")
            )

            // The MoEngage SDK follows the switch state directly, so it is enabled when the switch
            // is on.
            if (isChecked) MoESdkStateHelper.enableSdk(
                requireContext()
            )
            else MoESdkStateHelper.disableSdk(
                requireContext()
            )
        }

        _binding?.btLanguage?.setOnClickListener {
            viewModel.updateClientLanguage()
        }

        _binding?.tvChangeMobileNumber?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.changeMobNo, null)
        }

        _binding?.tvLogout?.setOnClickListener {
            viewModel.logout()
        }

        // Once logout reports true, local state is cleared and the Sentry user is removed before
        // the intro screen opens.
        viewModel.logoutObserver.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.logoutFun()
                Sentry.configureScope { scope -> scope.setUser(null) }
                openIntroActivity("open_access_location")
            }
        }

        viewModel.updateClientLanguageObserver.observe(viewLifecycleOwner) {
            if (it) {
                var engLang = "en"
                var arLang = "ar"
                // The new language is the opposite of the synced one: "ar" becomes "en", and any
                // other value becomes "ar". It is saved under "language" before setUpLanguage
                // applies it to the activity.
                if (viewModel.getSyncedLanguageUseCase.invoke() == arLang) {
                    viewModel.accountRepo.sharedPreference.saveString(
                        "language", engLang
                    )

                    activity?.let { activity ->
                        activity.setUpLanguage(engLang, true)
                    }
                } else {
                    viewModel.accountRepo.sharedPreference.saveString("language",arLang)

                    activity?.let { activity ->
                        activity.setUpLanguage(arLang,true)
                    }
                }
            }
        }
    }
}

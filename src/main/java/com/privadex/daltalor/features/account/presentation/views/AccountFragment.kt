/*
 * Shows the account screen, switching between a guest layout and a logged-in layout and sending
 * each row tap to a navigation destination, a legal-section screen or an external browser link.
 * onViewCreated wires every click listener and both observers, then calls setUpViews, which checks
 * viewModel.isGuest() to toggle view groups and, for logged-in users only, requests profile info.
 * The profile observer fills the greeting, mobile number and wallet from that request's result.
 * onResume runs setUpViews again when the view model's flag shows that a guest has become a user.
 */
package com.privadex.daltalor.features.account.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.material3.LocalTextStyle
import androidx.viewbinding.ViewBinding
import co.aldarix.sdk.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentAccountBinding
import com.privadex.daltalor.features.account.domain.LegalSections
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.utils.extensions.openBrowserWithUrl
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : BaseFragment<FragmentAccountBinding, AccountViewModel>() {

    /**
     * Injected through Koin; besides supplying guest state, profile data and app config, it holds
     * the isGuestSwitchedToUser flag that onResume reads and sets.
     */
    override val viewModel: AccountViewModel by viewModel()

    /**
     * Only its orderStatusObserver is used here, to open the order details screen.
     */
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater): FragmentAccountBinding {
        return FragmentAccountBinding.inflate(inflater)
    }

    // Refreshes the views once a guest has logged in while this screen existed
    override fun onResume() {
        with(viewModel){
            // Recomputed only while the flag is still false, so once set true this code never
            // resets it. Example: isGuestDelegate.value is true but isGuest() now returns false,
            // so the flag becomes true and the views switch to the logged-in layout.
            if(!isGuestSwitchedToUser) isGuestSwitchedToUser = isGuestDelegate.value && !isGuest()
            if(isGuestSwitchedToUser) setUpViews()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()

        // binding is nullable, so each access uses safe calls and is skipped when the binding is
        // absent.
        binding?.toolbarAccount?.tvTitle?.text = getString(R.string.account)
        binding?.toolbarAccount?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarAccount?.ivSearch?.visibility = View.VISIBLE
        // Opens product search with an empty first argument, false and an empty array.
        binding?.toolbarAccount?.ivSearch?.setOnClickListener {
            (activity as? MainActivity)?.openProductSearchScreen(
                "",
                false,
                arrayOf()
            )
        }

        binding?.layoutOrders?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_orders_fragment, null)
        }
        binding?.layoutAddresses?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_my_addresses_fragment, null)
        }
        binding?.btLogin?.setOnClickListener {
            // When the stored IS_NOTIFY_USER preference is true, the intro activity opens at the
            // location-access step; otherwise it opens at login.
            if (viewModel.accountRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")) {
                openIntroActivity(
                    key = "open_access_location"
                )
            } else {
                openIntroActivity(
                    key = "open_login"
                )
            }
        }
        binding?.tvMyProfile?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_profile_fragment, null)
        }
        binding?.layoutFavorites?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_favorites, null)
        }
        binding?.tvLists?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_my_lists_fragment, null)
        }
        binding?.tvWalletTxt?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_wallet_points, null)
        }
        binding?.tvSetting?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_setting_fragment, null)
        }
        binding?.tvContactUs?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_contact_us_fragment, null)
        }
        binding?.tvTermsOfService?.setOnClickListener {
            openLegalSectionsScreens(LegalSections.TERMS_AND_CONDITIONS)
        }
        binding?.tvPrivacyPolicy?.setOnClickListener {
            openLegalSectionsScreens(LegalSections.PRIVACY_POLICY)
        }
        binding?.tvTaxRegistration?.setOnClickListener {
            openLegalSectionsScreens(LegalSections.VAT_REGISTRATION)
        }
        binding?.tvReturnPolicy?.setOnClickListener {
            openLegalSectionsScreens(LegalSections.RETURN_POLICY)
        }
        binding?.tvAskQuestions?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_FAQs, null)
        }
        binding?.tvShareDaltalorApp?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.go_to_share_daltalor_fragment, null)
        }

        binding?.tvRateDaltalor?.setOnClickListener {
            openBrowserWithUrl(requireContext(), "https://rate-link.example/?adj_t=ADJUST_TRACKER_TOKEN&adj_label=ADJUST_LABEL")
        }

        binding?.ivFacebook?.setOnClickListener {
            openBrowserWithUrl(requireContext(), viewModel.getAppConfigData().facebook)
        }

        binding?.ivInstagram?.setOnClickListener {
            openBrowserWithUrl(requireContext(), viewModel.getAppConfigData().instagram)
        }

        binding?.ivLinkedin?.setOnClickListener {
            // linkedin is nullable in the app config, so an empty string is passed when it is
            // missing; the other links are passed as they are.
            openBrowserWithUrl(requireContext(), viewModel.getAppConfigData().linkedin ?: "")
        }

        binding?.ivTwitter?.setOnClickListener {
            openBrowserWithUrl(requireContext(), viewModel.getAppConfigData().twitter)
        }

        binding?.ivDaltalorLogo?.setOnClickListener {

        }

        // Values arrive after getProfileInfo, which setUpViews calls only for logged-in users. A
        // null name gives the welcome text followed by a space, and a null mobile is shown as
        // "(-)".
        viewModel.profileInfoObserver.observe(viewLifecycleOwner) { profileInfo ->
            binding?.run {
                val name = getString(R.string.welcome) + " " + (profileInfo.name ?: "")
                tvUserName.text = name
                val mobileNumber = "(${profileInfo.mobile ?: "-"})"
                tvMobileNumber.text = mobileNumber

                // The wallet value is rendered through its string form, styled with the theme's
                // primary color and the forced English medium typeface.
                cvWallet.render("${profileInfo.wallet}") {
                    LocalTextStyle.current.copy(
                            color = LocalColors.current.primaryColor,
                            fontFamily = LocalEnglishForcedTypographies.current.medium
                    )
                }
            }
        }

        // The emitted value is a pair; the id of its second element is passed as the "order_id"
        // argument.
        orderDetailsViewModel.orderStatusObserver.observe(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("order_id", it.second.id)
            navigator.navigateWithAnimation(R.id.go_to_order_details, bundle)
        }

        setUpViews()
    }

    /**
     * The enum's name is passed as the string, so PRIVACY_POLICY becomes "PRIVACY_POLICY" and the
     * receiving screen must match on that exact name.
     */
    private fun openLegalSectionsScreens(sections: LegalSections) {
        val bundle = Bundle()
        bundle.putString("legal_section_type", sections.name)
        navigator.navigateWithAnimation(R.id.go_to_legal_sections, bundle)
    }

    /**
     * Each branch sets the same six views to the opposite visibility, so calling this again from
     * onResume leaves no view from the other layout showing.
     */
    private fun setUpViews() {
        if (viewModel.isGuest()) {
            binding?.groupLoggedIn?.visibility = View.GONE
            binding?.tvMyProfile?.visibility = View.GONE
            binding?.viewSetting?.visibility = View.GONE
            binding?.groupVisitor?.visibility = View.VISIBLE
            binding?.viewShareDaltalorApp?.visibility = View.GONE
            binding?.tvShareDaltalorApp?.visibility = View.GONE
        } else {
            binding?.groupVisitor?.visibility = View.GONE
            binding?.groupLoggedIn?.visibility = View.VISIBLE
            binding?.tvMyProfile?.visibility = View.VISIBLE
            binding?.viewSetting?.visibility = View.VISIBLE
            binding?.viewShareDaltalorApp?.visibility = View.VISIBLE
            binding?.tvShareDaltalorApp?.visibility = View.VISIBLE
            // The result reaches the profile observer, which onViewCreated registers before it
            // calls this method.
            viewModel.getProfileInfo()
        }
    }
}

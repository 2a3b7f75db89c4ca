/*
 * Packs the login and register screen's small tap actions into one no-argument callback, so a
 * single class can be handed to every view that needs one. The receiver and the action id are
 * fixed at construction and never change, and each call casts the receiver to the type that action
 * needs. Checkbox taps flip value flags held on the fragment. The privacy tap also recomputes
 * whether the register button is enabled, using the view model's validators. The legal links build
 * a Bundle and navigate to the legal sections screen, and the object keeps no state of its own
 * between calls.
 */
package com.privadex.daltalor.features.auth.presentation.login

import android.os.Bundle
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.FragmentLoginRegisterBinding

/**
 * Shared callback; [classId] selects the action run on [target]:
 * 0 shows loading, 1 toggles the privacy policy check, 2 toggles receiving offers,
 * 3 opens the privacy policy and any other id opens the terms and conditions.
 */
class LoginRegisterClickActions(
    private val target: Any,
    private val classId: Int
) : Function0<Unit> {

    /**
     * Every call repeats its action, so two calls with id 1 or 2 return the flag to where it
     * started.
     */
    override fun invoke() {
        when (classId) {
            // Only id 0 expects the view model. Every other id casts target to
            // LoginRegisterFragment, so passing the wrong type throws ClassCastException.
            0 -> (target as LoginRegisterViewModel).setLoading(true)
            1 -> {
                val loginRegisterFragment = target as LoginRegisterFragment
                val privacyPolicyChecked = loginRegisterFragment.privacyPolicyChecked
                // The flag is flipped first, so the enable check below reads the new value.
                privacyPolicyChecked.value = !privacyPolicyChecked.value
                // When the binding is null, only the flag changes and the button is left as it
                // was.
                val fragmentLoginRegisterBinding =
                    loginRegisterFragment._binding as FragmentLoginRegisterBinding?
                val button = fragmentLoginRegisterBinding?.btRegister
                if (button != null) {
                    // Both fields are read from the views at tap time, so the result follows what
                    // is typed now and not an earlier value.
                    val phoneNumber = fragmentLoginRegisterBinding.etPhoneNumber?.text?.toString()
                    // Register is enabled only when the phone number and user name both validate
                    // and the privacy policy is checked. A missing text field counts as invalid.
                    button.isEnabled = phoneNumber != null &&
                        loginRegisterFragment.viewModel.validatePhoneNumber(phoneNumber) &&
                        (loginRegisterFragment._binding as FragmentLoginRegisterBinding?)
                            ?.etUserName?.text?.toString()
                            ?.let { loginRegisterFragment.viewModel.validateUserName(it) } == true &&
                        loginRegisterFragment.privacyPolicyChecked.value
                }
            }
            2 -> {
                // Only the offers flag flips here, and no button or validation depends on it in
                // this branch.
                val receiveOffersChecked = (target as LoginRegisterFragment).receiveOffersChecked
                receiveOffersChecked.value = !receiveOffersChecked.value
            }
            3 -> {
                val loginRegisterFragment = target as LoginRegisterFragment
                val bundle = Bundle()
                // The "legal_section_type" value decides which section the legal screen shows.
                // This branch and the fallback differ only in that value.
                bundle.putString("legal_section_type", "PRIVACY_POLICY")
                // The navigator receives the destination and the bundle together, and the section
                // type is the only value the bundle carries.
                loginRegisterFragment.navigator.navigateWithAnimation(R.id.legalSectionsFragment, bundle)
            }
            else -> {
                // Any id other than 0 to 3, negatives included, ends up here.
                val loginRegisterFragment = target as LoginRegisterFragment
                val bundle = Bundle()
                bundle.putString("legal_section_type", "TERMS_AND_CONDITIONS")
                loginRegisterFragment.navigator.navigateWithAnimation(R.id.legalSectionsFragment, bundle)
            }
        }
    }
}

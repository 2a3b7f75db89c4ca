/*
 * Shows one screen that switches between a login state, where only a phone number is entered, and
 * a register state, which adds name, email, referral code and two consent checkboxes. Text
 * watchers check each field through the view model and set error icons, backgrounds and the
 * enabled state of the buttons. The phone watcher uses the visibility of btRegister to decide
 * which state's rules apply. The login and register clicks send the phone number with a "0"
 * prepended to the view model. The results come back through three LiveData observers, which
 * either move the form between states, show per-field errors or open OTP verification. Consent
 * state is held in two MutableStateFlows that both the Compose checkboxes and the button checks
 * read.
 */
package com.privadex.daltalor.features.auth.presentation.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.moengage.core.MoESdkStateHelper
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentLoginRegisterBinding
import com.daltalor.design.designsystem.theme.AppTheme
import com.privadex.daltalor.features.account.presentation.ProfileInfoUiModel
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.auth.presentation.composables.RegistrationApprovalsComponent
import com.privadex.daltalor.utils.ValidationUtils
import com.privadex.daltalor.utils.extensions.userNameInputFilter
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LoginRegisterFragment : BaseFragment<FragmentLoginRegisterBinding, LoginRegisterViewModel>() {
    /**
     * Resolved by Koin's viewModel delegate, so one instance is scoped to this fragment.
     */
    override val viewModel: LoginRegisterViewModel by viewModel()
    /**
     * Starts true, so an untouched email field does not block registration. Only the email watcher
     * changes it, and only the register click reads it.
     */
    private var isEmailValid: Boolean = true
    /**
     * These flows drive the Compose checkboxes and are read directly by the register-button checks
     * and the register call.
     */
    val privacyPolicyChecked = MutableStateFlow(false)
    /**
     * Not part of the register-button check; it is read only when registering, to send the offers
     * choice and to enable or disable the MoEngage SDK.
     */
    val receiveOffersChecked = MutableStateFlow(false)

    override fun inflate(inflater: LayoutInflater): FragmentLoginRegisterBinding =
        FragmentLoginRegisterBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and message differ for guests; the rest of the screen is built the same way in
        // both cases.
        if (viewModel.isGuest) {
            binding?.tvTitle?.text = getString(R.string.buy_service)
            binding?.tvLoginMsg?.text = getString(R.string.please_log_in_to_buy_services)
        } else {
            binding?.tvTitle?.text = getString(R.string.also_have_an_account_question)
            binding?.tvLoginMsg?.text = getString(R.string.already_have_an_account_to_skip_creating_new_one)
        }

        binding?.etUserName?.filters = arrayOf(userNameInputFilter())

        // collectAsStateWithLifecycle makes the checkboxes recompose whenever either flow emits a
        // new value, while the lifecycle is at least started.
        binding?.cvPrivacyAndOffers?.setContent { AppTheme {
            val privacyPolicyChecked by privacyPolicyChecked.collectAsStateWithLifecycle()
            val receiveOffersChecked by receiveOffersChecked.collectAsStateWithLifecycle()
            // All four callbacks come from the same class, built with this fragment and a
            // different integer argument each.
            RegistrationApprovalsComponent(
                isPrivacyPolicyChecked = privacyPolicyChecked,
                isReceiveOffersChecked = receiveOffersChecked,
                onPrivacyPolicyClick = LoginRegisterClickActions(this@LoginRegisterFragment, 1),
                onReceiveOffersClick = LoginRegisterClickActions(this@LoginRegisterFragment, 2),
                toPrivacyPolicy = LoginRegisterClickActions(this@LoginRegisterFragment, 3),
                toTermsAndConditions = LoginRegisterClickActions(this@LoginRegisterFragment, 4),
            )
        } }

        // Forwards taps on the parent layout to the root view.
        binding?.clParentLayout?.setOnClickListener {
            binding?.root?.performClick()
        }

        binding?.tvBack?.setOnClickListener {
            // If the host is not an IntroActivity, the safe cast yields null, the comparison with
            // true fails, and the back stack is popped instead of finishing the activity.
            val activity = activity as? IntroActivity
            if (activity?.isGuestWantedToLoginOrRegister == true) activity.finish()
            else navigator.popBackStack()
        }

        binding?.etPhoneNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A visible register button means the form is in the register state. There, a
                // phone change only updates the phone error views and the register button, and the
                // early return skips the login-button logic below.
                if (binding?.btRegister?.isVisible == true) {
                    val isValidPhoneNumber = viewModel.validatePhoneNumber(s.toString())
                    binding?.ivPhoneError?.isVisible = true
                    if (isValidPhoneNumber) {
                        binding?.tvError?.isInvisible = true
                        binding?.ivPhoneError?.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_success)
                        )
                        binding?.layoutPhone?.setBackgroundResource(R.drawable.create_account_layout_container)
                    } else {
                        binding?.tvError?.isVisible = true
                        binding?.ivPhoneError?.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_error)
                        )
                        binding?.layoutPhone?.setBackgroundResource(R.drawable.create_account_layout_container_error)
                    }

                    // Posted so the check runs after the current text change has been dispatched.
                    // The button is enabled only when the phone is valid, the trimmed name is
                    // valid and privacy is checked. For example, a valid phone, a valid name and
                    // an unchecked privacy box give false.
                    binding?.btRegister?.post {
                        binding?.btRegister?.isEnabled = if (viewModel.validatePhoneNumber(s.toString())) {
                            val name =
                                binding?.etUserName?.text?.trim()
                            val isNameValid = viewModel.validateUserName(name.toString())
                            isNameValid && privacyPolicyChecked.value
                        } else {
                            false
                        }
                    }
                    return
                }

                val isValidPhoneNumber = viewModel.validatePhoneNumber(s.toString())
                binding?.ivPhoneError?.isVisible = true
                if (isValidPhoneNumber) {
                    binding?.tvError?.isInvisible = true
                    // Restores the default message, because the auth and register-error handlers
                    // may have replaced this text with a server or status message.
                    binding?.tvError?.text = getString(R.string.this_field_is_required)
                    binding?.ivPhoneError?.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_success)
                    )
                    binding?.layoutPhone?.setBackgroundResource(R.drawable.create_account_layout_container)
                    // In the login state, the login button follows phone validity directly.
                    binding?.btLogin?.isEnabled = true
                } else {
                    binding?.tvError?.isVisible = true
                    binding?.ivPhoneError?.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_error)
                    )
                    binding?.layoutPhone?.setBackgroundResource(R.drawable.create_account_layout_container_error)
                    binding?.btLogin?.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding?.etUserName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Applies the same rule as the phone watcher, seen from the name field's side, so
                // editing either field re-evaluates the register button.
                binding?.btRegister?.post {
                    binding?.btRegister?.isEnabled =
                        if (binding?.etPhoneNumber?.text?.toString()
                                ?.let { viewModel.validatePhoneNumber(it) } == true
                        ) {
                            val isNameValid =
                                viewModel.validateUserName(s.toString().trim())
                            isNameValid && privacyPolicyChecked.value
                        } else {
                            false
                        }
                }

                // Error views are updated only for a non-empty trimmed name; clearing the field
                // leaves whatever name error state was shown before.
                if (binding?.etUserName?.text?.toString()?.trim()?.isNotEmpty() == true) {
                    val isNameValid =
                        viewModel.validateUserName(binding?.etUserName?.text?.toString()?.trim()!!)
                    if (isNameValid) {
                        binding?.tvUserNameError?.isGone = true
                        binding?.etUserName?.setBackgroundResource(R.drawable.bg_edit_text_background)
                    } else {
                        binding?.tvUserNameError?.isVisible = true
                        binding?.etUserName?.setBackgroundResource(R.drawable.bg_edit_text_container_error)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The keyboard is hidden on a posted runnable while the request starts right away.
        binding?.btLogin?.setOnClickListener {
            binding?.root?.post {
                hideKeyboard()
            }

            val activity = activity as? IntroActivity
            // Guests who came to log in or register go through checkAuth with wantToRegister
            // false; everyone else goes through getUuid.
            if (activity?.isGuestWantedToLoginOrRegister == true) {
                viewModel.checkAuth(
                    "0" + binding?.etPhoneNumber?.text,
                    showLoading = true,
                    wantToRegister = false
                )
            } else {
                viewModel.getUuid("0" + binding?.etPhoneNumber?.text)
            }
        }

        binding?.btRegister?.setOnClickListener {
            binding?.root?.post { hideKeyboard() }
            // The enabled check of the register button ignores the email, so an invalid email is
            // caught here and the click then does nothing.
            if (isEmailValid) {
                viewModel.checkAuth(
                    "0" + binding?.etPhoneNumber?.text,
                    showLoading = true,
                    wantToRegister = true
                )
            }
        }

        // Both this group and tvLogin lead back to the login state through the same reset.
        binding?.groupGoToLogin?.setOnClickListener {
            binding?.root?.post {
                hideKeyboard()
            }
            resetScreenToLoginState()
        }

        binding?.etUserEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An email is checked only when its trimmed text is non-empty. An empty field
                // hides both email error views and counts as valid.
                if (binding?.etUserEmail?.text.toString().trim().isNotEmpty()) {
                    // Valid when non-blank and not flagged by ValidationUtils.isInvalidEmail.
                    isEmailValid =
                        binding?.etUserEmail?.text.toString().trim().isNotBlank() && !ValidationUtils.isInvalidEmail(
                            binding?.etUserEmail?.text.toString().trim()
                        )
                    binding?.ivEmailError?.isVisible = true
                    binding?.tvEmailError?.isVisible = !isEmailValid
                    if (isEmailValid) {
                        binding?.ivEmailError?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_phone_success
                            )
                        )
                        binding?.etUserEmail?.setBackgroundResource(R.drawable.bg_edit_text_background)
                    } else {
                        binding?.ivEmailError?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_phone_error
                            )
                        )
                        binding?.etUserEmail?.setBackgroundResource(R.drawable.bg_edit_text_container_error)
                    }
                } else {
                    binding?.ivEmailError?.isGone = true
                    binding?.tvEmailError?.isGone = true
                    binding?.etUserEmail?.setBackgroundResource(R.drawable.bg_edit_text_background)
                    isEmailValid = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding?.tvLogin?.setOnClickListener {
            resetScreenToLoginState()
        }

        // Observers are bound to viewLifecycleOwner, so they stop with the view rather than the
        // fragment.
        viewModel.checkAuthObserver.observe(viewLifecycleOwner, ::handleGetAuthObserver)
        viewModel.profileInfoObserver.observe(viewLifecycleOwner, ::handleRegisterObserver)
        viewModel.registerErrorObserver.observe(viewLifecycleOwner, ::handleRegisterErrorObserver)
    }

    /**
     * Maps the status string and flag as follows: "guest" with true registers, and "guest" with
     * false switches to the register form. "active" with true shows an error, and "active" with
     * false opens verification. "suspended" shows an error. Any other or null value only hides the
     * phone error text set at the start.
     */
    private fun handleGetAuthObserver(responseState: Pair<String, Boolean>?) {
        binding?.tvError?.isInvisible = true
        when (responseState?.first) {
            "guest" -> {
                if (responseState.second == true) {
                    // Sends the current field values. The name, email and referral code are passed
                    // untrimmed, and both consent values are read from their flows.
                    viewModel.register(
                        "0" + binding?.etPhoneNumber?.text,
                        binding?.etUserName?.text.toString(),
                        binding?.etUserEmail?.text.toString(),
                        binding?.etReferralCode?.text.toString(),
                        privacyPolicyChecked.value,
                        receiveOffersChecked.value
                    )

                    // Applied right after the register call is issued, whatever its outcome, based
                    // only on the offers checkbox.
                    when (receiveOffersChecked.value) {
                        true -> MoESdkStateHelper.enableSdk(requireContext())
                        false -> MoESdkStateHelper.disableSdk(requireContext())
                    }
                } else {
                    // Here the phone was not registered-ready, so the form switches to the
                    // register state and the user fills in the extra fields.
                    binding?.groupLogin?.isGone = true
                    binding?.groupRegister?.isVisible = true
                }
            }

            "active" -> {
                if (responseState.second == true) {
                    binding?.tvError?.isVisible = true
                    binding?.tvError?.text =
                        getString(R.string.you_are_a_tech_)
                    binding?.ivPhoneError?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_phone_error
                        )
                    )
                } else {
                    openVerificationScreen("come_from_login")
                }
            }

            "suspended" -> {
                binding?.tvError?.isVisible = true
                binding?.tvError?.text = getString(R.string.your_account_has_been_temporarily)
                binding?.ivPhoneError?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_phone_error
                    )
                )
            }
        }
    }

    /**
     * Stores the returned id, or an empty string when data is null, and then opens verification
     * marked "come_from_register". The reset is posted, so it runs after the navigation call.
     */
    private fun handleRegisterObserver(data: ProfileInfoUiModel?) {
        viewModel.userId = data?.id ?: ""
        resetScreenToLoginState()
        openVerificationScreen("come_from_register")
    }

    /**
     * Each non-empty field message is shown next to its own field, and several fields can show
     * errors at once. A privacy-policy message becomes a general error. A null value shows a
     * generic error instead.
     */
    private fun handleRegisterErrorObserver(data: RegistrationValidationError?) {
        data?.let {
            if (data.phone?.isNotEmpty() == true) {
                binding?.tvError?.isVisible = true
                binding?.ivPhoneError?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_phone_error
                    )
                )
                binding?.tvError?.text = data.phone
            }

            if (data.name?.isNotEmpty() == true) {
                binding?.tvUserNameError?.isVisible = true
                binding?.tvUserNameError?.text = data.name
            }

            if (data.email?.isNotEmpty() == true) {
                binding?.tvEmailError?.isVisible = true
                binding?.ivEmailError?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_phone_error
                    )
                )
                binding?.tvEmailError?.text = data.email
            }

            if (data.privacyPolicy?.isNotEmpty() == true) {
                showError(getString(R.string.you_must_agree_to_the_terms_and_privacy_policy))
            }
        } ?: run {
            showError(getString(R.string.something_went_wrong))
        }
    }

    /**
     * Latitude and longitude are always empty. The mobile number gets the same "0" prefix as the
     * auth and register calls, so the verification screen receives the same number.
     */
    private fun openVerificationScreen(comeFrom: String) {
        Bundle().let { bundle ->
            bundle.putString("latitude", "")
            bundle.putString("longitude", "")
            bundle.putString("mobile", "0" + binding?.etPhoneNumber?.text?.toString())
            bundle.putString("come_from", comeFrom)
            navigator.navigateWithAnimation(R.id.action_loginFragment_to_otpVerificationFragment, bundle)
        }
    }

    /**
     * Posted so the views change on a later UI pass. The setText calls also fire the name and
     * email watchers, so the email watcher resets isEmailValid to true and hides its error views.
     */
    private fun resetScreenToLoginState() {
        binding?.let { binding ->
            binding.root.post {
                binding.groupLogin.isVisible = true
                binding.groupRegister.isGone = true
                binding.ivEmailError.isGone = true
                binding.etUserName.setText("")
                binding.etUserEmail.setText("")
                binding.etReferralCode.setText("")
            }
        }
    }
}

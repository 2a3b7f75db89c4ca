/*
 * Drives a combined login and registration form and hands the phone number to the OTP screen once
 * the server lets the user go on. Text watchers on the phone, username and email fields update
 * error icons and borders as the user types, and decide whether the login or register button is
 * enabled. Whether btRegister is visible tells the phone watcher which mode the screen is in. The
 * privacy and offers consents live in two MutableStateFlows that the Compose approvals card reads
 * and the watchers check. Button clicks call the view model, whose answers come back through three
 * LiveData observers that show errors, open a confirm dialog, start registration or navigate on.
 */
package com.privadex.daltalor.features.auth.login

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.databinding.FragmentLoginRegisterBinding
import com.privadex.daltalor.features.auth.IntroActivity
import com.privadex.daltalor.features.auth.composables.RegistrationApprovalsComponent
import com.privadex.daltalor.features.main.account.model.LegalSections
import com.privadex.daltalor.utils.ValidationUtils
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginRegisterFragment :
    BaseFragment<FragmentLoginRegisterBinding>() {

    /**
     * Koin's viewModel() delegate creates this lazily on first access, scoped to this fragment.
     */
    private val loginViewModel: LoginRegisterViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return loginViewModel
    }

    /**
     * Starts true because the email is optional. The email watcher sets it back to true whenever
     * the field is emptied, and only a non-empty invalid address stops btRegister's click from
     * calling checkAuth.
     */
    private var isEmailValid: Boolean = true

    override fun inflate(inflater: LayoutInflater): FragmentLoginRegisterBinding {
        return FragmentLoginRegisterBinding.inflate(inflater)
    }

    /**
     * The Compose card reads both flows as state. The watchers read privacyPolicyChecked.value
     * when deciding whether btRegister is enabled, while receiveOffersChecked is only passed on to
     * register.
     */
    private val privacyPolicyChecked = MutableStateFlow(false)
    private val receiveOffersChecked = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A true IS_GUEST_USER flag selects the login title and message; any other value selects
        // the register texts.
        if (loginViewModel.loginRepo.sharedPreference.getBoolean(key = "IS_GUEST_USER")) {
            binding.tvTitle.text = getString(R.string.login_title)
            binding.tvLoginMsg.text = getString(R.string.login_msg)
        } else {
            binding.tvTitle.text = getString(R.string.register_title)
            binding.tvLoginMsg.text = getString(R.string.register_msg)
        }

        // Removes every character whose Unicode category is space separator from typed or pasted
        // username text. Returning null tells the framework to keep the input unchanged, so the
        // filter only rewrites input that contained such a character; for example, pasting "ab c"
        // inserts "abc".
        binding.etUserName.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            var keepOriginal = true
            val sb = StringBuilder(end - start)
            for (i in start until end) {
                val type = Character.getType(source[i])
                if (type == Character.SPACE_SEPARATOR.toInt()) {
                    keepOriginal = false
                } else {
                    sb.append(source[i])
                }
            }
            if (keepOriginal) {
                return@InputFilter null
            } else {
                // Styled input is returned as a SpannableString with spans copied from the source,
                // so the replacement keeps being Spanned.
                if (source is Spanned) {
                    val sp = SpannableString(sb)
                    TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                    return@InputFilter sp
                } else {
                    return@InputFilter sb.toString()
                }
            }
        })



        // collectAsStateWithLifecycle recomposes the card when either flow changes, but only while
        // the view's lifecycle is at least STARTED. Toggling privacy also recomputes btRegister
        // from the phone, the untrimmed username and the new checkbox value. Both legal links open
        // the same destination and differ only in the LegalSections name they pass.
        binding.cvPrivacyAndOffers.setContent {
            RegistrationApprovalsComponent(
                isPrivacyPolicyChecked = privacyPolicyChecked.collectAsStateWithLifecycle().value,
                isReceiveOffersChecked = receiveOffersChecked.collectAsStateWithLifecycle().value,
                onChangePrivacyPolicyState = {
                    privacyPolicyChecked.value = !privacyPolicyChecked.value
                    binding.btRegister.isEnabled =
                        if (loginViewModel.validatePhoneNumber(binding.etPhoneNumber.text.toString()) && loginViewModel.validateUserName(binding.etUserName.text.toString()) && privacyPolicyChecked.value) true else false
                },
                onChangeReceiveOffersState = {
                    receiveOffersChecked.value = !receiveOffersChecked.value
                },
                onNavigateToPrivacyPolicy = {
                    navigateWithAnimation(
                        R.id.privacy_policy_fragment,
                        bundleOf("legal_section_type" to LegalSections.PRIVACY_POLICY.name)
                    )
                },
                onNavigateToTermsAndConditions = {
                    navigateWithAnimation(
                        R.id.privacy_policy_fragment,
                        bundleOf("legal_section_type" to LegalSections.TERMS_AND_CONDITIONS.name)
                    )

                }
            )
        }


        // Taps on the parent layout are forwarded to rootView through performClick, which runs
        // whatever click listener rootView has.
        binding.clParentLayout.setOnClickListener {
            binding.rootView.performClick()
        }

        // When the host is an IntroActivity whose isGuestWantedToLoginOrRegister flag is set, back
        // closes the whole activity. Otherwise it pops one entry off the navigation back stack.
        binding.tvBack.setOnClickListener {
            if ((activity as? IntroActivity)?.isGuestWantedToLoginOrRegister == true) {
                (activity as? IntroActivity)?.finish()
            } else {
                findNavController().popBackStack()
            }
        }

        // A visible btRegister means register mode. In both modes a valid phone shows the check
        // icon and a green border, and an invalid one shows the error icon, tvError and a red
        // border. Register mode re-evaluates btRegister from all of its conditions, while login
        // mode enables btLogin on the phone alone.
        binding.etPhoneNumber.doOnTextChanged { text, start, before, count ->
            if (binding.btRegister.visibility == View.VISIBLE) {
                val isFormValid = loginViewModel.validatePhoneNumber(text.toString())
                binding.ivPhoneError.visibility = View.VISIBLE
                if (isFormValid) {
                    binding.tvError.visibility = View.INVISIBLE
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_check
                        )
                    )
                    binding.layoutPhone.setBackgroundResource(R.drawable.bg_border_green)
                } else {
                    binding.tvError.visibility = View.VISIBLE
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_error
                        )
                    )
                    binding.layoutPhone.setBackgroundResource(R.drawable.bg_border_red)
                }
                // btRegister is enabled only when the phone is valid, the trimmed username is
                // valid and privacy is checked.
                binding.btRegister.isEnabled = if (loginViewModel.validatePhoneNumber(text.toString())) (loginViewModel.validateUserName(binding.etUserName.text?.trim().toString()) && privacyPolicyChecked.value) else false
            } else {
                val isFormValid = loginViewModel.validatePhoneNumber(text.toString())

                binding.ivPhoneError.visibility = View.VISIBLE
                if (isFormValid) {
                    binding.tvError.visibility = View.INVISIBLE
                    // Putting the default phone message back here means that after a
                    // suspended-user or server message, the next valid edit leaves tvError holding
                    // the phone text again, though hidden.
                    binding.tvError.text = getString(R.string.phone_number_error)
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_check
                        )
                    )
                    binding.btLogin.isEnabled = true
                    binding.layoutPhone.setBackgroundResource(R.drawable.bg_border_green)
                } else {
                    binding.tvError.visibility = View.VISIBLE
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_error
                        )
                    )
                    binding.layoutPhone.setBackgroundResource(R.drawable.bg_border_red)

                    binding.btLogin.isEnabled = false
                }

            }
        }

        // The register button is recomputed on every change. The border and error label only
        // change while the trimmed text is non-empty, so clearing the field keeps the last colour
        // and error visibility.
        binding.etUserName.doOnTextChanged { text, start, before, count ->
            binding.btRegister.isEnabled =
                loginViewModel.validatePhoneNumber(binding.etPhoneNumber.text.toString()) && loginViewModel.validateUserName(text.toString().trim()) && privacyPolicyChecked.value
            if (binding.etUserName.text.toString().trim().isNotEmpty()) {
                if (loginViewModel.validateUserName(binding.etUserName.text.toString().trim())) {
                    binding.tvUserNameError.visibility = View.GONE
                    binding.etUserName.setBackgroundResource(R.drawable.bg_edit_green)
                } else {
                    binding.tvUserNameError.visibility = View.VISIBLE
                    binding.etUserName.setBackgroundResource(R.drawable.bg_edit_red)
                }
            }
        }

        // In the guest flow this asks checkAuth with isForGuest; otherwise it asks getUuid. Both
        // send the field text with a leading "0", so "5551234" is sent as "05551234".
        binding.btLogin.setOnClickListener {
            hideKeyboard()
            if ((activity as? IntroActivity)?.isGuestWantedToLoginOrRegister == true) {
                loginViewModel.checkAuth(
                    isForGuest = true,
                    mobile = "0${binding.etPhoneNumber.text}"
                )
            } else {
                loginViewModel.getUuid("0${binding.etPhoneNumber.text}")
            }
        }
        // An invalid non-empty email makes this click do nothing beyond hiding the keyboard. The
        // checkAuth answer arrives through checkAuthObserver.
        binding.btRegister.setOnClickListener {
            hideKeyboard()
           if (isEmailValid) {
               loginViewModel.checkAuth(
                   isForRegister = true,
                   mobile = "0${binding.etPhoneNumber.text}"
               )
           }
        }

        binding.groupGoToLogin.setOnClickListener {
            hideKeyboard()
            resetScreenToLoginState()
        }

        // A trimmed empty field counts as valid and clears all email error UI. Otherwise validity
        // is the negation of ValidationUtils.isInvalidEmail. Email validity never changes
        // btRegister.isEnabled; it is only checked when btRegister is clicked.
        binding.etUserEmail.doOnTextChanged { text, start, before, count ->
            if (binding.etUserEmail.text.toString().trim().length > 0) {
                isEmailValid = if (binding.etUserEmail.text.toString().trim().isBlank()) {
                    false
                } else !ValidationUtils.isInvalidEmail(binding.etUserEmail.text.toString().trim())

                binding.ivEmailError.visibility = View.VISIBLE
                binding.tvEmailError.visibility = if (!isEmailValid) View.VISIBLE else View.GONE
                if (isEmailValid) {
                    binding.ivEmailError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_check
                        )
                    )
                    binding.etUserEmail.setBackgroundResource(R.drawable.bg_edit_green)
                } else {
                    binding.ivEmailError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_error
                        )
                    )
                    binding.etUserEmail.setBackgroundResource(R.drawable.bg_edit_red)
                }
            } else {
                binding.ivEmailError.visibility = View.GONE
                binding.tvEmailError.visibility = View.GONE
                binding.etUserEmail.setBackgroundResource(R.drawable.bg_edit_green)
                isEmailValid = true
            }
        }

        // Same reset as groupGoToLogin, but without hiding the keyboard.
        binding.tvLogin.setOnClickListener {
            resetScreenToLoginState()
        }

        // Each emission is a pair of a status string and a boolean, and tvError is hidden first so
        // a stale message never lingers. "suspended" shows the suspended message. "active" either
        // shows the registration error or opens OTP as a login, depending on the boolean. "guest"
        // either registers or chooses between the register form and a confirm dialog. A null pair
        // or any other status only hides tvError.
        loginViewModel.checkAuthObserver.observe(viewLifecycleOwner) {
            binding.tvError.visibility = View.INVISIBLE
            when (it?.first) {
                "suspended" -> {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = getString(R.string.user_suspended_message)
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_error
                        )
                    )
                }

                "active" -> {
                    if (it.second) {
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text = getString(R.string.registeration_error_msg)
                        binding.ivPhoneError.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.ic_error
                            )
                        )
                    } else {
                        // Navigate to Verification screen.
                        openVerificationScreen("come_from_login")
                    }
                }

                "guest" -> {
                    if (it.second) {
                        // Sends the username, email and referral code untrimmed, together with the
                        // current consent values. The outcome arrives through profileInfoObserver
                        // or registerErrorObserver.
                        loginViewModel.register(
                            "0${binding.etPhoneNumber.text}",
                            binding.etUserName.text.toString(),
                            binding.etUserEmail.text.toString(),
                            binding.etReferralCode.text.toString(),
                            privacyPolicyChecked.value,
                            receiveOffersChecked.value
                        )

                    } else {

                        // The register form is shown only when the host's guest flag is set and
                        // IS_NOTIFY_USER_WITH_VALID_ADDRESS is true. In every other case the
                        // confirm dialog is shown instead.
                        if ((activity as? IntroActivity)?.isGuestWantedToLoginOrRegister == true && loginViewModel.loginRepo.sharedPreference.getBoolean(
                                key = "IS_NOTIFY_USER_WITH_VALID_ADDRESS"
                            )
                        ) {
                            //navigate to register screen
                            binding.groupLogin.visibility = View.GONE
                            // The groups are swapped directly here, so unlike
                            // resetScreenToLoginState the entered fields are kept.
                            binding.groupRegister.visibility = View.VISIBLE
                        } else {
                            // If the fragment is no longer attached, activity is null and no
                            // dialog is shown.
                            activity?.let { ctx ->
                                // Clears the tokens of a not notified user and leaves the screen
                                val onConfirm: (Boolean) -> Unit = {
                                    if (!loginViewModel.loginRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")) {
                                        loginViewModel.loginRepo.sharedPreference.saveString(
                                            "ACCESS_TOKEN", ""
                                        )
                                        loginViewModel.loginRepo.sharedPreference.saveString(
                                            "REFRESH_TOKEN", ""
                                        )
                                    }
                                    this.lifecycleScope.launchWhenResumed {
                                        findNavController().popBackStack()
                                    }
                                }
                                // Inflated with a null parent and attachToRoot false; the dialog
                                // gives the view its layout params when setView attaches it.
                                val dialogView = LayoutInflater.from(ctx).inflate(2131558473, null, false)
                                val btnCancel = ViewBindings.findChildViewById<MaterialButton>(dialogView, 2131361956)
                                val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(dialogView, 2131361978)
                                // First required child view of the dialog layout that is missing, 0 if none
                                val missingId = when {
                                    btnCancel == null -> 2131361956
                                    btnConfirm == null -> 2131361978
                                    ViewBindings.findChildViewById<ImageView>(dialogView, 2131362318) == null -> 2131362318
                                    ViewBindings.findChildViewById<AppCompatTextView>(dialogView, 2131363082) == null -> 2131363082
                                    ViewBindings.findChildViewById<AppCompatTextView>(dialogView, 2131363239) == null -> 2131363239
                                    else -> 0
                                }
                                // Any missing child stops here with a NullPointerException whose
                                // message names the missing resource through getResourceName.
                                if (btnCancel == null || btnConfirm == null || missingId != 0) {
                                    throw NullPointerException(
                                        "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                                    )
                                }
                                // The root view is cast to MaterialCardView. Because the dialog is
                                // cancelable, back or an outside tap dismisses it without running
                                // onConfirm.
                                val dialog = AlertDialog.Builder(ctx)
                                    .setView(dialogView as MaterialCardView)
                                    .setCancelable(true)
                                    .create()
                                // ColorDrawable(0) is fully transparent, and InsetDrawable pads it
                                // by 37 pixels on every side, so only the card's own background is
                                // drawn inside the window.
                                dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(0), 37))
                                // Confirm dismisses the dialog before running onConfirm; cancel
                                // only dismisses it.
                                btnConfirm.setOnClickListener {
                                    dialog.dismiss()
                                    onConfirm(true)
                                }
                                btnCancel.setOnClickListener {
                                    dialog.dismiss()
                                }
                                dialog.show()
                            }
                        }
                    }
                }
            }
        }

        // Stores the profile id as USER_ID, or an empty string when the id or profile is null.
        // Then it resets the form and opens OTP for registration. The reset clears the username,
        // email and referral code but not the phone, so openVerificationScreen still reads the
        // entered number.
        loginViewModel.profileInfoObserver.observe(viewLifecycleOwner) {
            loginViewModel.loginRepo.sharedPreference.saveString(
                "USER_ID", it?.id?:""
            )
            resetScreenToLoginState()
            openVerificationScreen("come_from_register")
        }

        // A non-null error carries one message per field, and every non-empty one is shown next to
        // its own input in the same pass. A privacyPolicy message goes through showError instead.
        // The return skips the generic popup, so only a null emission shows something_went_wrong.
        loginViewModel.registerErrorObserver.observe(viewLifecycleOwner) { it ->
            if (it != null) {

                if (!it.phone.isNullOrEmpty()) {
                    binding.tvError.visibility = View.VISIBLE
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_error
                        )
                    )
                    binding.tvError.text = it.phone
                }

                if (!it.name.isNullOrEmpty()) {
                    binding.tvUserNameError.visibility = View.VISIBLE
                    binding.tvUserNameError.text = it.name

                }
                if (!it.email.isNullOrEmpty()) {
                    binding.tvEmailError.visibility = View.VISIBLE
                    binding.ivEmailError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_error
                        )
                    )
                    binding.tvEmailError.text = it.email

                }
                if (!it.privacyPolicy.isNullOrEmpty()) {
                    showError(getString(R.string.msg_error_privacy_policy_is_not_approved))
                }

                return@observe
            }
            //Show error popup
            showError(getString(R.string.something_went_wrong))
        }
    }

    /**
     * setText("") fires the watchers. The username watcher recomputes btRegister, and the email
     * watcher sets isEmailValid to true and hides the email error label. The phone field and both
     * consent flows are left untouched.
     */
    @Suppress("NestedCallsOnView")
    private fun resetScreenToLoginState() {
        binding.apply {
            groupLogin.visibility = View.VISIBLE
            groupRegister.visibility = View.GONE
            ivEmailError.visibility = View.GONE
            etUserName.setText("")
            etUserEmail.setText("")
            etReferralCode.setText("")
        }
    }

    /**
     * The mobile argument repeats the "0" prefix used for the API calls. come_from carries
     * "come_from_login" or "come_from_register" so the OTP destination receives which flow opened
     * it.
     */
    private fun openVerificationScreen(comeFrom: String) {
        val bundle = Bundle()
        bundle.putString("latitude", "")
        bundle.putString("longitude", "")
        bundle.putString("mobile", "0${binding.etPhoneNumber.text}")
        bundle.putString("come_from", comeFrom)
        navigateWithAnimation(
            R.id.otp_fragment, bundle
        )
    }

    override fun reCallApi() {
    }

}

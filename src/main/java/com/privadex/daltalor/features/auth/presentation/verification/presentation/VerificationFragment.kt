/*
 * Runs the code-verification screen. On creation it shows the mobile number without its first
 * character, picks a message from the comeFrom navigation argument, starts a one-minute resend
 * countdown and requests a code right away. Typing four characters enables the verify button and
 * submits on its own once, and the tap goes to checkOtp or checkToken depending on where the user
 * came from. Three LiveData observers return the results: verification results reach handleOtp,
 * which saves flags and leaves the auth flow, and resend results reach handleResendOtp, which
 * restarts the countdown. The timer field is shared by these callbacks and is cancelled in
 * onDestroyView.
 */
package com.privadex.daltalor.features.auth.presentation.verification.presentation

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.databinding.FragmentVerificationBinding
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.splash.mapToAppConfigUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.openWhatsApp
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class VerificationFragment : BaseFragment<FragmentVerificationBinding, VerificationViewModel>() {



    override val viewModel: VerificationViewModel
        get() = verificationViewModel

    private val verificationViewModel: VerificationViewModel by viewModel()


    override fun inflate(inflater: LayoutInflater) =
        FragmentVerificationBinding.inflate(inflater)

    private val args: VerificationFragmentArgs by navArgs()




    /**
     * Set to false after the first automatic submit, so later four-character codes only enable the
     * button and need a manual tap. It is a fragment field, so it is not reset when the view is
     * recreated.
     */
    private var firstTime = true

    /**
     * Assigned in onViewCreated and restarted by handleResendOtp. onDestroyView cancels it so its
     * tick and finish callbacks stop once the view is torn down.
     */
    private lateinit var timer: CountDownTimer

    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setVerificationInputError(false)

        // drop(1) removes the first character of the mobile argument, so "X1234" is shown as
        // "1234" after the label.
        binding!!.tvMobileNumber.text = getString(R.string.phone_number_) + args.mobile.drop(1)

        Timber.d("ComeFrom${args.comeFrom}")
        // This when has no else branch, so any other comeFrom value leaves tvVerificationMsg with
        // its layout text.
        when (args.comeFrom) {
            "come_from_login" -> {
                binding!!.tvVerificationMsg.text = getString(R.string.verification_login_desc)
            }
            "come_from_register" -> {
                binding!!.tvVerificationMsg.text = getString(R.string.verification_register_desc)
            }
            "come_from_service_notify" -> {
                binding!!.tvVerificationMsg.text =
                    getString(R.string.verification_service_notify_desc)
            }
        }

        timer = object :
            CountDownTimer(1000 * 60L, 1000) { //1min
            override fun onFinish() {
                binding!!.tvResendCodeTime.visibility = View.GONE
                binding!!.tvResendCode.visibility = View.VISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
                binding!!.tvResendCodeTime.text =
                    "${getString(R.string.resend_code)} (00:${(millisUntilFinished) / 1000})"
            }
        }
        timer.start()

        // The first code request on entering the screen passes showLoading true; later requests
        // from the resend link pass false.
        callResendCode(true)

        binding!!.tvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding!!.inputLayoutCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setVerificationInputError(false)
                // The button is enabled only when the text has exactly four characters, whether
                // the user typed or deleted to get there.
                binding!!.btVerifySmsCode.isEnabled = s.toString().length == 4
                // Submit automatically only the first time a full code is entered
                if (firstTime) {
                    s?.let { text ->
                        if (text.length == 4) {
                            // This triggers the verify click listener below. It is registered in
                            // this same method, before any input can arrive.
                            binding!!.btVerifySmsCode.performClick()
                            firstTime = false
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding!!.btVerifySmsCode.setOnClickListener {
            hideKeyboard()
            setVerificationInputError(false)
            // Service-notify verification goes through checkOtp with a fixed true flag. Login and
            // register go through checkToken and pass comeFrom along.
            if (args.comeFrom == "come_from_service_notify") {
                verificationViewModel.checkOtp(
                    args.mobile,
                    binding!!.inputLayoutCode.text.toString(),
                    true
                )
            } else {
                verificationViewModel.checkToken(
                    args.mobile,
                    binding!!.inputLayoutCode.text.toString(),
                    args.comeFrom
                )
            }
        }

        binding!!.tvResendCode.setOnClickListener {
            setVerificationInputError(false)
            callResendCode(false)
        }

        binding!!.tvEditMobileNumber.setOnClickListener {
            Timber.d("mobile_number===${args.mobile}")
            // When a latitude was passed in, the number without its first character and both
            // coordinates are sent back under the key "verification_data". Otherwise the screen
            // just pops back.
            if (args.latitude.isNotEmpty())
                navigator.navigateUpWithResult(
                    VerificationData(args.mobile.drop(1), args.latitude, args.longitude),
                    "verification_data"
                )
            else
                findNavController().popBackStack()
        }


        binding!!.tvCustomerSupport.setOnClickListener {
            // The WhatsApp number comes from the CONFIG_DATA JSON in shared preferences. Gson
            // parses it into AppConfigResponse, which is then mapped to the UI model.
            openWhatsApp(
                requireContext(),
                verificationViewModel.verificationRepo.sharedPreferences
                    .getString("CONFIG_DATA")
                    .let { Gson().fromJson(it, AppConfigResponse::class.java) }
                    .mapToAppConfigUIModel().whatsAppNumber
            )
        }

        verificationViewModel.checkOtpObserver.observe(viewLifecycleOwner) {
            handleOtp(it)
        }

        // Both verification paths report to the same handler, so success and failure are handled
        // the same way whatever the origin.
        verificationViewModel.checkTokenObserver.observe(viewLifecycleOwner) { handleOtp(it) }

        verificationViewModel.resendOtpObserver.observe(viewLifecycleOwner) {
            handleResendOtp(it)
        }


    }

    private fun callResendCode(showLoading: Boolean) {
        verificationViewModel.resendOtp(args.mobile, showLoading)
    }

    /**
     * On success it clears the error, saves is_go_home, updates the client language, and calls
     * removeGuestApi when IS_NOTIFY_USER_WITH_VALID_ADDRESS is true. It then either finishes
     * IntroActivity for a guest who wanted to log in or register, or starts MainActivity. On
     * failure it only shows the input error.
     */
    private fun handleOtp(verified: Boolean) {
        if (verified) {
            setVerificationInputError(false)
            verificationViewModel.verificationRepo.sharedPreferences.saveBoolean(
                "is_go_home",
                true
            )
            verificationViewModel.updateClientLanguage()
            if (verificationViewModel.verificationRepo.sharedPreferences.getBoolean("IS_NOTIFY_USER_WITH_VALID_ADDRESS") == true) {
                verificationViewModel.removeGuestApi()
            }

            if ((activity as? IntroActivity)?.isGuestWantedToLoginOrRegister == true) {
                (activity as? IntroActivity)?.finish()
            } else {
                val intent = Intent(requireContext(), MainActivity::class.java)
                if (verificationViewModel.verificationRepo.sharedPreferences.getBoolean(
                        "IS_NOTIFY_USER"
                    ) == true
                )
                    // MainActivity gets the OPEN_NOTIFY_ME_DIALOG extra only when the
                    // IS_NOTIFY_USER preference is true.
                    intent.putExtra("OPEN_NOTIFY_ME_DIALOG", "OPEN_NOTIFY_ME_DIALOG")

                requireContext().apply {
                    // CLEAR_TASK together with NEW_TASK clears the existing task, so Back cannot
                    // return to the auth screens.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }

            }
        } else {
            setVerificationInputError(true)
        }
    }
    /**
     * first reports whether the resend worked. On success the countdown runs again and the resend
     * link hides. The success toast is skipped when second is true. On failure the resend link
     * shows at once and an error toast appears.
     */
    private fun handleResendOtp(pair: Pair<Boolean, Boolean>) {
        if (pair.first) {
            timer.start()
            binding!!.tvResendCode.visibility = View.GONE
            binding!!.tvResendCodeTime.visibility = View.VISIBLE
            if (!pair.second)
                Toasty.success(
                    requireContext(),
                    getString(R.string.otp_send),
                    Toasty.LENGTH_LONG,
                    false
                ).show()
        } else {
            binding!!.tvResendCode.visibility = View.VISIBLE
            binding!!.tvResendCodeTime.visibility = View.GONE

            Toasty.error(
                requireContext(),
                getString(R.string.error_resend_otp),
                Toasty.LENGTH_LONG,
                false
            ).show()
        }
    }

    /**
     * Shows tvError and colours the field red when the code is wrong, otherwise dark_blue_2. It is
     * called with false on every edit, verify tap and resend tap, so an old error never stays up.
     */
    private fun setVerificationInputError(isWrong: Boolean) {
        binding!!.tvError.visibility = if (isWrong) View.VISIBLE else View.GONE
        binding!!.inputLayoutCode.setFieldColor(
            if (isWrong) resources.getColor(
                R.color.red,
                null
            ) else resources.getColor(R.color.dark_blue_2, null)
        )
    }

}

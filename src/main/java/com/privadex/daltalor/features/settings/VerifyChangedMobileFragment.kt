/*
 * Verifies a one-time code sent to a changed mobile number, using the number passed in the
 * navigation args. The verify button is enabled only while AccountViewModel accepts the typed
 * code, and pressing it sends that code with the number to the view model. Two LiveData observers
 * handle the results: checkOtpObserver either returns to the profile screen or shows an error, and
 * updateMobileNumberObserver restarts the resend countdown after a new code is requested. The
 * countdown timer is created in onViewCreated and cancelled in onDestroyView, so those two calls
 * must happen in that order.
 */
package com.privadex.daltalor.features.settings

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentVerifyChangedMobileBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.utils.extensions.openWhatsApp
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyChangedMobileFragment :
    BaseFragment<FragmentVerifyChangedMobileBinding, AccountViewModel>() {
    override val viewModel: AccountViewModel by viewModel()
    private val args: VerifyChangedMobileFragmentArgs by navArgs()

    /**
     * Assigned only in onViewCreated, and onDestroyView relies on that assignment having happened.
     */
    private lateinit var timer: CountDownTimer

    override fun inflate(inflater: LayoutInflater): FragmentVerifyChangedMobileBinding =
        FragmentVerifyChangedMobileBinding.inflate(inflater, null, false)

    override fun onDestroyView() {
        // Cancelling before super stops later ticks and onFinish from touching views after the
        // view is torn down.
        timer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoading()

        // The first character of the number is replaced by the prefix string
        binding?.tvMobileNumber?.text =
            getString(R.string.mobile) + args.mobile.drop(1)

        // One minute countdown before the code can be sent again
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds remaining are shown before ":00", so 45000 ms left reads
                // "(45:00)".
                binding?.tvResendCodeTime?.text =
                    getString(R.string.otp_not_arrived) + " (" + millisUntilFinished / 1000 + ":00)"
            }

            // When the countdown ends, its label is swapped for the resend link.
            override fun onFinish() {
                binding?.tvResendCodeTime?.visibility = View.GONE
                binding?.tvResendCode?.visibility = View.VISIBLE
            }
        }
        timer.start()

        binding?.tvBack?.setOnClickListener {
            navigator.popBackStack()
        }

        binding?.inputLayoutCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every edit, so the button state always matches the current text;
                // the validity rule lives in isOtpValid.
                binding?.btVerifySmsCode?.isEnabled = viewModel.isOtpValid(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding?.btVerifySmsCode?.setOnClickListener {
            hideKeyboard()
            // A stale error from an earlier attempt is hidden while the new request is pending.
            binding?.tvError?.visibility = View.GONE
            viewModel.verifyChangedMobileNumber(
                args.mobile,
                binding?.inputLayoutCode?.text.toString()
            )
        }

        binding?.tvResendCode?.setOnClickListener {
            binding?.tvError?.visibility = View.GONE
            // Resending repeats the change request with the same number, and its result arrives
            // through updateMobileNumberObserver.
            viewModel.changeMobileNumber(args.mobile)
        }

        binding?.tvEditMobileNumber?.setOnClickListener {
            navigator.popBackStack()
        }

        binding?.tvCustomerSupport?.setOnClickListener {
            requireContext().openWhatsApp(viewModel.getAppConfigData().whatsAppNumber)
        }

        viewModel.checkOtpObserver.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding?.tvError?.visibility = View.GONE
                // Pops back to profileFragmentRoute, which removes this screen and any screens
                // stacked above the profile.
                navigator.popBackStack(R.id.profileFragmentRoute)
                Toasty.success(requireContext(), getString(R.string.profile_updated_successfully), Toast.LENGTH_SHORT, false).show()
            } else {
                binding?.tvError?.visibility = View.VISIBLE
                // Clearing the input fires the TextWatcher, which re-checks the now empty text
                // with isOtpValid.
                binding?.inputLayoutCode?.text?.clear()
            }
        })

        viewModel.updateMobileNumberObserver.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Calling start again runs the countdown from the full minute, so the resend link
                // stays hidden until it finishes.
                timer.start()
                binding?.tvResendCode?.visibility = View.GONE
                binding?.tvResendCodeTime?.visibility = View.VISIBLE
                Toasty.success(
                    requireContext(),
                    getString(R.string.verification_sms_sent),
                    Toast.LENGTH_LONG,
                    false
                ).show()
            } else {
                // If the request fails, the resend link stays visible so the user can try again at
                // once.
                binding?.tvResendCode?.visibility = View.VISIBLE
                binding?.tvResendCodeTime?.visibility = View.GONE
                Toasty.error(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG, false).show()
            }
        })
    }
}

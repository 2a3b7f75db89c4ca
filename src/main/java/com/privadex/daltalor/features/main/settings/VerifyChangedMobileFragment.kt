/*
 * Lets the user confirm a new mobile number by entering a one-time code. onViewCreated fills in
 * the text, starts a one-minute resend countdown, wires up the click and text listeners, and then
 * subscribes to two LiveData results from AccountViewModel. The verify and resend actions only
 * send requests through the view model. Their outcomes come back through checkOtpObserver and
 * updateMobileNumberObserver, which handleOtp and resendCodeObserver turn into navigation, view
 * state and toasts. The timer field is shared: it is created before the observers are registered
 * and is cancelled in onDestroyView.
 */
package com.privadex.daltalor.features.main.settings

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentVerifyChangedMobileBinding
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.utils.extensions.openWhatsApp
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyChangedMobileFragment :
    BaseFragment<FragmentVerifyChangedMobileBinding, AccountViewModel>() {

    private val accountViewModel: AccountViewModel by viewModel()
    private val args: VerifyChangedMobileFragmentArgs by navArgs()
    /**
     * Assigned in addTimerForResendCode during onViewCreated, so resendCodeObserver and
     * onDestroyView depend on that having run first.
     */
    private lateinit var timer: CountDownTimer

    override val viewModel get() = accountViewModel

    override fun inflate(inflater: LayoutInflater) =
        FragmentVerifyChangedMobileBinding.inflate(inflater)

    private fun addListenerToViews() {
        binding.tvBack.setOnClickListener { findNavController().popBackStack() }
        binding.inputLayoutCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the button state always reflects the code currently
                // typed.
                binding.btVerifySmsCode.isEnabled = accountViewModel.validateOtp(sequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.btVerifySmsCode.setOnClickListener {
            hideKeyboard(this)
            // Hides any earlier failure while the new result is pending.
            binding.tvError.isVisible = false
            // The outcome is not returned here; it arrives through checkOtpObserver and is handled
            // in handleOtp.
            accountViewModel.verifyChangedMobileNumber(args.mobile, binding.inputLayoutCode.text.toString())
        }
        binding.tvResendCode.setOnClickListener {
            binding.tvError.isVisible = false
            // Resending repeats the change request for the same number, and its result reaches
            // resendCodeObserver.
            accountViewModel.changeMobileNumber(args.mobile)
        }
        binding.tvEditMobileNumber.setOnClickListener { findNavController().popBackStack() }
        binding.tvCustomerSupport.setOnClickListener {
            requireContext().openWhatsApp(accountViewModel.getAppConfigData().whatsAppNumber)
        }
    }

    private fun addTimerForResendCode() {
        // The total is 60,000 ms with a 1,000 ms tick, so the label shows whole seconds left; for
        // example, 42,500 ms remaining displays 42.
        timer = object : CountDownTimer(1 * 60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendCodeTime.text =
                    "${getString(R.string.resend_code)} (${(millisUntilFinished / 1000)}:00)"
            }

            override fun onFinish() {
                // When the countdown ends, the countdown label is replaced by the resend link.
                binding.tvResendCodeTime.visibility = View.GONE
                binding.tvResendCode.visibility = View.VISIBLE
            }
        }
        timer.start()
    }

    private fun fillViewWithData() {
        // Drop the first character of the mobile number.
        binding.tvMobileNumber.text = "${getString(R.string.code_sent_to)}${args.mobile.drop(1)}"
    }

    private fun handleOtp(result: Boolean) {
        if (result) {
            binding.tvError.isVisible = false
            // With inclusive set to false, profileFragment stays on the back stack and the screens
            // above it are removed.
            findNavController().popBackStack(R.id.profileFragment, false)
            Toasty.success(
                requireContext(),
                getString(R.string.success_mobile_number_changed),
                Toast.LENGTH_SHORT,
                false
            ).show()
        } else {
            binding.tvError.isVisible = true
            // Clearing the field fires onTextChanged, which validates the now-empty code again and
            // updates the verify button.
            binding.inputLayoutCode.text?.clear()
        }
    }

    private fun observeOnLiveData() {
        // Binding to viewLifecycleOwner stops these observers at onDestroyView, so a recreated
        // view does not register them twice.
        accountViewModel.checkOtpObserver.observe(viewLifecycleOwner) { handleOtp(result = it) }
        accountViewModel.updateMobileNumberObserver.observe(viewLifecycleOwner) {
            resendCodeObserver(
                result = it
            )
        }
    }

    private fun resendCodeObserver(result: Boolean) {
        if (result) {
            // Restarts the same timer from the full minute for the newly sent code.
            timer.start()
            binding.tvResendCode.isVisible = false
            binding.tvResendCodeTime.isVisible = true
            Toasty.success(
                requireContext(),
                getString(R.string.success_code_sent),
                Toast.LENGTH_LONG,
                false
            ).show()
        } else {
            // On failure the resend link stays visible so the user can retry straight away.
            binding.tvResendCode.isVisible = true
            binding.tvResendCodeTime.isVisible = false
            Toasty.error(
                requireContext(),
                getString(R.string.default_error_message),
                Toast.LENGTH_LONG,
                false
            ).show()
        }
    }

    override fun reCallApi() {
        // Not used in this screen; required by BaseFragment.
    }

    override fun onDestroyView() {
        // Cancelling first keeps onTick and onFinish from touching binding after the view is gone.
        timer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoading()
        fillViewWithData()
        // Must run before observeOnLiveData, because resendCodeObserver calls timer.start().
        addTimerForResendCode()
        addListenerToViews()
        observeOnLiveData()
    }
}

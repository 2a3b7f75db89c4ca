/*
 * Screen for entering a new mobile number. Each edit is checked through the account view model,
 * which drives the status icon, the error text and the submit button. A click submits the digits
 * with a leading zero. The view model's update result then either navigates to the verification
 * screen with that number or marks the number as already in use.
 */
package com.privadex.daltalor.features.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.databinding.FragmentChangeMobileNumberBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeMobileNumberFragment : BaseFragment<FragmentChangeMobileNumberBinding, AccountViewModel>() {

    /**
     * Koin supplies this view model, and the override below hands the same instance to the base
     * class.
     */
    private val accountViewModel: AccountViewModel by viewModel()

    // Null once the view has been destroyed; every access below skips silently in that case.
    private val mobileBinding: FragmentChangeMobileNumberBinding?
        get() = _binding as FragmentChangeMobileNumberBinding?

    override val viewModel: AccountViewModel get() = accountViewModel
    override fun inflate(inflater: LayoutInflater): FragmentChangeMobileNumberBinding =
        FragmentChangeMobileNumberBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(mobileBinding?.toolbarMobile?.toolbar)
        mobileBinding?.toolbarMobile?.appbarLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        mobileBinding?.toolbarMobile?.tvTitle?.visibility = View.VISIBLE
        mobileBinding?.toolbarMobile?.ivSearch?.visibility = View.INVISIBLE
        mobileBinding?.toolbarMobile?.tvTitle?.text = getString(R.string.change_number)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        mobileBinding?.etPhoneNumber?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isNumberValid = accountViewModel.validatePhoneNumber(s.toString())
                // Once the user has typed anything, the status icon stays visible and only its
                // drawable switches between the check and error images.
                mobileBinding?.ivPhoneError?.visibility = View.VISIBLE
                if (isNumberValid) {
                    mobileBinding?.tvError?.visibility = View.INVISIBLE
                    mobileBinding?.ivPhoneError?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_check_phone_number
                        )
                    )
                } else {
                    mobileBinding?.tvError?.visibility = View.VISIBLE
                    mobileBinding?.ivPhoneError?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_error_phone_number
                        )
                    )
                }
                // The button tracks the same check as the icon, re-run on the current text, so it
                // is enabled exactly while the typed number passes validation.
                mobileBinding?.btChangePhoneNumber?.isEnabled =
                    accountViewModel.validatePhoneNumber(s.toString())
            }
        })
        mobileBinding?.btChangePhoneNumber?.setOnClickListener {
            // Reads the field at click time and sends it with the leading zero, as verification
            // later resends it.
            accountViewModel.changeMobileNumber("0${mobileBinding?.etPhoneNumber?.text}")
        }
        // Bound to viewLifecycleOwner so results stop arriving after the view is destroyed. Each
        // emission is handled by the method below.
        accountViewModel.updateMobileNumberObserver.observe(
            viewLifecycleOwner,
            ::isMobileNumberExistObserver
        )

    }

    /**
     * True means the change was accepted. False is shown as an already-used number. Either way the
     * field text is read again at this moment, not when the click happened.
     */
    private fun isMobileNumberExistObserver(value: Boolean) {
        if (value) {
            val bundle = Bundle()
            // The field holds the number without its leading zero.
            bundle.putString("mobile", "0" + mobileBinding?.etPhoneNumber?.text)
            // VerifyChangedMobileFragmentArgs.fromBundle reads a non-null string under this same
            // "mobile" key. For example, typed "123" travels as "0123".
            navigator.navigateWithAnimation(R.id.verifyChangeMobileFragment, bundle)

        } else {
            // This replaces the error label's text. The text watcher above only toggles
            // visibility, so an invalid entry typed afterwards shows this message.
            mobileBinding?.tvError?.visibility = View.VISIBLE
            mobileBinding?.tvError?.text = getString(R.string.exist_number)
            mobileBinding?.ivPhoneError?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_error_phone_number
                )
            )
        }
    }
}

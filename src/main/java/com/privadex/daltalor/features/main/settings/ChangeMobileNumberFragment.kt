/*
 * Screen for changing the account's mobile number. Each edit to the phone field is checked through
 * the view model, which sets a correct or wrong icon and whether the submit button is enabled.
 * Pressing the button sends the typed digits with a leading "0". The view model's LiveData then
 * reports a boolean: true opens the OTP screen with that number, and false shows the used-before
 * error. onViewCreated wires the toolbar, then the listeners, then the observer.
 */
package com.privadex.daltalor.features.main.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentChangeMobileNumberBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeMobileNumberFragment :
    BaseFragment<FragmentChangeMobileNumberBinding, AccountViewModel>() {

    /**
     * Koin scopes this view model to the fragment. The base class receives it through the
     * viewModel override.
     */
    private val accountViewModel: AccountViewModel by viewModel()

    override fun reCallApi() {

    }

    override val viewModel: AccountViewModel
        get() = accountViewModel

    override fun inflate(inflater: LayoutInflater): FragmentChangeMobileNumberBinding =
        FragmentChangeMobileNumberBinding.inflate(inflater)


    private fun addListenerToViews() {
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the icon and error state always match the current
                // text.
                handleValidations(
                    accountViewModel.validatePhoneNumber(
                        phoneNumber = s.toString()
                    )
                )

                // The button is enabled only while the same phone check that drives the icon
                // passes, so invalid text can't be submitted.
                binding.btChangePhoneNumber.isEnabled = accountViewModel.validatePhoneNumber(
                    phoneNumber = s.toString()
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btChangePhoneNumber.setOnClickListener {
            hideKeyboard(this@ChangeMobileNumberFragment)
            // The "0" is prepended here rather than typed by the user. Typing "123" sends "0123".
            accountViewModel.changeMobileNumber("0${binding.etPhoneNumber.text}")
        }
    }

    private fun handleValidations(result: Boolean) {
        // The icon becomes visible on the first edit and stays visible afterwards; only its image
        // changes.
        binding.ivPhoneError.isVisible = true

        if (result) {
            // isInvisible keeps the error text's layout space, so surrounding views don't shift as
            // validity toggles.
            binding.tvError.isInvisible = true
            binding.ivPhoneError.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_correct
                )
            )
        } else {
            binding.tvError.isVisible = true
            binding.ivPhoneError.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_wrong
                )
            )
        }
    }

    //change mobil number mvvm
    private fun isMobileNumberExistObserver(isExist: Boolean) {
        if (isExist) {
            // The number is read from the field again when the result arrives, with the same "0"
            // prefix used for the request.
            val bundle = bundleOf("mobile" to "0${binding.etPhoneNumber.text}")
            navigateWithAnimation(R.id.otpFragment, bundle)
        } else {
            binding.tvError.isVisible = true
            binding.tvError.text = getString(R.string.used_before)
            binding.ivPhoneError.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_wrong
                )
            )
        }
    }

    private fun observeOnLiveData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and no binding
        // is touched after that.
        accountViewModel.updateMobileNumberObserver.observe(viewLifecycleOwner) { isExist ->
            isMobileNumberExistObserver(isExist)
        }
    }


    private fun setupToolbar() {
        // Runs before this fragment's toolbar is set as the activity's support action bar.
        clearActionBarReference()

        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarMobile.toolbar)

        binding.toolbarMobile.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding.toolbarMobile.tvTitle.isVisible = true
        // The search icon is hidden but keeps its space, so the title position stays unchanged.
        binding.toolbarMobile.ivSearch.isInvisible = true
        binding.toolbarMobile.tvTitle.text = getString(R.string.mobile_number).orEmpty()
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        addListenerToViews()
        // Observation starts only after the listeners exist, because the callback reads the phone
        // field.
        observeOnLiveData()
    }
}

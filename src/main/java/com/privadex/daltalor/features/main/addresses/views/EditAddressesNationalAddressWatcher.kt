/*
 * Watches the national address field. Each change stores the text on the fragment, validates it
 * through the view model, updates the error text and icon, and then re-checks whether saving can
 * be enabled. Empty input counts as not yet entered, so both the error text and the icon are
 * hidden.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.FragmentEditAddressesBinding

class EditAddressesNationalAddressWatcher(private val fragment: EditAddressesFragment) : TextWatcher {

    private val binding: FragmentEditAddressesBinding?
        get() = fragment._binding

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.nationalAddress = s.toString()
        val isAvailable = fragment.viewModel.validateNationalAddress(fragment.nationalAddress)
        // CHANGE ERROR TEXT VISIBILITY & ICON
        if (fragment.nationalAddress.isEmpty()) {
            binding?.tvNationalAddressError?.visibility = View.GONE
            binding?.ivNationalAddressError?.visibility = View.GONE
        } else if (isAvailable) {
            binding?.tvNationalAddressError?.visibility = View.GONE
            binding?.ivNationalAddressError?.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_check
                )
            )
        } else {
            binding?.tvNationalAddressError?.visibility = View.VISIBLE
            binding?.ivNationalAddressError?.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_wrong
                )
            )
        }
        // CHECK IF WE CAN ENABLE BUTTON
        fragment.enableSaveButton()
    }
}

/*
 * Watches the location description field. On each change it copies the text into
 * fragment.locationDescription and asks the view model to validate it. A valid result shows a
 * check icon with the error hidden; an invalid one shows a wrong icon with the error text shown.
 * It then calls enableSaveButton.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.FragmentEditAddressesBinding

class EditAddressesDescriptionWatcher(private val fragment: EditAddressesFragment) : TextWatcher {

    private val binding: FragmentEditAddressesBinding?
        get() = fragment._binding

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Set before validating, because validation is passed this fragment field rather than s.
        fragment.locationDescription = s.toString()
        val isAvailable = fragment.viewModel.validateLocationDescription(fragment.locationDescription)
        // CHANGE ERROR TEXT VISIBILITY & ICON
        if (isAvailable) {
            binding?.tvError?.visibility = View.GONE
            binding?.ivLocationError?.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_check
                )
            )
        } else {
            binding?.tvError?.visibility = View.VISIBLE
            binding?.ivLocationError?.setImageDrawable(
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

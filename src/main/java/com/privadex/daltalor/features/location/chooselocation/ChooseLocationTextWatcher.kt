/*
 * Copies the text field into the fragment's location description on every change. It then
 * validates the text through the view model and switches the error text and the icon to match.
 * Only onTextChanged does any work; the other two callbacks are empty.
 */
package com.privadex.daltalor.features.location.chooselocation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R

class ChooseLocationTextWatcher(private val fragment: ChooseLocationFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        fragment.locationDescription = p0.toString()
        if (fragment.viewModel.validateLocationDescription(fragment.locationDescription)) {
            fragment._binding?.tvError?.visibility = View.GONE
            fragment._binding?.ivLocationError?.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_location_description_correct
                )
            )
        } else {
            fragment._binding?.tvError?.visibility = View.VISIBLE
            fragment._binding?.ivLocationError?.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_location_description_incorrect
                )
            )
        }

        // Save availability is recomputed last, after the description has been stored, so it sees
        // the new text.
        fragment.enableSaveButton()
    }

    override fun afterTextChanged(p0: Editable?) {
    }
}

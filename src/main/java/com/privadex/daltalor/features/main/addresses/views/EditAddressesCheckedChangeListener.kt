/*
 * Handles radio-group selections for two hosts, with classId choosing which one. With classId 0
 * the fragment is treated as EditAddressesFragment and the picked address type is recorded. Any
 * other value treats it as OrderRatingReasonsSheet and maps the checked button to a rating from 1
 * to 5. The cast is not guarded, so classId must match the fragment passed in, or the cast throws
 * ClassCastException.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.privadex.daltalor.R
import com.privadex.daltalor.features.orderslist.presentation.sheets.OrderRatingReasonsSheet

class EditAddressesCheckedChangeListener(
    private val fragment: Fragment,
    private val classId: Int
) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, selectedId: Int) {
        when (classId) {
            // ADDRESS TYPE LOCATION
            0 -> {
                val localAddressFragment = (fragment as EditAddressesFragment)
                // Stores the checked view id itself, then lets enableSaveButton re-evaluate the
                // form with the new type.
                localAddressFragment.selectedTypeId = selectedId
                localAddressFragment.enableSaveButton()
            }
            // RATING REASONS SHEET
            else -> {
                val ratingReasonFragment = (fragment as OrderRatingReasonsSheet)
                ratingReasonFragment.hideKeyboard(ratingReasonFragment)
                // The view model is resolved lazily, so it is reached only for the two low ratings
                // that fetch reasons.
                val viewModel = lazy { ratingReasonFragment.viewModel }
                // An id outside the five buttons, such as -1 when the group is cleared, matches no
                // branch and leaves selectedRate unchanged.
                when (selectedId) {
                    // Ratings 1 and 2 show the bad-rating layout and load the reasons for that
                    // rate. Ratings 3 to 5 switch to the other layout and fetch nothing.
                    R.id.rbVeryBad -> {
                        ratingReasonFragment.selectedRate = 1
                        ratingReasonFragment.handleViewCaseBadVeryBad()
                        viewModel.value.getRatingReasons(1)
                    }
                    R.id.rbBad -> {
                        ratingReasonFragment.selectedRate = 2
                        ratingReasonFragment.handleViewCaseBadVeryBad()
                        viewModel.value.getRatingReasons(2)
                    }
                    R.id.rb_okay -> {
                        ratingReasonFragment.selectedRate = 3
                        ratingReasonFragment.handleViewCaseOtherCases()
                    }
                    R.id.rbGood -> {
                        ratingReasonFragment.selectedRate = 4
                        ratingReasonFragment.handleViewCaseOtherCases()
                    }
                    R.id.rb_excellent -> {
                        ratingReasonFragment.selectedRate = 5
                        ratingReasonFragment.handleViewCaseOtherCases()
                    }
                }
            }
        }
    }
}

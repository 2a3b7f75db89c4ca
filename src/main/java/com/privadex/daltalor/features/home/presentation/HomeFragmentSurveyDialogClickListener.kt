/*
 * Handles taps on the survey dialog's buttons. The branch depends only on the selector given at
 * construction, and every branch ends with the dialog closed.
 */
package com.privadex.daltalor.features.home.presentation

import android.app.AlertDialog
import android.view.View
import com.privadex.daltalor.R

// Click handlers for the survey dialog buttons, selected by classId
class HomeFragmentSurveyDialogClickListener(private val fragment: HomeFragment, private val dialog: AlertDialog, private val classId: Int) : View.OnClickListener {
    /**
     * Either button dismisses the dialog.
     */
    override fun onClick(view: View?) = when (classId) {
        0 -> {
            // classId 0 opens settings. Any other classId records the survey as dismissed first.
            fragment.navigator.navigateWithAnimation(R.id.settingsFragment, null)
            dialog.dismiss()
        }
        else -> {
            // The home view model receives DismissSurvey with the fragment as its first argument;
            // selector 0 dispatches no action.
            fragment.viewModel.onAction(fragment, HomeUiAction.DismissSurvey)
            dialog.dismiss()
        }
    }
}

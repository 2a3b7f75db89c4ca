/*
 * Closes the AlertDialog captured at construction whenever a bound view is clicked, so any dialog
 * button can be wired to dismissal without its own listener class. The clicked view is not read,
 * and repeated clicks call dismiss again on the same dialog.
 */
package com.privadex.daltalor.features.main

import android.app.AlertDialog
import android.view.View

/**
 * Every classId, including unknown values, only dismisses the dialog.
 */
class MainActivityDialogDismissListener(
    private val dialog: AlertDialog,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            2 -> {
                dialog.dismiss()
            }

            3 -> {
                dialog.dismiss()
            }

            4 -> {
                dialog.dismiss()
            }

            5 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}

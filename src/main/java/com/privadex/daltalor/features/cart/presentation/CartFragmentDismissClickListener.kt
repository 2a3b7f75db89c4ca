/*
 * Closes the given AlertDialog on click; every classId branch, else included, does the same
 * dismiss, so the code passed in does not change behaviour.
 */
package com.privadex.daltalor.features.cart.presentation

import android.app.AlertDialog
import android.view.View

class CartFragmentDismissClickListener(private val dialog: AlertDialog, private val classId: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when(classId) {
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
      else -> {
        dialog.dismiss()
      }
    }
  }
}

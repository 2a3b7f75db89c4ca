/*
 * Click listener that passes the fragment, the captured AlertDialog and the clicked view to
 * `invoke$lambda$31` for id 0, or to `invoke$lambda$32` for any other id.
 */
package com.privadex.daltalor.features.main.home

import android.app.AlertDialog
import android.view.View

public class HomeFragmentLambda8(
  private val `target`: HomeFragment,
  private val dialog: AlertDialog,
  private val id: Int
) : View.OnClickListener {
  override fun onClick(p0: View) {
    when(id) {
      0 -> {
        HomeFragment.`invoke$lambda$31`(target, dialog, p0)
      }
      else -> {
        HomeFragment.`invoke$lambda$32`(target, dialog, p0)
      }
    }
  }
}

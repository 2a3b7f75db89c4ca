/*
 * Applies a saved order note by hiding the keyboard, writing the pair's first value into the notes
 * field and showing the edit icon. It then shows the pair's second value in a success toast.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.view.View
import android.widget.Toast

import es.dmoral.toasty.Toasty

internal class OrderNoteResultObserver(
    private val fragment: OrderDetailsFragment,
) : Function1<Pair<*, *>, Unit> {
    override fun invoke(pair: Pair<*, *>) {
        with(fragment) { fragment.hideKeyboard() }
        // Both pair values are cast to CharSequence?, so any non-text value throws
        // ClassCastException.
        fragment._binding?.tvNotes?.setText(pair.first as CharSequence?)
        fragment._binding?.ivEditNotes?.visibility = View.VISIBLE
        Toasty
            .success(
                fragment.requireContext(),
                pair.second as CharSequence?,
                Toast.LENGTH_LONG,
                true,
            ).show()
    }
}

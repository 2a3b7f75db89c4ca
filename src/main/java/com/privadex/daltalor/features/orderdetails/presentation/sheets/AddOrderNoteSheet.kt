/*
 * Shows a bottom sheet for editing an order note. It pre-fills the note it was given, passes the
 * edited text to the caller's callback on save, and then closes. onBind inflates the layout into
 * the base class's binding, and mBinding casts that binding back to its concrete type. Both close
 * and save hide the keyboard before dismissing.
 */
package com.privadex.daltalor.features.orderdetails.presentation.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetAddOrderNoteBinding
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddOrderNoteSheet(
    private val orderNote: String = "",
    private val changedNote: (note: String) -> Unit = {}
) : BaseBottomSheetDialogFragment<ViewBinding>() {
    // This cast gives null when the base binding is null, so every view access below goes through
    // ?. and does nothing in that case.
    private val mBinding get() = _binding as SheetAddOrderNoteBinding?
    override val viewModel: OrderDetailsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SheetAddOrderNoteBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pre-fills the field with the note passed at construction, which is empty by default.
        mBinding?.etNote?.setText(orderNote)
        mBinding?.ivClose?.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        mBinding?.btSaveNote?.setOnClickListener {
            hideKeyboard()
            // The callback runs before dismiss, so the caller gets the text while the sheet is
            // still showing.
            changedNote(mBinding?.etNote?.text.toString())
            dismiss()
        }
    }
}

/*
 * Bottom sheet for editing an order note: it prefills the text field from the constructor value
 * and, on save, passes the edited text back through the constructor callback. onViewCreated fills
 * the field before wiring the listeners. Close and save both hide the keyboard and dismiss, but
 * only save calls the callback.
 */
package com.privadex.daltalor.features.main.orderdetails.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetAddOrderNoteBinding
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddOrderNoteSheet(private val orderNote:String = "", private val changedNote: (String) -> Unit = {}) : BaseRoundCornerBottomSheetDialogFragment<SheetAddOrderNoteBinding, OrderDetailsViewModel>() {

    // Resolved through Koin and handed to the base class by getViewModel.
    private val orderDetailsViewModel by viewModel<OrderDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    private fun addListenersToViews(){
        binding.ivClose.setOnClickListener {
            hideKeyboard()
            dismiss()
        }

        binding.btSaveNote.setOnClickListener {
            hideKeyboard()
            // The text goes out as typed, so an emptied field reports an empty string. The
            // callback runs before dismiss.
            changedNote(binding.etNote.text.toString())
            dismiss()
        }
    }

    private fun fillViewWithData(){
        binding.etNote.setText(orderNote)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillViewWithData()
        addListenersToViews()
    }

    override fun getViewModel(): OrderDetailsViewModel = orderDetailsViewModel

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetAddOrderNoteBinding {
        // Passes false, so the view is not added to container here.
        return SheetAddOrderNoteBinding.inflate(inflater,container,false)
    }
}

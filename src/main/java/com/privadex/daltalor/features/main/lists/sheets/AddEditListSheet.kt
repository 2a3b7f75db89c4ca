/*
 * Shows a bottom sheet for naming a list: rename mode when a non-empty title is passed, create
 * mode otherwise. The view is filled first and the listeners are wired after that. Each keystroke
 * asks the view model to validate the trimmed name, which toggles the error text, the end icon and
 * the button. The button hides the keyboard, dismisses the sheet and hands the typed name to the
 * callback. Close only dismisses, with no callback.
 */
package com.privadex.daltalor.features.main.lists.sheets

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetAddEditListBinding
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An empty listTitle means create mode. itemListSelected receives a model with only the title set
 * and every other field at its default.
 */
class AddEditListSheet(
    private val listTitle: String = "",
    private val itemListSelected: (ListsUIModel) -> Unit = {}
) :
    BaseRoundCornerBottomSheetDialogFragment<SheetAddEditListBinding, ProductsViewModel>() {

    // Koin supplies this view model; in this sheet it is used only for validateListName.
    override val viewModel: ProductsViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    private fun addListenersToViews() {

        binding.ivClose.setOnClickListener {
            hideKeyboard(this)
            dismiss()
        }

        binding.etListName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Reads the field's own text and trims it, so leading and trailing spaces are ignored
            // by validation.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                val isValid = viewModel.validateListName(
                    binding.etListName.text.toString()
                        .trim()
                   )

                handleListNameValidationResult(isValid)
                binding.btCreateEdit.isEnabled = isValid
            }
        })

        // Sends the raw field text as the title. The sheet is dismissed before the callback runs.
        binding.btCreateEdit.setOnClickListener {
            hideKeyboard(this)
            dismiss()
            itemListSelected(ListsUIModel(title = binding.etListName.text.toString()))
        }

    }

    private fun fillViewWithData() {
        // In rename mode the name is prefilled and the button is enabled directly, because no
        // validation has run yet.
        if(listTitle.isNotEmpty()){
            binding.tvTitleTxt.text = getString(R.string.rename_list)
            binding.btCreateEdit.text = getString(R.string.apply_rename)
            binding.etListName.setText(listTitle)
            binding.btCreateEdit.isEnabled = true

        }else{
            binding.btCreateEdit.text = getString(R.string.create)
            binding.btCreateEdit.text = getString(R.string.create_list)
        }

    }


    // A valid name hides the error text and shows a check icon; an invalid name shows both the
    // error text and an error icon.
    private fun handleListNameValidationResult(isValid: Boolean) {
        binding.tvListNameError.visibility =
            if (isValid) View.GONE else View.VISIBLE
        val drawable: Drawable? =
            if (isValid)
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_check
                )
            else
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_error
                )
        // Relative placement puts the icon at the end side in both text directions. The nulls
        // clear the other sides.
        binding.etListName.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the listeners are added, so prefilling the title does not trigger the
        // TextWatcher.
        fillViewWithData()
        addListenersToViews()


    }

    // Inflates the binding without attaching it to the container.
    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetAddEditListBinding {
        return SheetAddEditListBinding.inflate(inflater, container, false)
    }


}

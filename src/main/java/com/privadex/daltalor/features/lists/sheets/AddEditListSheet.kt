/*
 * Shows a bottom sheet for naming a list, used both to create one and to rename one. The
 * navigation argument picks the mode: a non-empty title means edit mode and pre-fills the field. A
 * text watcher checks the name on every change and keeps the error label, end icon and button
 * state in step. The confirm button posts a fragment result under "add_edit_list_result" with a
 * ListsUIModel and closes the sheet.
 */
package com.privadex.daltalor.features.lists.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.core.arch.DummyViewModel
import com.privadex.daltalor.databinding.SheetAddEditListBinding
import com.privadex.daltalor.features.lists.models.ListsUIModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddEditListSheet : BaseBottomSheetDialogFragment<SheetAddEditListBinding>() {

    override val viewModel: DummyViewModel by viewModel()
    private val args by navArgs<AddEditListSheetArgs>()

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetAddEditListBinding =
        SheetAddEditListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The title is set before the watcher is attached, so the watcher never checks it; the
        // button has to be enabled here by hand.
        if (args.listTitle.isNotEmpty()) {
            binding?.tvTitleTxt?.text = getString(R.string.txt_edit_list)
            binding?.btCreateEdit?.text = getString(R.string.save)
            binding?.etListName?.setText(args.listTitle)
            binding?.btCreateEdit?.isEnabled = true
        } else {
            binding?.btCreateEdit?.text = getString(R.string.create)
            binding?.btCreateEdit?.text = getString(R.string.create_list)
        }
        binding?.ivClose?.setOnClickListener {
            hideKeyboard(this@AddEditListSheet)
            dismiss()
        }
        binding?.etListName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check uses the trimmed text, so leading or trailing spaces do not count
                // toward the length.
                val listName = binding?.etListName?.text?.toString()?.trim()

                // For example, "  abc " trims to "abc" and fails on length 3, "1abc" fails on its
                // leading digit, and "abcd" passes.
                val isValid = !listName.isNullOrBlank() &&
                        listName.length >= 4 &&
                        !listName.first().isDigit()

                // Show or hide error message and color icon
                binding?.tvListNameError?.visibility = if (isValid) View.GONE else View.VISIBLE

                // Valid names get a green done icon and invalid ones a plain circle, both shown at
                // the end of the field.
                val drawable = if (isValid) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_green_done)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle)
                }

                binding?.etListName?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
                binding?.btCreateEdit?.isEnabled = isValid
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The parent must listen on this exact key. The title sent is the raw field text, which is
        // not trimmed.
        binding?.btCreateEdit?.setOnClickListener {
            hideKeyboard(this)
            setFragmentResult(
                "add_edit_list_result", bundleOf(
                    "list" to ListsUIModel(
                        title = binding?.etListName?.text.toString(),
                        isAdd = false
                    )
                )
            )

            dismiss()
        }
    }
}

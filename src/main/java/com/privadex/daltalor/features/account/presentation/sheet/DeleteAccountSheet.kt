package com.privadex.daltalor.features.account.presentation.sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetDeleteAccountBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountSheet(
    private val deleteAccount: (String) -> Unit = {}
) : BaseBottomSheetDialogFragment<SheetDeleteAccountBinding>() {
    override val viewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetDeleteAccountBinding {
        // The fragment attaches the returned root itself, so inflation must not attach it to the
        // container.
        return SheetDeleteAccountBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps can't close the sheet, so it closes only through ivClose or
        // the delete button.
        isCancelable = false
        (_binding as SheetDeleteAccountBinding?)?.ivClose?.setOnClickListener {
            (_binding as SheetDeleteAccountBinding?)?.root?.performClick()
            dismiss()
        }
        (_binding as SheetDeleteAccountBinding?)?.btDeleteAccount?.setOnClickListener {
            (_binding as SheetDeleteAccountBinding?)?.etDelete?.text?.toString()?.let { it1 -> deleteAccount(it1) }
            (_binding as SheetDeleteAccountBinding?)?.root?.performClick()

            // The callback gets the field's text before the sheet closes, since the binding may no
            // longer be available after dismiss.
            dismiss()
        }
        (_binding as SheetDeleteAccountBinding?)?.etDelete?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // make btDeleteAccount enabled only when the user types "delete" if selected lang is en
                // and make it enabled only when the user types "حذف" if selected lang is ar
                val language = viewModel.getSyncedLanguageUseCase()
                // Only "en" and "ar" update the button; any other language leaves its enabled
                // state unchanged. Input is trimmed and lowercased first, so " Delete " also
                // matches.
                if(language=="en"){
                    (_binding as SheetDeleteAccountBinding?)?.btDeleteAccount?.isEnabled =
                        s.toString().trim().lowercase() == "delete"
                }
                else if (language=="ar"){
                    (_binding as SheetDeleteAccountBinding?)?.btDeleteAccount?.isEnabled =
                        s.toString().trim().lowercase() == "حذف"
                }


            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

}

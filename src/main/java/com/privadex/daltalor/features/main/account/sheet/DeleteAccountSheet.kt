/*
 * Shows a non-cancelable bottom sheet that hands an account deletion to the callback passed in by
 * its caller. The user must first type a confirmation word. The listeners are wired in
 * onViewCreated, after the view exists. The text watcher reads the current language from this
 * sheet's AccountViewModel to decide whether the delete button is enabled. Both buttons close the
 * sheet after their action.
 */
package com.privadex.daltalor.features.main.account.sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetDeleteAccountBinding
import com.privadex.daltalor.features.main.account.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback defaults to a no-op. It receives the field's text when delete is tapped.
 */
class DeleteAccountSheet(private val deleteAccount: (password: String) -> Unit = {}) :
    BaseRoundCornerBottomSheetDialogFragment<SheetDeleteAccountBinding, AccountViewModel>() {
    private val accountViewModel by viewModel<AccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    private fun addListenersToViews() {
        // With isCancelable false, back presses and outside taps don't close the sheet, so only
        // the close and delete buttons dismiss it.
        isCancelable = false
        binding.ivClose.setOnClickListener {
            binding.rootView.performClick()
            dismiss()
        }
        binding.btDeleteAccount.setOnClickListener {
            // The text is passed as typed, not trimmed or lowercased as it is in the enable check
            // below.
            deleteAccount(binding.etDelete.text.toString())
            binding.rootView.performClick()
            dismiss()
        }
        // The delete button is enabled only once the confirmation word of the current language is typed
        binding.etDelete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, " Delete " trims and lowercases to "delete" and enables the button.
                // For any language other than "en" or "ar", the button's enabled state is not
                // changed here.
                if (accountViewModel.currentLanguage == "en") {
                    binding.btDeleteAccount.isEnabled = text.toString().trim().lowercase() == "delete"
                } else if (accountViewModel.currentLanguage == "ar") {
                    binding.btDeleteAccount.isEnabled = text.toString().trim().lowercase() == "حذف"
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListenersToViews()
    }

    override fun getViewModel(): AccountViewModel {
        return accountViewModel
    }

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetDeleteAccountBinding {
        return SheetDeleteAccountBinding.inflate(inflater, container, false)
    }
}

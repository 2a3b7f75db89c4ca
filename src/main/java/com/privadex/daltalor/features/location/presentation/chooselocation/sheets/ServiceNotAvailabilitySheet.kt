/*
 * Lets the user enter a phone number and ask to be notified about a location passed in through
 * navigation arguments (latitude, longitude and an optional prefilled mobile number). The sheet
 * opens fully expanded and cannot be dragged. Every edit to the phone field is checked live, which
 * switches the status icon, error text, field background and whether the notify button is enabled.
 * Submitting sends the number with a leading "0" and a language code to the view model. Two
 * LiveData streams then drive the outcome: a phone error message, or navigation to the success
 * sheet.
 */
package com.privadex.daltalor.features.location.presentation.chooselocation.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetServiceNotAvailableBinding
import com.privadex.daltalor.utils.ValidationUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ServiceNotAvailabilitySheet :
    BaseBottomSheetDialogFragment<SheetServiceNotAvailableBinding>() {

    override fun onBind(inflater: LayoutInflater, group: ViewGroup?): SheetServiceNotAvailableBinding =
        SheetServiceNotAvailableBinding.inflate(inflater, group, false)

    /**
     * The container is looked up inside the show listener, after the dialog's views are in place,
     * so it can be forced to the expanded state and locked against swiping down.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // Open fully
                behavior.isDraggable = false // Disable dragging behavior
            }
        }
        return dialog
    }

    val args: ServiceNotAvailabilitySheetArgs by navArgs()
    override val viewModel: ServiceNotAvailableViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text watcher is attached after setText below, so the prefilled number never passes
        // through validation; only this line enables the button for it.
        if (args.mobile.isNotEmpty()) {
            binding?.btNotifyAvailability?.isEnabled = true
        }

        Timber.d("mobile_number===${args.mobile}")
        binding?.etPhoneNumber?.setText(args.mobile)
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        binding?.btChooseNewLocation?.setOnClickListener {
            dismiss()
        }
        binding?.btNotifyAvailability?.setOnClickListener {
            hideKeyboard()
            // The field holds the number without its leading zero, so "512345678" is sent as
            // "0512345678". The language code is "2" when the synced language is "ar" and "1"
            // otherwise.
            viewModel.notifyMe(args.latitude, args.longitude,
                "0${binding?.etPhoneNumber?.text}",
                if (viewModel.getSyncedLanguageUseCase() == "ar") "2" else "1")
        }

        // For example, "512345678" passes the prefix and length checks and then goes to
        // ValidationUtils. "0512345678" fails because it starts with 0 and has 10 characters.
        binding?.etPhoneNumber?.doOnTextChanged { text, _, _, _ ->
            val phone = text.toString()
            // Valid numbers are 9 digits starting with 5 (the leading 0 is added on submit)
            val result = phone.isNotBlank() && phone.startsWith("5") && phone.length == 9 &&
                ValidationUtils.isValidPhone(phone)
            // The status icon stays visible after any edit and shows either the check or the error
            // drawable.
            binding?.ivPhoneError?.isVisible = true
            if (result) {
                // isInvisible keeps the error text's space in the layout, so the field does not
                // shift when it toggles.
                binding?.tvError?.isInvisible = true
                binding?.ivPhoneError?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)
                )
                binding?.btNotifyAvailability?.isEnabled = true
                binding?.layoutPhone?.setBackgroundResource(R.drawable.et_default)
            } else {
                binding?.tvError?.isVisible = true
                binding?.ivPhoneError?.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_field)
                )
                binding?.btNotifyAvailability?.isEnabled = false
                binding?.layoutPhone?.setBackgroundResource(R.drawable.bg_error_column)
            }
        }

        // Shows the error message whose string resource id the view model emits. The button's
        // enabled state is left as it was.
        viewModel.mobileObserver.observe(viewLifecycleOwner) { result ->
            Timber.d("result==${getString(result ?: 0)}")
            binding?.tvError?.isVisible = true
            binding?.ivPhoneError?.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_field)
            )
            binding?.tvError?.text = getString(result ?: 0)
            binding?.layoutPhone?.setBackgroundResource(R.drawable.bg_error_column)
        }

        // The response value is unused. The mobile number is rebuilt from the field's current text
        // with the same leading "0", and the "come_from" tag is passed along to the success sheet.
        viewModel.notifyMeObserver.observe(viewLifecycleOwner) { response ->
            val bundle = Bundle()
            bundle.putString("latitude", args.latitude)
            bundle.putString("longitude", args.longitude)
            bundle.putString("mobile", "0${binding?.etPhoneNumber?.text}")
            bundle.putString("come_from", "come_from_service_notify")
            navigator.navigate(R.id.successBookingSheet, bundle)
        }

    }

}

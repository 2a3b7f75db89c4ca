/*
 * Bottom sheet that lets a user leave a phone number to be notified about a location from the
 * navigation arguments. The number field is prefilled from the arguments and checked on every
 * edit, which drives its icon, background and the notify button. A click sends latitude,
 * longitude, the "0"-prefixed number and a language code to the view model. Two view-model streams
 * drive the result: one shows an error string resource, and the other navigates to a thanks
 * screen. Both are observed against viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.privadex.daltalor.features.location.chooselocation.sheets

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.databinding.SheetServiceNotAvailableBinding
import com.privadex.daltalor.features.location.chooselocation.LocationSupportUIModel
import com.privadex.daltalor.utils.ValidationUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ServiceNotAvailabilitySheet : BaseRoundCornerBottomSheetDialogFragment() {

    val serviceNotAvailableViewModel by viewModel<ServiceNotAvailableViewModel>()
    /**
     * Hands the Koin-provided instance to the base class through its abstract viewModel.
     */
    override val viewModel: BaseViewModel
        get() = serviceNotAvailableViewModel

    val args by navArgs<ServiceNotAvailabilitySheetArgs>()

    override fun onBind(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return SheetServiceNotAvailableBinding.inflate(inflater, parent, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is attached only if `dialog` is already non-null here. It finds the
        // material bottom-sheet container and forces it to the expanded state, so the sheet opens
        // at full height.
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text watcher is added below, after setText, so prefilling does not run validation.
        // The button stays enabled for any non-empty argument until the user edits the field.
        if (args.mobile.isNotEmpty()) {
            binding.btNotifyAvailability.isEnabled = true
        }
        Timber.d("mobile_number===${args.mobile}")
        binding.etPhoneNumber.setText(args.mobile)

        binding.ivClose.setOnClickListener { dismiss() }

        binding.btChooseNewLocation.setOnClickListener { dismiss() }

        binding.btNotifyAvailability.setOnClickListener {
            hideKeyboard(this)
            val latitude = args.latitude
            val longitude = args.longitude
            // The field holds the nine digits without the leading zero, so "512345678" is sent as
            // "0512345678".
            val mobile = "0" + binding.etPhoneNumber.text
            // The stored language "ar" maps to "2". Any other value, including a missing one, maps
            // to "1".
            val language = if (serviceNotAvailableViewModel.serviceNotAvailableRepo.sharedPreference.getString("language") == "ar")
                "2" else "1"
            serviceNotAvailableViewModel.notifyMe(
                latitude, longitude, mobile, language
            )
        }

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // All four checks must pass: not blank, starting with "5", exactly nine
                // characters, and accepted by ValidationUtils. For example, "51234567" has eight
                // characters and fails, which shows the red cross and disables the button.
                val isValidMobile =
                    s.toString().isNotBlank() &&
                            s.toString().startsWith("5") && s.toString().length == 9 &&
                            ValidationUtils.isValidPhone(s.toString())
                // Once any edit happens, the status icon stays visible and only swaps between the
                // tick and the cross.
                binding.ivPhoneError.isVisible = true
                if (isValidMobile) {
                    binding.tvError.isInvisible = true
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_green_tick
                        )
                    )
                    binding.btNotifyAvailability.isEnabled = true
                    binding.layoutPhone.setBackgroundResource(R.drawable.bg_rounded_corner_blue_white_stroke)
                } else {
                    binding.tvError.isVisible = true
                    binding.ivPhoneError.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_red_cross
                        )
                    )
                    binding.btNotifyAvailability.isEnabled = false
                    binding.layoutPhone.setBackgroundResource(R.drawable.bg_rounded_corner_field_blue_full)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        serviceNotAvailableViewModel.mobileObserver.observe(viewLifecycleOwner) {
            handleRegisterErrorObserver(it)
        }

        serviceNotAvailableViewModel.notifyMeObserver.observe(viewLifecycleOwner) {
            handleNotifyMeResult(it)
        }

    }

    /**
     * Shows a string resource id from the view model as the error text, with the red cross and
     * error background. It does not change whether the button is enabled. A null id falls back to
     * 0.
     */
    private fun handleRegisterErrorObserver(integer: Int?) {
        val result = integer ?: 0
        Timber.d("result==${getString(result)}")
        binding.tvError.isVisible = true
        binding.ivPhoneError.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_red_cross
            )
        )
        binding.tvError.text = getString(integer ?: 0)
        binding.layoutPhone.setBackgroundResource(R.drawable.bg_rounded_corner_field_blue_full)
    }

    /**
     * Builds the thanks-screen bundle from the navigation arguments and the current field text,
     * using the same "0" prefix as the request. It tags the origin as "come_from_service_notify"
     * so the destination can tell where it was opened from.
     */
    private fun handleNotifyMeResult(model: LocationSupportUIModel) {
        val bundle = Bundle()
        bundle.putString("latitude", args.latitude)
        bundle.putString("longitude", args.longitude)
        bundle.putString("mobile", "0" + binding.etPhoneNumber.text)
        bundle.putString("come_from", "come_from_service_notify")
        findNavController().navigate(
            R.id.coordinatorThanksFragment,
            bundle
        )
    }

}

/*
 * Bottom sheet that asks its view model for the saved delivery addresses, lists them, and sends a
 * tapped address back as an update action. The view model's state drives the UI: the progress
 * layer while loading, and the list and empty view from the address list. Side effects are handled
 * apart from state: an error shows a long error toast, and a saved address clears loading and
 * closes the sheet. Adding a new address opens the map selection sheet with fixed coordinates and
 * no address model.
 */
package com.privadex.daltalor.features.address.presentation.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetDeliveryAddressesBinding
import com.privadex.daltalor.utils.extensions.checkPermissionsOptional
import com.daltalor.network.error.extractErrorMessage
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryAddressSheet : BaseBottomSheetDialogFragment<SheetDeliveryAddressesBinding>() {

    /**
     * Koin-provided view model, also returned through viewModel below for the base class.
     */
    private val deliveryViewModel : DeliveryAddressViewModel by viewModel()

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetDeliveryAddressesBinding =
        SheetDeliveryAddressesBinding.inflate(inflater, container, false)

    override val viewModel get() = deliveryViewModel

    /**
     * Built on first use in onViewCreated; the result of a tap returns as the AddressUiSaved
     * effect, not here.
     */
    private val deliveryAddressAdapter by lazy {
        DeliveryAddressAdapter{addressModel->
            deliveryViewModel.onAction(this,DeliveryAddressUiAction.UpdateAddressUi(addressModel))
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested before subscribing, and its result only reaches the UI through the
        // state subscription below.
        deliveryViewModel.onAction(this,DeliveryAddressUiAction.GetDeliveryAddressUiList)

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        binding?.tvAddNewAddress?.setOnClickListener {
            checkPermissionsOptional{
                navigator.navigate(
                    resId = R.id.mapOfferSelectionSheet,
                    args = Bundle().apply {
                        putString("latitude", "23.8859")
                        putString("longitude", "45.0792")
                        // Null tells the map sheet there is no existing address to edit.
                        putParcelable("address_model", null)
                    }
                )
                // Dismissal sits inside the checkPermissionsOptional callback, so the sheet closes
                // only when that callback runs.
                dismiss()
            }
        }

        deliveryViewModel.subscribeState(this){state->
            binding?.progressLayout?.setVisibility(if (state.isLoading) View.VISIBLE else View.GONE)
            activity?.let { ma ->
                val color = ContextCompat.getColor(ma, R.color.black_50)
                binding?.progressLayout?.setBackgroundColor(color)
            }
            // A null deliveryAddress leaves the list and empty view as they were; an empty
            // addressDateList shows the empty view.
            state.deliveryAddress?.let {model->
                deliveryAddressAdapter.submitList(model.addressDateList)
                binding?.lcEmptyState?.isVisible = model.addressDateList.isEmpty()
            }

        }
        deliveryViewModel.collectSideEffects(this){effect->
            when (effect) {
                is DeliveryAddressUiEffect.ShowError -> {
                    Toasty.error(
                        requireContext(),
                        with(requireContext()) { effect.message.extractErrorMessage() },
                        Toast.LENGTH_LONG,
                        false
                    )
                        .show()
                }
                is DeliveryAddressUiEffect.AddressUiSaved -> {
                    // Loading is cleared before closing.
                    deliveryViewModel.setLoading(false)
                    dismiss()
                }
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding?.rvAddress?.layoutManager = layoutManager
        binding?.rvAddress?.adapter = deliveryAddressAdapter

    }
}

/*
 * Shows the user's delivery addresses from HomeViewModel in a bottom sheet and lets them pick one,
 * close the sheet, or go to the add-address screen. Once the view exists, it requests the list,
 * wires click listeners, subscribes to LiveData and attaches the adapter. The list result fills
 * the adapter and toggles the empty state. Tapping a row asks the view model to update the
 * address, and the saved-address event that follows is passed to the constructor callback before
 * the sheet dismisses.
 */
package com.privadex.daltalor.features.main.home.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetDeliveryAddressesBinding
import com.privadex.daltalor.features.location.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.main.home.HomeViewModel
import com.privadex.daltalor.features.main.home.models.DeliveryAddressesUI
import com.privadex.daltalor.utils.extensions.checkPermissionsOptional

/**
 * The callback defaults to a no-op, so a sheet built without one still closes after a save but
 * notifies nobody.
 */
class DeliveryAddressSheet(private val itemAddressSelected: (SetAddressResponseUIModel) -> Unit = {}) :
    BaseRoundCornerBottomSheetDialogFragment<SheetDeliveryAddressesBinding, HomeViewModel>() {
    private val homeViewModel: HomeViewModel by viewModel()

    override val viewModel: HomeViewModel
        get() = homeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    // Being a lazy field of the fragment, the adapter is created on first use and outlives the
    // view, so each new view gets the same instance.
    private val deliveryAddressAdapter: DeliveryAddressAdapter by lazy {
        DeliveryAddressAdapter{ addressModel ->
            // selecting an address makes it the current delivery address
            homeViewModel.updateAddress(addressModel, true)
        }
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetDeliveryAddressesBinding {
        return SheetDeliveryAddressesBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is made before observers attach; LiveData still hands its latest value to an
        // observer once it becomes active.
        homeViewModel.getDeliveryAddressList()
        addListenersToViews()
        observeOnLiveData()
        setUpDeliveryAddressRecyclerView()

    }

    private fun addListenersToViews(){
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvAddNewAddress.setOnClickListener {
            // navigate to add new address screen
            checkPermissionsOptional {
                // The add-address destination gets fixed coordinates as strings and a null
                // address_model.
                val args = Bundle().apply {
                    putString("latitude", "23.8859")
                    putString("longitude", "45.0792")
                    putParcelable("address_model", null)
                }
                findNavController().navigate(R.id.addAddressFragment, args,null)
                dismiss()
            }
        }
    }

    private fun observeOnLiveData(){
        homeViewModel.addressSavedObserver.observe(viewLifecycleOwner, ::handleAddressSavedResult)

        homeViewModel.deliveryAddressObserver.observe(viewLifecycleOwner, ::handleDeliveryAddressListResult)

        // Every loading change also re-applies the overlay background color, read from the hosting
        // activity; with no activity, only visibility changes.
        homeViewModel.showLoadingObserver.observe(this){isLoading ->
            binding.progressLayout.isVisible = isLoading
            activity?.run {
                val color = ContextCompat.getColor(this,R.color.shade_transparent_dialog)
                binding.progressLayout.setBackgroundColor(color)
            }
        }
    }

    /**
     * Set up the delivery addresses RecyclerView.
     */
    private fun setUpDeliveryAddressRecyclerView() {
        binding.rvAddress.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddress.adapter = deliveryAddressAdapter
    }

    private fun handleAddressSavedResult(navigationModel: SetAddressResponseUIModel){
        // pass the saved address to the caller and close the sheet
        itemAddressSelected(navigationModel)
        hideLoading()
       dismiss()
    }

    private fun handleDeliveryAddressListResult(deliveryAddressesUI: DeliveryAddressesUI){
        deliveryAddressAdapter.submitList(deliveryAddressesUI.addressDateList)
        // Visibility follows the same list just submitted, so the empty state shows exactly when
        // it has no entries.
        binding.lcEmptyState.isVisible = deliveryAddressesUI.addressDateList.isEmpty()
    }
}

/*
 * Shows the user's saved addresses as a list, or an empty-state panel when there are none, and
 * sends edit, delete and set-default taps from the adapter to the view model as AddressUiAction
 * values. onViewCreated sets up the toolbar and then watches two parts of the state: the loading
 * flag and the address list. It also handles one-off effects: an error becomes a toast, a new
 * default address refreshes the item count and updates the adapter, and a scroll effect moves the
 * list to the top. Addresses are reloaded on every onResume, and again when the edit screen
 * returns true under "add_new_address". A delete first goes through a confirmation dialog.
 */
package com.privadex.daltalor.features.address.presentation.list

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogDeletedAddressBinding
import com.privadex.daltalor.databinding.FragmentAddressesBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.checkPermissionsOptional
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressesFragment : BaseFragment<FragmentAddressesBinding, AddressesViewModel>() {
    override val viewModel: AddressesViewModel by viewModel()

    /**
     * The adapter is created lazily on a fragment field, so it can outlive a destroyed view;
     * onDestroyView detaches it from the RecyclerView for that reason.
     */
    val addressesAdapter: AddressesAdapter by lazy {
        AddressesAdapter(
            editAddress = {
                (activity as? MainActivity)?.openEditAddressScreen(it)
            },
            deleteAddress = { address ->
                address.id?.let { id ->
                    showDeleteAddressDialog(id)
                }
            },
            setDefaultAddress = { address ->
                (activity as? MainActivity)?.changeAddressDialog {
                    // This runs only after the user confirms in changeAddressDialog, and it sends
                    // a copy with isDefault set to true while leaving the listed item unchanged.
                    viewModel.onAction(this@AddressesFragment, AddressUiAction.UpdateAddress(address.copy(isDefault = true)))
                }
            }
        )
    }

    override fun inflate(inflater: LayoutInflater): FragmentAddressesBinding =
        FragmentAddressesBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clearActionBarReference()

        (activity as? MainActivity)?.setSupportActionBar(binding?.toolbarAddresses?.toolbar)

        binding?.apply {
            toolbarAddresses.appbarLayout.setBackgroundColor(resources.getColor(R.color.white, null))
            toolbarAddresses.toolbar.setBackgroundColor(resources.getColor(R.color.white, null))
            toolbarAddresses.tvTitle.visibility = View.VISIBLE
            toolbarAddresses.ivSearch.visibility = View.INVISIBLE
            toolbarAddresses.tvTitle.text = getString(R.string.address_settings)
            (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

            emptyAddresses.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.saved_address_empty))
            emptyAddresses.tvTitle.text = getString(R.string.no_address)
            emptyAddresses.tvMsg.text = getString(R.string.add_new_address_txt)
            emptyAddresses.btNavigate.text = getString(R.string.add_address)
            toolbarAddresses.tvSecondTitle.text = getString(R.string.add)

            // With no item animator, list submissions and default-address changes redraw
            // immediately without animation.
            rvAddresses.itemAnimator = null
            rvAddresses.itemAnimator?.changeDuration = 0
            rvAddresses.adapter = addressesAdapter
        }

        viewModel.subscribeState(this, AddressUiState::isLoading) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        // A non-empty list shows the RecyclerView and the toolbar "add" action. An empty list
        // hides both and shows the empty panel, which has its own add button. In the empty case
        // submitList is not called, so the adapter keeps its earlier items while hidden.
        viewModel.subscribeState(this, AddressUiState::addressList) { addressesList ->
            if (addressesList.isNotEmpty()) {
                binding?.rvAddresses?.visibility = View.VISIBLE
                binding?.emptyAddresses?.layoutEmpty?.visibility = View.GONE
                binding?.toolbarAddresses?.tvSecondTitle?.visibility = View.VISIBLE
                addressesAdapter.submitList(addressesList)
            } else {
                binding?.toolbarAddresses?.tvSecondTitle?.visibility = View.GONE
                binding?.rvAddresses?.visibility = View.GONE
                binding?.emptyAddresses?.layoutEmpty?.visibility = View.VISIBLE
            }
        }

        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is AddressUiEffect.ShowDeletedAddressError -> {
                    Toasty.error(DaltalorApp.application, getString(effect.messageResId), Toast.LENGTH_LONG, false).show()
                }
                is AddressUiEffect.MakeAddressDefault -> {
                    viewModel.onAction(this@AddressesFragment, AddressUiAction.GetTotalItemsCount)
                    // post defers the adapter change until the RecyclerView's current layout pass
                    // has finished.
                    binding?.rvAddresses?.post {
                        addressesAdapter.updateDefaultAddress(effect.addressId)
                    }
                }
                AddressUiEffect.ScrollToFirstPosition -> {
                    // The coroutine runs in lifecycleScope and waits 300 ms before scrolling. The
                    // binding null check skips the scroll if the view is gone by then.
                    lifecycleScope.launch {
                        delay(300)
                        binding?.rvAddresses?.smoothScrollToPosition(0)
                    }
                }
            }
        }

        binding?.apply {
            toolbarAddresses.tvSecondTitle.setOnClickListener {
                // Both add buttons pass null to openEditAddressScreen instead of an existing
                // address, and only after checkPermissionsOptional runs its block.
                checkPermissionsOptional {
                    (activity as? MainActivity)?.openEditAddressScreen(null)
                }
            }

            emptyAddresses.btNavigate.setOnClickListener {
                checkPermissionsOptional {
                    (activity as? MainActivity)?.openEditAddressScreen(null)
                }
            }
        }

        // Only a true result under this key triggers a reload; false does nothing.
        navigator.getBackStackResult<Boolean>("add_new_address", null) {
            if (it) viewModel.onAction(this, AddressUiAction.GetAddresses)
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter here stops the destroyed RecyclerView and the longer-lived adapter
        // from holding references to each other.
        binding?.rvAddresses?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume covers the first display and also returning from the edit
        // screen.
        viewModel.onAction(this, AddressUiAction.GetAddresses)
    }

    private fun showDeleteAddressDialog(id: Int) {
        val dialogBinding = DialogDeletedAddressBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        // The dialog window gets a transparent background inset by 37 pixels on each side, so the
        // dialog layout's own background appears with a margin around it.
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))

        dialogBinding.btCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btDeletedAddress.setOnClickListener {
            // The dialog is closed before the delete action is sent, so a second tap cannot send
            // it twice.
            dialog.dismiss()
            viewModel.onAction(this@AddressesFragment, AddressUiAction.DeleteAddress(id))
        }

        dialog.show()
    }
}

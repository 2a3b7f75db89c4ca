/*
 * Shows the user's saved addresses in a list, or an empty-state panel when there are none, and
 * lets the user add, edit, delete or make an address the default. LiveData from AddressesViewModel
 * feeds handler methods that switch view visibility and submit lists to AddressesAdapter. The
 * adapter's callbacks open dialogs, and those dialogs call back into the view model. The list is
 * fetched on every resume, on reCallApi, and when the back-stack result "add_new_address" is true.
 * Observers are tied to viewLifecycleOwner, and the adapter is detached in onDestroyView.
 */
package com.privadex.daltalor.features.main.addresses.views

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DeleteAddressBottomSheetDialogBinding
import com.privadex.daltalor.databinding.FragmentAddressesBinding
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.addresses.AddressesAdapter
import com.privadex.daltalor.features.main.addresses.AddressesViewModel
import com.privadex.daltalor.utils.extensions.checkPermissionsOptional
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressesFragment :
    BaseFragment<FragmentAddressesBinding, AddressesViewModel>() {

    override fun inflate(inflater: LayoutInflater) =
        FragmentAddressesBinding.inflate(inflater)

    /**
     * Koin supplies this view model scoped to the fragment, while mainViewModel below is shared
     * with the hosting activity.
     */
    private val addressesViewModel by viewModel<AddressesViewModel>()
    override val viewModel: AddressesViewModel
        get() = addressesViewModel

    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The lazy adapter is built once per fragment instance and reused when the view is recreated,
     * so onDestroyView only detaches it. The delete callback ignores addresses whose id is null.
     */
    private val addressesAdapter by lazy {
        AddressesAdapter(
            onEditClick = {
                (activity as? MainActivity)?.openEditAddressScreen(it)
            },
            onDeleteClick = {
                it.id?.let { id -> deleteAddressDialog(id) }
            }, onDefaultClick = {
                changeAddressDialog(it)
            }
        )
    }

    private fun addListenersToViews() {
        binding.toolbarAddresses.tvSecondTitle.setOnClickListener {
            // The toolbar action and the empty-state button both run through
            // checkPermissionsOptional and call openEditAddressScreen with no address argument.
            checkPermissionsOptional {
                (activity as? MainActivity)?.openEditAddressScreen()
            }
        }
        binding.emptyAddresses.btNavigate.setOnClickListener {
            checkPermissionsOptional {
                (activity as? MainActivity)?.openEditAddressScreen()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun changeAddressDialog(addressResponseUiModel: AddressResponseUiModel) {
        (activity as? MainActivity)?.changeAddressDialog {
            // The outer it is the dialog's Boolean. If the user declines, the matching item in
            // currentList has isDefault set back to false in place, and the whole list is redrawn
            // because no new list was submitted. If the user confirms, updateAddress receives a
            // copy with isDefault = true.
            if (!it) {
                addressesAdapter.currentList.firstOrNull { it.id == addressResponseUiModel.id }?.isDefault =
                    false
                addressesAdapter.notifyDataSetChanged()
            } else
                addressesViewModel.updateAddress(addressResponseUiModel.copy(isDefault = true))
        }
    }

    private fun deleteAddressDialog(addressId: Int) {
        val builder = DeleteAddressBottomSheetDialogBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )

        val dialog = AlertDialog.Builder(requireContext())
            .setView(builder.root)
            .setCancelable(true)
            .create()

        // The 37 px inset around a transparent background keeps the dialog content away from the
        // window edges.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37)
        dialog.window?.setBackgroundDrawable(inset)

        builder.btnCancel.setOnClickListener { dialog.dismiss() }
        // The dialog closes before the delete request is sent, and the outcome arrives through
        // deletedAddressObserver or deletedAddressErrorObserver.
        builder.btnDelete.setOnClickListener {
            dialog.dismiss()
            addressesViewModel.deleteAddress(addressId)
        }
        dialog.show()
    }

    private fun fillViewWithData() {
        binding.emptyAddresses.image.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_save_address
            )
        )
        binding.emptyAddresses.tvTitle.text = getString(R.string.there_are_no_saved_addresses_yet)
        binding.emptyAddresses.tvMsg.text = getString(R.string.add_addresses_msg)
        binding.emptyAddresses.btNavigate.text =
            getString(R.string.add_addresses)
        binding.toolbarAddresses.tvSecondTitle.text = getString(R.string.add)
    }

    /**
     * A non-empty list shows the recycler and the toolbar "Add" action. An empty list hides both
     * and shows the empty-state layout.
     */
    private fun handleAddressesListResult(result: List<AddressResponseUiModel>) {
        if (result.isNotEmpty()) {
            binding.toolbarAddresses.tvSecondTitle.isVisible = true
            binding.rvAddresses.isVisible = true
            binding.emptyAddresses.layoutEmpty.isVisible = false
            addressesAdapter.submitList(result)
            // The scroll request is consumed once: the flag is cleared after every non-empty list,
            // whether or not a scroll ran.
            if (addressesViewModel.scroolToFirstPosition)
                binding.rvAddresses.smoothScrollToPosition(0)
            addressesViewModel.scroolToFirstPosition = false
        } else {
            binding.toolbarAddresses.tvSecondTitle.isVisible = false
            binding.rvAddresses.isVisible = false
            binding.emptyAddresses.layoutEmpty.isVisible = true
        }
    }

    /**
     * The result is a string resource id. The toast uses the application context rather than the
     * fragment's.
     */
    private fun handleDeleteAddressErrorResult(result: Int) {
        Toasty.error(DaltalorApp.application, getString(result), Toast.LENGTH_LONG, false)
            .show()
    }

    /**
     * The result is (address id, success). A failed delete does nothing here.
     */
    private fun handleDeleteAddressResult(result: Pair<Int, Boolean>) {
        if (result.second) {
            addressesViewModel.removeAddressFromAddressesScreen(result.first)
        }
    }

    /**
     * makeAddressDefault and the scroll to the top are posted to the RecyclerView, so they run
     * after the current message finishes. addressUpdate on the shared view model is set before
     * they run.
     */
    private fun handleMakeAddressDefaultResult(result: Pair<Int, Boolean>) {
        if (result.second) {
            addressesViewModel.getTotalItemsCount()
            binding.rvAddresses.post {
                addressesViewModel.makeAddressDefault(result.first)
                binding.rvAddresses.smoothScrollToPosition(0)
            }
            mainViewModel.addressUpdate = true
        }
    }

    private fun observeOnLiveData() {
        addressesViewModel.addressListObserver.observe(viewLifecycleOwner, ::handleAddressesListResult)
        addressesViewModel.deletedAddressObserver.observe(viewLifecycleOwner, ::handleDeleteAddressResult)
        addressesViewModel.deletedAddressErrorObserver.observe(
            viewLifecycleOwner,
            ::handleDeleteAddressErrorResult
        )
        addressesViewModel.makeAddressDefaultObserver.observe(
            viewLifecycleOwner,
            ::handleMakeAddressDefaultResult
        )
    }

    private fun resultFromBackStack() {
        // Only a result that is exactly true reloads the list; null or false is ignored.
        getBackStackResult("add_new_address") {
            //reload data if user add a new address
            if (it == true) addressesViewModel.getAddressesList()
        }
    }

    private fun setUpRecyclerView() {
        // The item animator is removed so list changes apply without animation. Because it is
        // null, the next line's safe call does nothing.
        binding.rvAddresses.itemAnimator = null
        binding.rvAddresses.itemAnimator?.changeDuration = 0
        binding.rvAddresses.adapter = addressesAdapter
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is torn down, because the lazily created adapter
        // outlives the view.
        binding.rvAddresses.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // isLoaded is reset just before the check, so the condition is always true and the list is
        // fetched on every resume.
        addressesViewModel.isLoaded = false
        if (!addressesViewModel.isLoaded)
            addressesViewModel.getAddressesList()
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarAddresses.toolbar)
        binding.toolbarAddresses.appbarLayout.setBackgroundColor(
            resources.getColor(
                R.color.white,
                null
            )
        )
        binding.toolbarAddresses.toolbar.setBackgroundColor(
            resources.getColor(
                R.color.white,
                null
            )
        )
        binding.toolbarAddresses.tvTitle.isVisible = true
        // isInvisible hides the search icon but keeps its layout space.
        binding.toolbarAddresses.ivSearch.isInvisible = true
        binding.toolbarAddresses.tvTitle.text = getString(R.string.my_addresses)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_toolbar)
    }

    /**
     * reCallApi reloads the address list.
     */
    override fun reCallApi() {
        addressesViewModel.getAddressesList()
    }

    /**
     * The recycler and adapter are set up before the observers attach, so the first delivered list
     * already has an adapter to go into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        fillViewWithData()
        setUpRecyclerView()
        observeOnLiveData()
        addListenersToViews()
        resultFromBackStack()
    }
}

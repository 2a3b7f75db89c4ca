/*
 * Drives the address list screen by keeping AddressUiState (address list, loading flag, cart item
 * count) and reacting to each AddressUiAction passed to handleActions. Network calls go through
 * apiCall: onStart shows the spinner and onSuccess writes results back into state. One-off signals
 * to the UI are sent as AddressUiEffect. Updating an address sends effects and then reloads the
 * list, while deleting an address or making one default edits the held list in place without
 * fetching it again.
 */
package com.privadex.daltalor.features.address.presentation.list

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.address.domain.IGetAddressesListUseCase
import com.privadex.daltalor.features.address.domain.IUpdateAddressUseCase
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.daltalor.shared.models.NetworkError
import kotlinx.coroutines.launch

class AddressesViewModel(
    private val addressRepo: AddressRepo,
    private val getCartTotalItemsCountUseCase: IGetCartTotalItemsCountUseCase,
    private val getAddressesListUseCase: IGetAddressesListUseCase,
    private val cartRepo: CartRepo,
    private val updateAddressUseCase: IUpdateAddressUseCase
    ) : MviViewModel<AddressUiState, AddressUiAction, AddressUiEffect>(AddressUiState()) {

    init {
        // This collection runs for the whole viewModelScope, so cartTotalItemsCount follows every emission
        // of the repository flow.
        viewModelScope.launch {
            cartRepo.getCartTotalItemsCount().collect { count ->
                updateState { copy(cartTotalItemsCount = count) }
            }
        }
    }

    override fun handleActions(action: AddressUiAction) {
        when (action) {
            AddressUiAction.GetAddresses -> getAddressesList()
            AddressUiAction.GetTotalItemsCount -> {
                viewModelScope.launch {
                    // Only a failure is handled here; the count in state is written by the
                    // collector started in init.
                    getCartTotalItemsCountUseCase()
                        .onFailure(::showErrorMessage)
                }
            }

            is AddressUiAction.DeleteAddress -> deleteAddress(action.addressId)
            is AddressUiAction.MakeAddressDefault -> makeAddressDefault(action.addressId)

            is AddressUiAction.UpdateAddress -> {
                // Update failures use the TOAST strategy, whereas delete failures other than code
                // 20 use SCREEN.
                apiCall({ updateAddressUseCase(action.addressModel) }) {
                    errorStrategy = ErrorStrategy.TOAST
                    onStart = {
                        showLoading()
                    }
                    // The MakeAddressDefault effect is sent only when the returned id is non-null.
                    // ScrollToFirstPosition is always sent, and then the list reload clears
                    // isLoading in its own onSuccess.
                    onSuccess = { addressModel ->
                        addressModel.id?.let {
                            sendSideEffect {
                                AddressUiEffect.MakeAddressDefault(it)
                            }
                        }
                        sendSideEffect {
                            AddressUiEffect.ScrollToFirstPosition
                        }

                        getAddressesList()
                    }
                }
            }
        }
    }

    private fun showLoading() = updateState {
        copy(isLoading = true)
    }

    private fun deleteAddress(addressId: Int) {
        apiCall({ addressRepo.deleteAddress(addressId) }) {
            onStart = {
                showLoading()
            }
            // The spinner is cleared first, then a copy of the list drops the first address whose
            // id matches. If no address matches, the list is written back unchanged.
            onSuccess = {
                updateState {
                    copy(isLoading = false)
                }
                val addresses = state.addressList.toMutableList()
                addresses.find {
                    it.id == addressId
                }?.let { addressToRemove ->
                    addresses.remove(addressToRemove)
                }
                updateState {
                    copy(
                        addressList = addresses
                    )
                }
            }
            onError = {
                // Error code 20 is shown as a deleted-address error instead of the error screen
                if (it is NetworkError && it.code == 20)
                    sendSideEffect {
                        AddressUiEffect.ShowDeletedAddressError()
                    }
                else
                    handleError(it, ErrorStrategy.SCREEN)
            }
            // A retry repeats the whole delete, so its onStart shows the spinner again.
            onRetry = {
                deleteAddress(addressId)
            }
        }
    }


    /**
     * isLoading is reset only in onSuccess; failures are left to apiCall's default handling.
     */
    private fun getAddressesList() = apiCall(getAddressesListUseCase::invoke) {
        onStart = {
            showLoading()
        }
        // A retry shows the spinner again and requests the list again. onStart is not relied on to show it.
        onRetry = {
            showLoading()
            handleActions(AddressUiAction.GetAddresses)
        }
        onSuccess = { addressList ->
            updateState {
                copy(isLoading = false, addressList = addressList)
            }
        }
    }

    /**
     * This change is local only, with no network call. Each address gets isDefault true or false,
     * so sortedBy sees false for the default one and true for the rest. Because false sorts first
     * and sortedBy keeps the order of equal items, [A(1), B(2), C(3)] with addressId 2 becomes [B,
     * A, C].
     */
    private fun makeAddressDefault(addressId: Int) = updateState {
        copy(
            addressList = state.addressList.map {
                with(it) {
                    copy(
                        isDefault = if (it.id == addressId) true else false
                    )
                }
            }.sortedBy { it.isDefault?.not() }
        )
    }

}

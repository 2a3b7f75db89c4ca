/*
 * Drives the delivery-address sheet by turning DeliveryAddressUiActions into use-case calls and
 * folding their results into DeliveryAddressUiState. Loading the list writes the addresses into
 * state, while changing the default address reports its outcome only through
 * DeliveryAddressUiEffects. Store data is collected from the repository for the view model's
 * lifetime, independent of either request. Both requests set isLoading in onStart and clear it on
 * success.
 */
package com.privadex.daltalor.features.address.presentation.sheet

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.address.domain.IGetDeliveryAddressesUseCase
import com.privadex.daltalor.features.address.domain.IUpdateDefaultAddressUseCase
import kotlinx.coroutines.launch

class DeliveryAddressViewModel(
    val addressRepo: AddressRepo,
    val getDeliveryAddressesUseCase: IGetDeliveryAddressesUseCase,
    val updateDefaultAddressUseCase: IUpdateDefaultAddressUseCase
) : MviViewModel<DeliveryAddressUiState, DeliveryAddressUiAction, DeliveryAddressUiEffect>(
    DeliveryAddressUiState()
) {

    init {
        // Keep the on-demand store data in the state in sync with the repository
        viewModelScope.launch {
            // The collection runs in viewModelScope, so it lasts until that scope is cancelled,
            // and each emission replaces the stored value.
            addressRepo.onDemandStoreData.collect { storeData ->
                updateState { copy(onDemandStoreData = storeData) }
            }
        }
    }

    /**
     * Public, so callers can load directly as well as through the GetDeliveryAddressUiList action;
     * each call builds and runs a new request.
     */
    fun getDeliveryAddressList() {
        apiCall {
            getDeliveryAddressesUseCase()
        }.apply {
            onStart = {
                updateState { copy(isLoading = true) }
            }
            errorStrategy = ErrorStrategy.SCREEN
            // Retry re-enters this method, so onStart sets isLoading again and the same hooks are
            // attached to the new request.
            onRetry = { getDeliveryAddressList() }
            onSuccess = { deliveryAddressList ->
                updateState { copy(isLoading = false, deliveryAddress = deliveryAddressList) }
            }
        }.execute()
    }

    override fun handleActions(action: DeliveryAddressUiAction) {
        when (action) {
            is DeliveryAddressUiAction.UpdateAddressUi -> {
                apiCall {
                    updateDefaultAddressUseCase(action.addressModel)
                }.apply {
                    onStart = {
                        updateState { copy(isLoading = true) }
                    }
                    // Failure resets isLoading so the sheet does not stay in the loading state,
                    // and the throwable is handed on as a ShowError effect.
                    onError = { throwable ->
                        updateState { copy(isLoading = false) }
                        sendSideEffect { DeliveryAddressUiEffect.ShowError(throwable) }
                    }
                    // The saved address is not written into deliveryAddress; it only travels in
                    // the AddressUiSaved effect, so the list in state changes only after another
                    // load.
                    onSuccess = { successResponse ->
                        updateState { copy(isLoading = false) }
                        sendSideEffect {
                            DeliveryAddressUiEffect.AddressUiSaved(
                                successResponse
                            )
                        }
                    }
                }.execute()
            }

            DeliveryAddressUiAction.GetDeliveryAddressUiList -> {
                getDeliveryAddressList()
            }
        }
    }
}

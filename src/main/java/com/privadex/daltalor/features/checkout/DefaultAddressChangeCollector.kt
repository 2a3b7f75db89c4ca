/*
 * Handles each default address update on checkout. It clears the chosen delivery time and the
 * loading flag, then pops back for scheduled orders unless the store is on demand. Otherwise it
 * applies the in-region address, saving any out-of-stock items, or navigates up, and then
 * refetches the cart summary.
 */
package com.privadex.daltalor.features.checkout

import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is used to collect the default address change events and update the ui accordingly
 */
class DefaultAddressChangeCollector<T>(private val checkoutViewModel: CheckoutViewModel) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any event of another type throws ClassCastException here.
        value as SetAddressResponseUIModel
        with(checkoutViewModel) {
            selectedDateWithTime = null
            updateState { copy(isLoading = false) }
            // A null isStoreOnDemand counts as false, so only an explicit true skips this branch.
            if ((value.isStoreOnDemand == true).not()) {
                if(state.orderType == OrderType.SCHEDULED.rawValue) {
                    navigator.popBackStack()
                    // Returning here skips the cart summary refresh below.
                    return
                }
            }
            if (value.inRegion == true) {
                sendSideEffect { CheckoutUiEffect.SetAddress }
                getCartTotalItemsCountUseCase()
                if (value.outStockItemsList.isNotEmpty()) {
                    val outOfStockList = ArrayList(value.outStockItemsList)
                    cartRepo.updateOutOfStock(outOfStockList)
                    cartRepo.removeOutOfStockFromCash()
                    sendSideEffect { CheckoutUiEffect.ShowOutOfStockProductsDialog }
                }
            } else {
                // A false or null inRegion lands here, and the cart summary is still refetched
                // afterwards.
                navigator.navigateUpWithResult(true, "add_new_address")
            }
            val couponCode = coupon.first
            val selectedTimeId = selectedDateWithTime?.timeId.orEmpty()
            val isUsingWallet = isUsingWallet
            val selectedPaymentMethod = selectedPaymentMethod
            onAction(
                CheckoutUiAction.FetchCartSummary(
                    couponCode,
                    selectedTimeId,
                    isUsingWallet,
                    selectedPaymentMethod,
                )
            )
        }
    }
}

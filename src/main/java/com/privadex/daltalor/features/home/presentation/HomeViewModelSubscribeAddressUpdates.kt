package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData
import kotlinx.coroutines.CoroutineScope

internal suspend fun HomeViewModel.subscribeAddressUpdatesBody(scope: CoroutineScope) {
    // isLoaded is true only when inRegion is explicitly false. A null inRegion leaves it false.
    addressRepo.defaultAddressUpdateEvents.collect { eventData ->
        // Update region status
        isLoaded = eventData.inRegion == false

        // Fetch updated cart items count
        getCartTotalItemsCount()

        // Fetch updated home data
        getHomeData()

        // Update UI state
        val isOnDemand = eventData.isStoreOnDemand == true
        val productMinutesToShow = eventData.sla
        val fromMinutesToShow = eventData.onDemandFrom
        // fromHoursToShow is filled from onDemandTo.
        val fromHourToShow = eventData.onDemandTo
        updateState { currentState ->
            currentState.copy(
                onDemandStoreData = OnDemandStoreData(
                    isStoreOnDemand = isOnDemand,
                    sla = productMinutesToShow,
                    from = fromMinutesToShow,
                    to = fromHourToShow
                )
            )
        }

        // Emit address update complete event
        addressUpdated.tryEmit(Unit)

        // Handle out-of-stock items
        if (eventData.inRegionAndOutStockItemsNotEmpty()) {
            // Items are marked out of stock in the cart before removeOutOfStockFromCash runs. The
            // regions dialog side effect is still sent for every event.
            val outStockItems = ArrayList(eventData.outStockItemsList)
            cartRepo.updateOutOfStock(outStockItems = outStockItems)
            cartRepo.removeOutOfStockFromCash()
        }

        // Notify the view with the address update result
        sendSideEffect(AddToCartEffectLambda(eventData, 1))
    }
}

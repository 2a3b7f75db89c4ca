/*
 * Copies each onDemandStoreData emission from addressRepo into view state, replacing the previous
 * store data wholesale.
 */
package com.privadex.daltalor.features.home.presentation

internal suspend fun HomeViewModel.subscribeOnDemandStoreDataBody() {
    addressRepo.onDemandStoreData.collect { onDemandStoreData ->
        updateState { currentState -> currentState.copy(onDemandStoreData = onDemandStoreData) }
    }
}

package com.privadex.daltalor.features.home.presentation

/**
 * Clicks send their ids as subscriptionIds with empty recentShopIds, the opposite of view events.
 */
internal suspend fun HomeViewModel.sendClickEvent(listOfIds: List<String>) =
    homeRepo.sendViewEvent(
        eventType = "click",
        recentShopIds = listOf(),
        subscriptionIds = listOfIds
    )

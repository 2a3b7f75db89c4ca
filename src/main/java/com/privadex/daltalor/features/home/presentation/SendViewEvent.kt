package com.privadex.daltalor.features.home.presentation

/**
 * Views send their ids as recentShopIds with empty subscriptionIds, the opposite of click events.
 */
internal suspend fun HomeViewModel.sendViewEvent(listOfIds: List<String>) =
    homeRepo.sendViewEvent(
        eventType = "view",
        recentShopIds = listOfIds,
        subscriptionIds = listOf()
    )

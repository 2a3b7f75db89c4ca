package com.privadex.daltalor.features.home.presentation

/**
 * Clicks send their ids as bannerIds with empty listIds, the opposite of view events.
 */
internal suspend fun HomeViewModel.sendClickEvent(listOfIds: List<String>) =
    homeRepo.sendViewEvent(
        event = "click",
        listIds = listOf(),
        bannerIds = listOfIds
    )

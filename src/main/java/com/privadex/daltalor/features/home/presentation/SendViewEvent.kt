package com.privadex.daltalor.features.home.presentation

/**
 * Views send their ids as listIds with empty bannerIds, the opposite of click events.
 */
internal suspend fun HomeViewModel.sendViewEvent(listOfIds: List<String>) =
    homeRepo.sendViewEvent(
        event = "view",
        listIds = listOfIds,
        bannerIds = listOf()
    )

/*
 * Loads scale groups from homeRepo; both the list and its entries may be null.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.data.models.responses.ScalesGroupResponse

internal suspend fun HomeViewModel.fetchScalesGroup(): Result<List<ScalesGroupResponse?>?> {
    return homeRepo.getScalesGroup()
}

/*
 * Maps scale group responses to ScaleGroupsUIModel, copying each group's fields and scale values,
 * then saves them through homeRepo.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.data.models.responses.ScalesGroupResponse
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

internal suspend fun HomeViewModel.saveScalesGroups(scalesGroupResponses: List<ScalesGroupResponse>) {
    val scalesGroups = scalesGroupResponses.map {
        ScaleGroupsUIModel(
            it.id,
            it.title,
            it.weightType,
            it.scaleValuesRemoteList.map { value ->
                ScaleGroupsUIModel.ScaleValueResponse(
                    value.value,
                    value.displayValue
                )
            }
        )
    }
    // The save runs once, after the whole list is mapped; an empty input saves an empty list.
    homeRepo.saveScalesGroups(scalesGroups)
}

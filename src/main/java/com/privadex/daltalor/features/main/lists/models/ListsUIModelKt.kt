/*
 * Converts a remote list response into the UI model by copying all five fields one to one,
 * unchanged.
 */
package com.privadex.daltalor.features.main.lists.models

import com.privadex.daltalor.data.models.responses.ListsRemoteResponse

fun ListsRemoteResponse.mapToListsUIModel() : ListsUIModel {

    return ListsUIModel(
        id = id,
        productsCount = productsCount,
        title = title,
        status = status,
        isAdd = isAdd
    )
}

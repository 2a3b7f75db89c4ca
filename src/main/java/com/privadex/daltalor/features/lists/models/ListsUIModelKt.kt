/*
 * Copies each ListsResponse field one-to-one into a new ListsUIModel, applying no defaults or
 * conversion.
 */
@file:JvmName("ListsUIModelKt")

package com.privadex.daltalor.features.lists.models

import com.privadex.daltalor.data.models.responses.ListsResponse

fun ListsResponse.mapToListsUIModel() = ListsUIModel(
    id = this.id,
    productsCount = this.productsCount,
    title = this.title,
    status = this.status,
    isAdd = this.isAdd
)

/*
 * Lists screen state: a loading flag and the lists shown, which are null by default rather than an
 * empty list.
 */
package com.privadex.daltalor.features.lists.views

import com.privadex.daltalor.features.lists.models.ListsUIModel

data class ListsUiState(
    val isLoading: Boolean = false,
    val lists: List<ListsUIModel>? = null
)

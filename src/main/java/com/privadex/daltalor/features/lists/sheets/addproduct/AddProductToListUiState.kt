/*
 * Holds the sheet's lasting screen state, which by default is not loading and has no lists.
 */
package com.privadex.daltalor.features.lists.sheets.addproduct

import androidx.compose.runtime.internal.StabilityInferred
import com.privadex.daltalor.features.lists.models.ListsUIModel

@StabilityInferred(parameters = 0)
data class AddProductToListUiState(
    val isLoading: Boolean = false,
    val lists: List<ListsUIModel> = emptyList(),
)

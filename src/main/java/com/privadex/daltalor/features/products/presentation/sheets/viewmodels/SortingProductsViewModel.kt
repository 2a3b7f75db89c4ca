/*
 * Sorting sheet view model that adds no state or methods beyond BaseMviViewModel.
 */
package com.privadex.daltalor.features.products.presentation.sheets.viewmodels

import androidx.compose.runtime.internal.StabilityInferred
import com.privadex.daltalor.core.arch.BaseMviViewModel

@StabilityInferred(parameters = 0)
class SortingProductsViewModel() : BaseMviViewModel()

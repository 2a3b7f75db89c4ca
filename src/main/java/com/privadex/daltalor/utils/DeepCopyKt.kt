package com.privadex.daltalor.utils

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

/**
 * New instances for a ListAdapter, so later changes to the source list do not leak into the shown one;
 * the image models are shared, not copied.
 */
fun List<ProductUIModel>.toDeepCopyOfProductUIModelWithoutImage(): List<ProductUIModel> = map { it.copy() }

/*
 * Passes the picked scale value to InvokeAddProductToCart, which is created on each call from the
 * fragment and item given at construction.
 */
package com.privadex.daltalor.utils

import com.privadex.daltalor.features.home.presentation.HomeFragment
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

/**
 * Weight-sheet callback of the home screen: adds [item] with the picked scale value (classId 5, InvokeAddProductToCart).
 */
class WeightSheetAddToCartCallback(
    private val classId: Int,
    private val fragment: Any,
    private val item: ProductUIModel
) : (ScaleGroupsUIModel.ScaleValueResponse) -> Unit {
    override fun invoke(scaleValue: ScaleGroupsUIModel.ScaleValueResponse) {
        // classId 5 with a fragment that is not a HomeFragment fails the cast; other classIds
        // throw IllegalStateException.
        when (classId) {
            5 -> InvokeAddProductToCart(fragment as HomeFragment, item)(scaleValue)
            else -> error("No weight-sheet action with classId $classId")
        }
    }
}

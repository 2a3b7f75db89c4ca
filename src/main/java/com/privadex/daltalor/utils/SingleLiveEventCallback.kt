/*
 * Passes the scale value picked in the weight sheet to InvokeAddProductToCartProducts, which is
 * created on each call from the fragment and item fixed at construction.
 */
package com.privadex.daltalor.utils

import com.privadex.daltalor.features.products.presentation.ProductsFragment
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel

/**
 * Weight-sheet callback of the products screen: adds [item] with the picked scale value (classId 12, InvokeAddProductToCartProducts).
 */
class SingleLiveEventCallback(
    private val classId: Int,
    private val fragment: Any,
    private val item: ProductUIModel
) : (ScaleGroupsUIModel.ScaleValueResponse) -> Unit {
    override fun invoke(scaleValue: ScaleGroupsUIModel.ScaleValueResponse) {
        // fragment is untyped, so classId 12 with anything but a ProductsFragment fails the cast;
        // other classIds throw IllegalStateException from error.
        when (classId) {
            12 -> InvokeAddProductToCartProducts(fragment as ProductsFragment, item)(scaleValue)
            else -> error("No weight-sheet action with classId $classId")
        }
    }
}

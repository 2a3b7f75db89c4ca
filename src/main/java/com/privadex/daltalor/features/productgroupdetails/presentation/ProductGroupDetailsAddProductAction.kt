/*
 * Adds a product from the product group screen to the cart along one of three paths. A product
 * whose scaleGroupId is 0 is added with the passed value. A product with a scale group, added for
 * the first time, uses the first value of its group. Otherwise a WeightableProductSheet lets the
 * user pick a weight. Before branching, the tapped image view and the first-time flag are stored
 * on the fragment. Every path sends the same AddToCartRequest, with the discount price when it is
 * non-empty and the origin price otherwise.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.view.View
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

class ProductGroupDetailsAddProductAction(
    private val fragment: ProductGroupDetailsFragment
) : Function4<ProductUIModel, Double, View, Boolean, Unit> {

    override fun invoke(product: ProductUIModel, value: Double, copyProductImage: View, firstTime: Boolean) {
        fragment.copyProductImage = copyProductImage
        fragment.firstTime = firstTime
        // A scaleGroupId of 0 means the product has no scale group, so value is used directly as
        // the quantity.
        if (product.scaleGroupId == 0) {
            fragment.viewModel.onAction(
                fragment,
                ProductGroupUiAction.AddProductToCart(
                    AddToCartRequest(
                        product.id,
                        product.originPricesId,
                        product.productDiscountsId,
                        value,
                        false,
                        product.isFavorite,
                        product.isAddedToList,
                        product.name.toString(),
                        (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
                        else product.productDiscountsPrice).toString()
                    )
                )
            )
        } else if (firstTime) {
            // A weighable product added for the first time starts at the first value of its scale group
            val firstScaleValue = fragment.viewModel.getScalesGroups()
                .firstOrNull { it.id == product.scaleGroupId }
                ?.scaleValuesList?.first()?.value
            // This path needs the product's scale group, with at least one value, in the view
            // model's scale groups; a missing group leaves firstScaleValue null and the assertion
            // throws, while an empty value list makes first() throw.
            fragment.viewModel.onAction(
                fragment,
                ProductGroupUiAction.AddProductToCart(
                    AddToCartRequest(
                        product.id,
                        product.originPricesId,
                        product.productDiscountsId,
                        firstScaleValue!!,
                        false,
                        product.isFavorite,
                        product.isAddedToList,
                        product.name.toString(),
                        (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
                        else product.productDiscountsPrice).toString()
                    )
                )
            )
        } else {
            // The sheet starts from the product's current cart quantity and scale group, and the
            // cart request is sent only when its callback delivers a chosen weight.
            WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) { weight ->
                fragment.viewModel.onAction(
                    fragment,
                    ProductGroupUiAction.AddProductToCart(
                        AddToCartRequest(
                            product.id,
                            product.originPricesId,
                            product.productDiscountsId,
                            weight.value,
                            false,
                            product.isFavorite,
                            product.isAddedToList,
                            product.name.toString(),
                            (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
                            else product.productDiscountsPrice).toString()
                        )
                    )
                )
            }.show(fragment.parentFragmentManager, "ScaleGroupAddressSheet")
        }
    }
}

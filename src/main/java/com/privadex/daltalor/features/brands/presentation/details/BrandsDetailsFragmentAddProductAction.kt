/*
 * Turns an add-to-cart tap from the brand details product list into an AddProductToCart action for
 * the view model. It first saves the tapped image and the first-add flag on the fragment, where
 * the ProductAddedToCart effect handler later reads them for the fly animation. Products with a
 * non-zero scale group go through a weight sheet and send the chosen weight. All other products
 * send the tapped quantity at once.
 */
package com.privadex.daltalor.features.brands.presentation.details

import android.view.View
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

internal class BrandsDetailsFragmentAddProductAction(
    private val fragment: BrandsDetailsFragment
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The four untyped arguments are cast to product, Double quantity, View and Boolean.
     */
    override fun invoke(product: Any?, quantityValue: Any?, image: Any?, isFirstTime: Any?) {
        // A null or wrong-typed product or quantity throws here, before any fragment field is
        // written.
        val model = product as ProductUIModel
        val quantity = quantityValue as Double
        // These are stored before the add so the cart-added effect can animate this image only on
        // a first add.
        fragment.copyProductImage = image as View
        // A false value here makes the later cart-added effect skip the fly animation for this
        // add.
        fragment.firstTime = isFirstTime as Boolean

        // ── Weighable products pick their quantity in a sheet first ─────────────
        if (model.scaleGroupId != 0) {
            // On this path the request is sent only from itemScaleSelected, with weight.value as
            // the quantity and clickOnAddToCart true, so the tapped quantity does not reach the
            // view model.
            WeightableProductSheet(
                cartProductQuantity = model.cartProductQuantity,
                scaleGroupId = model.scaleGroupId,
                itemScaleSelected = { weight ->
                    fragment.viewModel.onAction(fragment, BrandDetailsUiAction.AddProductToCart(
                        AddToCartRequest(
                            productId = model.id,
                            priceId = model.originPricesId,
                            discountId = model.productDiscountsId,
                            quantity = weight.value,
                            clickOnAddToCart = model.scaleGroupId != 0,
                            isFavorite = model.isFavorite,
                            isList = model.isAddedToList,
                            productName = model.name.toString(),
                            productDiscountsPrice = (model.productDiscountsPrice.takeIf { !it.isNullOrEmpty() }
                                ?: model.originPricesPrice).toString()
                        )
                    ))
                }
            ).show(fragment.parentFragmentManager,"ScaleGroupAddressSheet")
        }else{
            // A non-empty discount price wins. For example, discount "" with original "12.5" sends
            // "12.5".
            val price = model.productDiscountsPrice.takeIf { !it.isNullOrEmpty() } ?: model.originPricesPrice
            // This path sends the tapped quantity right away, with clickOnAddToCart false.
            fragment.viewModel.onAction(fragment, BrandDetailsUiAction.AddProductToCart(
                AddToCartRequest(
                    productId = model.id,
                    priceId = model.originPricesId,
                    discountId = model.productDiscountsId,
                    quantity = quantity,
                    clickOnAddToCart = false,
                    isFavorite = model.isFavorite,
                    isList = model.isAddedToList,
                    productName = model.name.toString(),
                    productDiscountsPrice = price.toString()
                )
            ))
        }
    }
}

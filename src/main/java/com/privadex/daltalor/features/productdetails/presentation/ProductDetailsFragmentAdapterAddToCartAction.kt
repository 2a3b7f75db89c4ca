/*
 * Handles add-to-cart taps from the related and complementary product rows of the product details
 * screen. Products without a scale group, and weighted ones added for the first time, are sent
 * straight to the view model as an AddProductToCart action; later taps on weighted products open a
 * WeightableProductSheet, and ProductDetailsFragmentAdapterScaleValueAction sends the value picked
 * there. Both classIds run the same steps and differ only in the AddToCartType.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.view.View
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

/** Adds a complementary (classId 0) or related (other classId) product to the cart. */
class ProductDetailsFragmentAdapterAddToCartAction(val fragment: ProductDetailsFragment, val classId: Int) :
    (ProductUIModel, Double, View, Boolean) -> Unit {

    /**
     * Both branches record the tapped view and firstTime on the fragment before anything is
     * dispatched.
     */
    override fun invoke(productUIModel: ProductUIModel, quantity: Double, view: View, firstTime: Boolean) {
        // Any classId other than 0, negative ones included, takes the related-product branch.
        when (classId) {
            0 -> {
                fragment.copyProductImage = view
                // firstTime is stored even when the sheet is shown, so the fragment always holds
                // the flag of the latest tap.
                fragment.firstTime = firstTime
                // With scaleGroupId 0 the passed quantity is sent unchanged. Otherwise that
                // quantity is ignored and the amount comes from the scale group.
                if (productUIModel.scaleGroupId == 0) {
                    // Example: productDiscountsPrice null and originPricesPrice "12.5" send
                    // "12.5"; if both are null the price string is "null", and a null name becomes
                    // "null" too.
                    val productDiscountsPrice = productUIModel.productDiscountsPrice
                    // The product name, not the title, is sent, with the discounted price when
                    // non-empty and the origin price otherwise.
                    fragment.viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToCart(AddToCartRequest(productUIModel.id, productUIModel.originPricesId, productUIModel.productDiscountsId, quantity, false, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.name.toString(), (if (!productDiscountsPrice.isNullOrEmpty()) productUIModel.productDiscountsPrice else productUIModel.originPricesPrice).toString(), AddToCartType.ADD_COMPLEMENTARY_PRODUCT)))
                } else if (firstTime) {
                    // These fields go into a request that matches the scaleGroupId 0 case except
                    // for the quantity.
                    val viewModel = fragment.viewModel
                    val id = productUIModel.id
                    val originPricesId = productUIModel.originPricesId
                    val productDiscountsId = productUIModel.productDiscountsId
                    // First time the product is added: use the first value of its scale group.
                    val scaleValue = fragment.viewModel.productsRepo.getScalesGroups()
                        .firstOrNull { it.id == productUIModel.scaleGroupId }
                        ?.scaleValuesList?.first()?.value!!
                    // The lookup above throws NullPointerException when no group matches or its
                    // list or first value is null, and NoSuchElementException when the list is
                    // empty. Example: a group with values 0.5 and 1.0 sends 0.5, whatever quantity
                    // was passed.
                    val productDiscountsPrice = productUIModel.productDiscountsPrice
                    viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToCart(AddToCartRequest(id, originPricesId, productDiscountsId, scaleValue, false, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.name.toString(), (if (!productDiscountsPrice.isNullOrEmpty()) productUIModel.productDiscountsPrice else productUIModel.originPricesPrice).toString(), AddToCartType.ADD_COMPLEMENTARY_PRODUCT)))
                } else {
                    // Later taps open a sheet seeded with the current cart quantity. The chosen
                    // value goes to ProductDetailsFragmentAdapterScaleValueAction with classId 0, which keeps the complementary cart
                    // type.
                    WeightableProductSheet(productUIModel.cartProductQuantity, productUIModel.scaleGroupId, ProductDetailsFragmentAdapterScaleValueAction(fragment, productUIModel, 0)).show(fragment.parentFragmentManager, "ScaleGroupAddressSheet")
                }
            }
            else -> {
                // This branch mirrors branch 0 step for step, differing only in
                // ADD_RELATED_PRODUCT and the sheet callback's classId 1, so an edit to either
                // branch has to be repeated in the other to keep the two rows consistent.
                fragment.copyProductImage = view
                fragment.firstTime = firstTime
                // Example: quantity 2.0 with scaleGroupId 0 is sent as 2.0.
                if (productUIModel.scaleGroupId == 0) {
                    val productDiscountsPrice = productUIModel.productDiscountsPrice
                    fragment.viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToCart(AddToCartRequest(productUIModel.id, productUIModel.originPricesId, productUIModel.productDiscountsId, quantity, false, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.name.toString(), (if (!productDiscountsPrice.isNullOrEmpty()) productUIModel.productDiscountsPrice else productUIModel.originPricesPrice).toString(), AddToCartType.ADD_RELATED_PRODUCT)))
                } else if (firstTime) {
                    val viewModel = fragment.viewModel
                    val id = productUIModel.id
                    val originPricesId = productUIModel.originPricesId
                    val productDiscountsId = productUIModel.productDiscountsId
                    // First time the product is added: use the first value of its scale group.
                    val scaleValue = fragment.viewModel.productsRepo.getScalesGroups()
                        .firstOrNull { it.id == productUIModel.scaleGroupId }
                        ?.scaleValuesList?.first()?.value!!
                    // The same lookup rules and exceptions as in branch 0 apply to scaleValue.
                    val productDiscountsPrice = productUIModel.productDiscountsPrice
                    viewModel.onAction(fragment, ProductDetailsUiAction.AddProductToCart(AddToCartRequest(id, originPricesId, productDiscountsId, scaleValue, false, productUIModel.isFavorite, productUIModel.isAddedToList, productUIModel.name.toString(), (if (!productDiscountsPrice.isNullOrEmpty()) productUIModel.productDiscountsPrice else productUIModel.originPricesPrice).toString(), AddToCartType.ADD_RELATED_PRODUCT)))
                } else {
                    // classId 1 makes ProductDetailsFragmentAdapterScaleValueAction keep the related cart type for the value chosen in
                    // the sheet.
                    WeightableProductSheet(productUIModel.cartProductQuantity, productUIModel.scaleGroupId, ProductDetailsFragmentAdapterScaleValueAction(fragment, productUIModel, 1)).show(fragment.parentFragmentManager, "ScaleGroupAddressSheet")
                }
            }
        }
    }
}

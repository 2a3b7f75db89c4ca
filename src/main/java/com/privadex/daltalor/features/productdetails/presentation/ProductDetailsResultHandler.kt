/*
 * Fills the product-details screen from a product that may be null, acting on the fragment passed
 * in as receiver. A non-null product is stored on the fragment first, because later steps read
 * `currentProductData`, `quantityCount` and `currentScaleGroup` back from it. It then sets
 * favourite and list state, images, delivery, name, description, SKU, price, stock, cart controls
 * and attributes. Every binding access uses a safe call, so with no binding the view updates are
 * skipped. A null product shows a dialog that cannot be cancelled and that closes only through its
 * button.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.privadex.daltalor.R
import com.privadex.daltalor.features.productdetails.presentation.adapters.ProductImagesAdapter
import com.privadex.daltalor.features.products.presentation.models.ImageListResponseUiModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import kotlin.math.roundToInt

private class ProductDetailsResultHandler(private val receiver: ProductDetailsFragment) : Function1<
    ProductUIModel?,
    Unit,
    > {

    override fun invoke(it: ProductUIModel?) {
        it?.let {
            // Stored before anything else, because the quantity and scale-group steps below read
            // `currentProductData` rather than `it`.
            receiver.currentProductData = it
            receiver.handleFavoriteProduct(
                Pair(
                    it.isFavorite,
                    it.id,
                ),
            )
            receiver.handleAddProductToList(it.isAddedToList)

            it.imageListResponse?.let { imageList ->
                val imageListNonNull = imageList as ArrayList<ImageListResponseUiModel>
                // The page dots appear only when there is more than one image. With 1 image they
                // are GONE, and with 3 images they are VISIBLE.
                receiver.binding?.dotsIndicator?.visibility = if (imageListNonNull.size > 1) View.VISIBLE else View.GONE
                // The click callback is empty, so tapping an image does nothing on this screen.
                val imagesAdapter =
                    ProductImagesAdapter(imageListNonNull) { _ ->
                    }
                receiver.binding?.viewPagerImages?.adapter = imagesAdapter
                receiver.binding?.viewPagerImages?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                receiver.binding?.dotsIndicator?.setViewPager2(receiver.binding?.viewPagerImages!!)
            }

            // The visibility depends on `isOnDemand`, but the minutes text is set either way.
            receiver.binding?.tvDeliverNow?.visibility = if (it.isOnDemand) View.VISIBLE else View.GONE
            receiver.binding?.tvDeliverNow?.text = receiver.getString(
                R.string.delivered_in_min,
                "${it.onDemandTimeframeInMinutes}",
            )
            // A missing product title or selling title becomes an empty string, so both format
            // arguments are always filled.
            receiver.binding?.tvProductName?.text = receiver.getString(
                R.string.product_full_name,
                it.title ?: "",
                it.sellingResponse?.title ?: "",
            )
            // These views are only switched on here and never hidden. A product without a
            // description leaves them as they already were.
            if (!it.description.isNullOrEmpty() && it.description!!.isNotEmpty()) {
                receiver.binding?.tvProductDescription?.visibility = View.VISIBLE
                receiver.binding?.tvDescription?.visibility = View.VISIBLE
                receiver.binding?.tvDescription?.text = it.description
            }
            // `!= true` counts null the same as false, so the not-replaced notice and its
            // separator views show unless `isReplaceable` is exactly true.
            receiver.binding?.tvProductNotReplaced?.visibility =
                if (it.isReplaceable != true) View.VISIBLE else View.GONE
            receiver.binding?.tvProductNotReplaced?.visibility =
                if (it.isReplaceable != true) View.VISIBLE else View.GONE
            receiver.binding?.viewBottom?.visibility =
                if (it.isReplaceable != true) View.VISIBLE else View.GONE
            receiver.binding?.view?.visibility =
                if (it.isReplaceable != true) View.VISIBLE else View.GONE

            // With no SKU entries, the string template inserts the text null after the label.
            receiver.binding?.tvSku?.text =
                "${receiver.getString(R.string.sku)} ${it.productSkuResponse?.firstOrNull()?.skuNumber}"
            receiver.updateProductPriceRespectingQuantity(
                it.cartProductQuantity,
                it,
            )

            // Out of stock applies only when both flags are exactly false. A null in either flag
            // falls through to the in-stock branch.
            if ((it.stockControl == false) &&
                (it.productQuantity == false)
            ) {
                receiver.binding?.layoutAddToCart?.visibility = View.GONE
                // For guests, notify-me is left untouched rather than hidden.
                if (!receiver.viewModel.productsRepo.isGuest()) {
                    receiver.binding?.layoutNotifyMe?.root?.visibility = View.VISIBLE
                }
                receiver.binding?.tvOutOfStock?.visibility = View.VISIBLE
            } else {
                // When in stock, the add-to-cart layout is hidden only if `addToCartDisabled` is
                // set.
                receiver.binding
                    ?.layoutAddToCart
                    ?.visibility = if (it.addToCartDisabled) View.GONE else View.VISIBLE
                receiver.binding?.tvOutOfStock?.visibility = View.GONE
                receiver.binding?.layoutNotifyMe?.root?.visibility = View.GONE
            }

            // When the screen is opened with an order id, the button label switches to the add
            // string.
            if (receiver.args.orderId.isNotEmpty()) {
                receiver.binding?.btAddToCart?.text = receiver.getString(R.string.add)
            }

            receiver.quantityCount = receiver.currentProductData?.cartProductQuantity!!

            // This is null when no scale group has the product's `scaleGroupId`.
            receiver.currentScaleGroup =
                receiver.viewModel.productsRepo.getScalesGroups().firstOrNull { scale ->
                    scale.id == receiver.currentProductData?.scaleGroupId
                }

            // A cart quantity of zero shows only the add button. Any other quantity hides the
            // button and shows one of the two quantity groups.
            if (receiver.quantityCount == 0.0) {
                receiver.binding?.btAddToCart?.visibility = View.VISIBLE
                receiver.binding?.groupNotWeightable?.visibility = View.GONE
                receiver.binding?.groupWeightable?.visibility = View.GONE
            } else {
                receiver.binding?.btAddToCart?.visibility = View.GONE
                // Scale group id 0 means counted units, shown rounded: a quantity of 2.0 displays
                // as 2.
                if (receiver.currentProductData?.scaleGroupId == 0) {
                    receiver.binding?.groupNotWeightable?.visibility = View.VISIBLE
                    receiver.binding?.tvCustomScale?.visibility = View.GONE
                    receiver.binding?.tvItemsInCart?.text =
                        "${receiver.currentProductData?.cartProductQuantity?.roundToInt()}"
                } else {
                    receiver.binding?.groupWeightable?.visibility = View.VISIBLE
                    // A weightable quantity shows the `displayValue` of the scale entry whose
                    // value equals the cart quantity exactly. If no entry matches, or no scale
                    // group was found, it shows 0.0.
                    receiver.binding?.tvItemsInCart?.text =
                        receiver.currentScaleGroup?.scaleValuesList?.firstOrNull { scaleValue ->
                            scaleValue.value == receiver.currentProductData?.cartProductQuantity
                        }?.displayValue ?: "0.0"
                }
            }
            // Attributes are shown and submitted only when the list is non-empty. Otherwise the
            // views keep their previous state.
            if (!it.templateAttributesResponse.isNullOrEmpty()) {
                receiver.binding?.tvProductAttributes?.visibility = View.VISIBLE
                receiver.binding?.rvProductAttributes?.visibility = View.VISIBLE
                receiver.productAttributesAdapter.submitList(it.templateAttributesResponse)
            }
        } ?: kotlin.run {
            val dialog: AlertDialog
            val builder =
                AlertDialog.Builder(receiver.requireContext())
            val dialogView: View =
                LayoutInflater.from(
                    receiver.requireContext(),
                ).inflate(
                    R.layout.not_available_products_layout,
                    null,
                )

            // Every child view of the dialog layout is required
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

            // Each of the four child views must exist, and a missing one throws with its resource
            // name. Only the close button is kept, for dismissing the dialog.
            val btOkay = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.bt_close)
                ?: throw missingView(R.id.bt_close)
            ViewBindings.findChildViewById<ImageView>(dialogView, R.id.iv_icon)
                ?: throw missingView(R.id.iv_icon)
            ViewBindings.findChildViewById<AppCompatTextView>(dialogView, R.id.tv_message)
                ?: throw missingView(R.id.tv_message)
            ViewBindings.findChildViewById<AppCompatTextView>(dialogView, R.id.tv_title)
                ?: throw missingView(R.id.tv_title)
            // The cast requires the layout's root to be a `MaterialCardView`.
            val root = dialogView as MaterialCardView

            builder.setView(root)
            // Back press and outside taps do not close the dialog, so the button is the only way
            // out.
            builder.setCancelable(false)
            dialog = builder.create()

            // A single inset value applies to all four sides around the transparent window
            // background.
            val insetDrawable =
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    37,
                )
            dialog.window?.setBackgroundDrawable(insetDrawable)
            btOkay.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}

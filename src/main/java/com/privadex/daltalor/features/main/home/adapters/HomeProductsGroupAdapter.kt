/*
 * Renders product cards in a RecyclerView from a list submitted to this ListAdapter, which diffs
 * old and new lists with the companion callback. onCreateViewHolder inflates an
 * ItemProductsGroupBinding, and onBindViewHolder passes each item to the inner ViewHolder.
 * bindItem fills in prices, images, cart quantity and icons, then routes every tap to one of the
 * five constructor callbacks with the bound product. The adapter holds no item state beyond the
 * submitted list, and it reads scaleGroupsList only to turn a cart quantity into a display label.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductsGroupBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImageFromView

import kotlin.math.roundToInt

class HomeProductsGroupAdapter(
    private val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val favoriteProduct: (product: ProductUIModel) -> Unit,
    private val addProductToList: (product: ProductUIModel) -> Unit,
    private val cartProduct: (product: ProductUIModel, quantity: Double, imageRef: View, isAdd: Boolean) -> Unit,
    private val selectProduct: (product: ProductUIModel) -> Unit
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Matching ids mark the same product, so a changed product keeps its row and is only
         * rebound. Contents are compared with equals, so any difference equals reports causes that
         * rebind.
         */
        val diffUtilItemCallback: DiffUtil.ItemCallback<ProductUIModel> = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If getItem gives null, the row keeps its old binding. The cast below holds because
        // onCreateViewHolder only ever creates this ViewHolder.
        val item = getItem(position) ?: return
        (holder as ViewHolder).bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemProductsGroupBinding.inflate(
                parent.getLayoutInflater(),
                parent,
                false
            )
        )
    }

    /**
     * It is inner so bindItem can reach the callbacks and scaleGroupsList of the enclosing
     * adapter.
     */
    inner class ViewHolder(private val binding: ItemProductsGroupBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindItem(productData: ProductUIModel) {
            binding.apply {
                this.tvProductName.text = "${productData.name} "

                val tvCurrency = tvOldCurrency

                // A null or empty discount price means no sale, so only the original price shows.
                // Otherwise the discount price becomes the main price, and the original price and
                // its currency appear struck through.
                if (productData.productDiscountsPrice.isNullOrEmpty()) {
                    tvOldPrice.isVisible = false
                    tvCurrency.isVisible = false
                    tvOffer.isVisible = false

                    tvPrice.text = productData.originPricesPrice

                } else {
                    tvOldPrice.isVisible = true
                    tvOffer.isVisible = true
                    tvCurrency.isVisible = true

                    tvOffer.text = productData.getDiscountFormattedString(itemView.context)
                    tvPrice.text = productData.productDiscountsPrice
                    tvOldPrice.text = productData.originPricesPrice
                    // The strike-through flag is OR-ed in, so the other paint flags already on the
                    // view are kept.
                    tvCurrency.paintFlags = tvCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // The placeholder is set first so a recycled row never shows the previous
                // product's picture while loading, or at all when the image path is null. imgCpy
                // gets the same image because it is passed to cartProduct as imageRef.
                ivProduct.setImageResource(R.drawable.empty_product)
                imgCpy.setImageResource(R.drawable.empty_product)
                productData.image?.path?.let { imgUrl ->
                    ivProduct.loadImageFromView(itemView.context, imgUrl, R.drawable.empty_product)
                    imgCpy.loadImageFromView(itemView.context, imgUrl, R.drawable.empty_product)
                }

                // A positive quantity shows the quantity controls instead of the add button.
                // isInvisible hides a view but keeps its space, so the card does not change size.
                if (productData.cartProductQuantity > 0.0) {
                    layoutCart.isVisible = true
                    tvAddToCart.isInvisible = true
                    // A nonzero scaleGroupId looks up the group and the scale value whose value
                    // equals the quantity exactly. If either lookup fails, the text becomes null
                    // and the amount shows empty. Without a group the quantity is rounded, so 2.6
                    // shows as "3".
                    if (productData.scaleGroupId != 0) {
                        val selectedScaleGroup =
                            scaleGroupsList.find { it.id == productData.scaleGroupId }
                        val selectedScaleVal =
                            selectedScaleGroup?.scaleValuesList?.find { it.value == productData.cartProductQuantity }
                        tvAmount.text = selectedScaleVal?.displayValue
                    } else {
                        tvAmount.text = productData.cartProductQuantity.roundToInt().toString()
                    }
                } else {
                    layoutCart.isInvisible = true
                    tvAddToCart.isVisible = true
                }

                val loveImg = if (productData.isFavorite) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_fill_love)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_outline_love)
                }
                ivLove.setImageDrawable(loveImg)

                imgDeliverNow.isVisible = productData.isOnDemand

                val shoppingListImg = if (productData.isAddedToList) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_check_hexagon)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_hexagon_outline)
                }
                ivAddProductToList.setImageDrawable(shoppingListImg)

                ivLove.setOnClickListener {
                    favoriteProduct(productData)
                }
                ivAddProductToList.setOnClickListener {
                    addProductToList(productData)
                }
                // Add and plus both send quantity + 1, but only the add button sets isAdd to true.
                // Minus sends quantity - 1, so 1.0 becomes 0.0. Nothing here clamps the value; the
                // callback decides what it means.
                tvAddToCart.setOnClickListener {
                    cartProduct(productData, productData.cartProductQuantity + 1, imgCpy, true)
                }
                ivPlus.setOnClickListener {
                    cartProduct(productData, productData.cartProductQuantity + 1, imgCpy, false)
                }
                ivMinus.setOnClickListener {
                    cartProduct(productData, productData.cartProductQuantity - 1, imgCpy, false)
                }
                // isGone removes these views and their space. The else branch leaves tvAddToCart
                // and layoutCart as the quantity check set them, so this block must stay after
                // that check.
                if (productData.addToCartDisabled) {
                    tvAddToCart.isGone = true
                    layoutCart.isGone = true
                    ivAddProductToList.isGone = true
                    viewHorizontal.isGone = true
                    viewVertical.isGone = true
                } else {
                    ivAddProductToList.isVisible = true
                    viewHorizontal.isVisible = true
                    viewVertical.isVisible = true
                }
                // A tap anywhere else on the card selects the product.
                itemView.setOnClickListener {
                    selectProduct(productData)
                }
            }
        }
    }
}

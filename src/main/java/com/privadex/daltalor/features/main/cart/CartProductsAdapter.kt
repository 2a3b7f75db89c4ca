/*
 * Shows cart products in a RecyclerView, binding each ProductUIModel to a row with its prices,
 * discount, image, cart quantity and favorite state. Host code sets the four callback properties,
 * and each row click passes the product back out through them. For the quantity buttons, the
 * callback also gets the requested new quantity. The adapter never changes the list itself, so
 * rows only change once a new list is submitted and the companion DiffUtil callback finds the
 * difference. Quantity labels for scaled products come from the scaleGroupsList given at
 * construction.
 */
package com.privadex.daltalor.features.main.cart

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemCartProductsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage
import kotlin.math.roundToInt

class CartProductsAdapter(
    val currentLanguage: String,
    private val scaleGroupsList: List<ScaleGroupsUIModel>
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Receives the product and the requested new quantity, which is one above or one below its
     * current cart quantity.
     */
    var cartProduct: ((ProductUIModel, Double) -> Unit)? = null
    var favoriteProduct: ((ProductUIModel) -> Unit)? = null
    var deleteProduct: ((ProductUIModel) -> Unit)? = null
    var itemProductSelected: ((ProductUIModel) -> Unit)? = null

    // Every position is its own view type, so holders are only reused for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        getItem(position)?.let { productData ->
            (holder as ViewHolder).bindItem(productData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            ItemCartProductsBinding.inflate(
                parent.getLayoutInflater(),
                parent,
                false
            )
        )

    inner class ViewHolder(private val binding: ItemCartProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(productData: ProductUIModel) {
            // The total price is converted to Float before the currency string is appended.
            binding.tvTotalPrice.text =
                "${productData.totalPrice?.toFloat()} ${itemView.context.getString(R.string.egp)}"
            binding.tvProductName.text = "${productData.name} "
            binding.tvPickingFees.text =
                String.format(itemView.context.getString(R.string.pick_up_fees),productData.pickingFee)
            // A non-empty discount price switches the row to offer mode. The discounted price
            // becomes the main price and the original price is shown struck through.
            if (!productData.productDiscountsPrice.isNullOrEmpty()) {
                binding.tvOldPrice.visibility = View.VISIBLE
                binding.tvOffer.visibility = View.VISIBLE
                binding.tvOldCurrency.visibility = View.VISIBLE
                binding.tvOffer.text = productData.getDiscountFormattedString(itemView.context)
                binding.tvPrice.text = productData.productDiscountsPrice
                binding.tvOldPrice.text = productData.originPricesPrice
                // The strike-through flag is OR'd into the existing paint flags so that other
                // flags stay set.
                binding.tvOldCurrency.paintFlags =
                    binding.tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvOldPrice.paintFlags =
                    binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // The offer views are hidden explicitly so that a rebind after a discount ends
                // shows no leftover discount text.
                binding.tvOldPrice.visibility = View.GONE
                binding.tvOldCurrency.visibility = View.GONE
                binding.tvOffer.visibility = View.GONE
                binding.tvPrice.text = productData.originPricesPrice
            }
            // No image load is started when the image or its path is null.
            productData.image?.path?.let {
                binding.ivProduct.loadImage(
                    itemView.context,
                    it,
                    R.drawable.ic_placeholder
                )
            } ?: kotlin.run {
                productData.image?.path?.let {
                    binding.ivProduct.loadImage(
                        itemView.context,
                        it,
                        R.drawable.ic_placeholder
                    )
                }
            }
            val quantity = productData.cartProductQuantity
            binding.run {
                // A positive quantity swaps the add button for the quantity stepper. INVISIBLE
                // keeps the hidden view's space in the layout.
                if (quantity > 0) {
                    layoutCart.visibility = View.VISIBLE
                    tvAddToCart.visibility = View.INVISIBLE
                    // A scale group id of 0 means a plain count, and the quantity is rounded for
                    // display. For example, 2.4 shows as "2" and 2.5 shows as "3".
                    if (productData.scaleGroupId == 0)
                        tvAmount.text = quantity.roundToInt().toString()
                    else {
                        val scaleGroup =
                            scaleGroupsList.find { it.id == productData.scaleGroupId }
                        // The label is the displayValue whose value equals the cart quantity
                        // exactly. If no group or value matches, the text is set to null and the
                        // field shows empty.
                        tvAmount.text =
                            scaleGroup?.scaleValuesList?.find { it.value == productData.cartProductQuantity }?.displayValue
                    }
                } else {
                    layoutCart.visibility = View.INVISIBLE
                    tvAddToCart.visibility = View.VISIBLE
                }
            }
            binding.ivLove.setImageDrawable(
                if (productData.isFavorite)
                    ContextCompat.getDrawable(itemView.context, R.drawable.love)
                else
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_love_inactive_24)
            )
            binding.ivLove.setOnClickListener {
                favoriteProduct?.invoke(productData)
            }
            binding.ivDelete.setOnClickListener {
                deleteProduct?.invoke(productData)
            }

            binding.tvAddToCart.setOnClickListener {
                // Tapping add requests the current quantity plus one, so 0 becomes 1.
                cartProduct?.invoke(productData, (productData.cartProductQuantity + 1))
            }
            binding.ivPlus.setOnClickListener {
                cartProduct?.invoke(productData, (productData.cartProductQuantity + 1))
            }
            binding.ivMinus.setOnClickListener {
                // Tapping minus requests the current quantity minus one, so 1 becomes 0. Whatever
                // handles the callback decides what that request means.
                cartProduct?.invoke(productData, (productData.cartProductQuantity - 1))
            }
            itemView.setOnClickListener {
                itemProductSelected?.invoke(productData)
            }
            // The deliver-now badge appears only for on-demand products.
            binding.imgDeliverNow.visibility = if (productData.isOnDemand) View.VISIBLE else View.GONE
        }
    }

    companion object {

        /**
         * Rows are matched by id and redrawn when the models differ by equality. A quantity change
         * on the same product therefore updates that row in place instead of replacing it.
         */
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<ProductUIModel>() {
                override fun areContentsTheSame(
                    oldItem: ProductUIModel,
                    newItem: ProductUIModel
                ): Boolean = oldItem == newItem

                override fun areItemsTheSame(
                    oldItem: ProductUIModel,
                    newItem: ProductUIModel
                ): Boolean = oldItem.id == newItem.id
            }
    }
}

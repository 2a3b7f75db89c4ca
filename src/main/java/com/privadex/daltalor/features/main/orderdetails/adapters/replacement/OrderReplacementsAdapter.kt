/*
 * Shows each product of a submitted list as one row that sets a replacement product's name, price,
 * picking fee, quantity and image beside those of the product nested in its
 * replacedProductUIModel. ListAdapter diffs new lists with the companion callback,
 * onBindViewHolder passes the item to ViewHolder.bindItem, and a row tap sends the product and its
 * adapter position to itemProductSelected.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters.replacement

import android.graphics.Paint
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderReplacementsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImageFromView

import kotlin.math.roundToInt

/**
 * scaleGroupsList is only read to turn a scaled quantity into its display label;
 * itemProductSelected runs on every row tap.
 */
class OrderReplacementsAdapter(
    private val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val itemProductSelected: (data: ProductUIModel, position: Int) -> Unit
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            // Rows match by id alone, so a product whose fields change keeps its row and is
            // rebound rather than removed and inserted.
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean =
                oldItem.id == newItem.id

            // Relies on ProductUIModel equality, so any differing compared field triggers a
            // rebind.
            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position it was
     * first created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemOrderReplacementsBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        getItem(position)?.let { (holder as ViewHolder).bindItem(it) }
    }

    inner class ViewHolder(private val binding: ItemOrderReplacementsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(productData: ProductUIModel) {
            with(binding) {
                val quantity = productData.run {
                    // A null replacedProductUIModel also takes this branch, because null != 0, and
                    // gives a null quantity. With a group id, the text is the displayValue of the
                    // group's scale value equal to cartProductQuantity, or null if either lookup
                    // misses. With id 0, the quantity is rounded, so 2.6 shows as "3".
                    if (replacedProductUIModel?.scaleGroupId != 0) {
                        scaleGroupsList.find { it.id == replacedProductUIModel?.scaleGroupId }?.scaleValuesList?.find { it.value == replacedProductUIModel?.cartProductQuantity }?.displayValue
                    } else {
                        "${replacedProductUIModel?.cartProductQuantity?.roundToInt()}"
                    }
                }
                val isOldPriceVisible = productData.run {
                    // The nested product's old price shows whenever its discount price is non-null
                    // and non-empty.
                    !(replacedProductUIModel?.productDiscountsPrice.isNullOrEmpty())
                }
                val isReplacedOldPriceVisible = productData.run {
                    // Unlike the nested check, a discount of exactly "0" also hides this product's
                    // old price.
                    !productDiscountsPrice.isNullOrEmpty() && productDiscountsPrice != "0"
                }
                tvTotalPrice.text =
                    "${productData.replacedProductUIModel?.totalPrice} ${itemView.context.getString(R.string.egp_currency)}"
                tvPrice.text = productData.replacedProductUIModel?.originPricesPrice
                tvProductName.text = "${productData.replacedProductUIModel?.name} "
                tvPickingFees.text = String.format(
                    itemView.context.getString(R.string.currency),
                    productData.replacedProductUIModel?.pickingFee
                )
                tvReplacedPickingFees.text =
                    String.format(itemView.context.getString(R.string.currency), productData.pickingFee)
                tvQuantity.text = quantity
                tvOldPrice.isVisible = isOldPriceVisible
                tvOldCurrency.isVisible = isOldPriceVisible
                // When a discount applies, the original price moves to the struck-through
                // old-price view and the discount price takes the main price view. The strike flag
                // is only added here, never cleared.
                if (isOldPriceVisible) {
                    tvOldPrice.text = productData.replacedProductUIModel?.originPricesPrice
                    tvPrice.text = productData.replacedProductUIModel?.productDiscountsPrice
                    tvOldCurrency.paintFlags = tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // The nested product's image loads only when its path is non-null, with the
                // rounded grey stroke shape passed as the placeholder.
                productData.replacedProductUIModel?.image?.path?.let {
                    ivProduct.loadImageFromView(
                        itemView.context,
                        it,
                        R.drawable.shape_stroke_soft_gray_corner_radius_12
                    )
                } ?: kotlin.run {

                    productData.replacedProductUIModel?.image?.path?.let {
                        ivProduct.loadImageFromView(
                            itemView.context,
                            it,
                            R.drawable.shape_stroke_soft_gray_corner_radius_12
                        )
                    }
                }
                // This product's own image goes to the second image view, loaded the same way.
                productData.image?.path?.let {
                    ivReplacedProduct.loadImageFromView(
                        itemView.context,
                        it,
                        R.drawable.shape_stroke_soft_gray_corner_radius_12
                    )
                } ?: kotlin.run {
                    productData.image?.path?.let {
                        ivReplacedProduct.loadImageFromView(
                            itemView.context,
                            it,
                            R.drawable.shape_stroke_soft_gray_corner_radius_12
                        )
                    }
                }
                tvReplacedProductName.text = "${productData.name} "
                tvReplacedPrice.text = productData.originPricesPrice
                tvReplacedOldPrice.isVisible = isReplacedOldPriceVisible
                tvReplacedOldCurrency.isVisible = isReplacedOldPriceVisible
                // Same swap as for the nested product: original price struck through, discount
                // price shown as current.
                if (isReplacedOldPriceVisible) {
                    tvReplacedOldPrice.text = productData.originPricesPrice
                    tvReplacedPrice.text = productData.productDiscountsPrice
                    tvReplacedOldCurrency.paintFlags =
                        tvReplacedOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvReplacedOldPrice.paintFlags =
                        tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // adapterPosition is read when the tap happens, not at bind time, so it reflects
                // any moves since the row was bound.
                itemView.setOnClickListener {
                    itemProductSelected(productData, adapterPosition)
                }
            }
        }

    }
}

/*
 * Binds a list of ProductUIModel rows, each pairing an item with the product in its
 * replacedProductUIModel, into item_order_replacements cards. onBindViewHolder fills the upper
 * views (name, price, fees, quantity, ivProduct) from replacedProductUIModel and the "replaced"
 * views from the item itself. Quantities with a non-zero scale group are shown as labels looked up
 * in scaleGroupsList. Clicking a card passes the item and its current position to
 * itemProductSelected, and diffUtilItemCallback decides which rows change when a new list is
 * submitted.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters.replacement

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderReplacementsBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.load
import com.daltalor.design.designsystem.components.pricingRedTextStyle

import kotlin.math.roundToInt

/**
 * Allows the deprecated adapterPosition call used in the click listener.
 */
@Suppress("DEPRECATION")
class OrderReplacementsAdapter(
    val scaleGroupsList: List<ScaleGroupsUIModel>, val itemProductSelected: (ProductUIModel, position: Int) -> Unit
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Uses the position itself as the view type; onCreateViewHolder ignores it and always inflates
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class ViewHolder(val binding: ItemOrderReplacementsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemOrderReplacementsBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            (holder as ViewHolder).binding.apply {
                // The lambda supplies the red pricing text style for the total price.
                cvTotalPrice.render(it.replacedProductUIModel?.totalPrice) {
                    pricingRedTextStyle
                }
                // Shows the undiscounted price first; the discount branch below may render over
                // it.
                cvPrice.render(it.replacedProductUIModel?.originPricesPrice)
                tvProductName.text = "${it.replacedProductUIModel?.name} "
                // Both fee lines fill the same string resource: this one with the paired product's
                // fee, the next with the item's own fee.
                tvPickingFees.text = String.format(holder.itemView.context.getString(R.string.product_picking_fees), it.replacedProductUIModel?.pickingFee)
                tvReplacedPickingFees.text = String.format(holder.itemView.context.getString(R.string.product_picking_fees), it.pickingFee)
                tvQuantity.text =
                    if (it.replacedProductUIModel?.scaleGroupId == 0) {
                        it.replacedProductUIModel?.cartProductQuantity?.roundToInt().toString()
                    } else {
                        // Finds the scale group by id, then the scale value equal to the quantity,
                        // and shows its displayValue; if either lookup fails, the text is null and
                        // the view shows nothing.
                        scaleGroupsList.find { scl -> scl.id == it.replacedProductUIModel?.scaleGroupId }?.scaleValuesList?.find { vl -> vl.value == it.replacedProductUIModel?.cartProductQuantity }?.displayValue
                    }
                it.replacedProductUIModel?.let { product ->
                    if (!product.productDiscountsPrice.isNullOrEmpty()) {
                        // A non-empty discount replaces the plain price with discount plus
                        // original, using "" when the original is null.
                        cvPrice.render(product.productDiscountsPrice, product.originPricesPrice ?: "")
                    }
                    product.let { product ->
                        product.image?.path?.let {
                            ivProduct.load(
                                it, holder.itemView.context, R.drawable.ic_box_grey
                            )
                        } ?: product.image?.path?.let {
                            ivProduct.load(
                                it, holder.itemView.context, R.drawable.ic_box_grey
                            )
                        }
                    }
                    // Here it is the row's item, so ivReplacedProduct shows the item's image, with
                    // a grey box as the fallback drawable.
                    it.image?.path?.let { path ->
                        ivReplacedProduct.load(
                            path, holder.itemView.context, R.drawable.ic_box_grey
                        )
                    } ?: it.image?.path?.let { path ->
                        ivReplacedProduct.load(
                            path, holder.itemView.context, R.drawable.ic_box_grey
                        )
                    }
                    tvReplacedProductName?.text = "${it.name} "
                    // For the item, a discount of "0" counts as no discount, so only the original
                    // price is shown.
                    if (!it.productDiscountsPrice.isNullOrEmpty() && it.productDiscountsPrice != "0") {
                        cvReplacedPrice.render(it.productDiscountsPrice, it.originPricesPrice ?: "")
                    } else {
                        cvReplacedPrice.render(it.originPricesPrice)
                    }
                    // The listener is set only when replacedProductUIModel is non-null;
                    // adapterPosition is read at click time, so it reflects any shifts made since
                    // binding.
                    holder.itemView.setOnClickListener {
                        itemProductSelected(item, holder.adapterPosition)
                    }
                }

            }
        }
    }

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            // Rows with the same id count as the same entry, so DiffUtil can animate moves and
            // changes instead of rebinding everything.
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean = oldItem.id == newItem.id
            // Compares with equals, so any difference in a field that equals checks triggers a
            // rebind.
            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean = oldItem == newItem
        }
    }
}

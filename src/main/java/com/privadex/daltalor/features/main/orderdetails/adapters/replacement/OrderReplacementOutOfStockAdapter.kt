/*
 * Shows out-of-stock order products in a RecyclerView, each row with its total price, unit price,
 * name, replacement count, picking fee, quantity and image. The ListAdapter diffs each submitted
 * list by id and then by equality. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * passes the item to the inner ViewHolder, which fills the views and sets a click callback that
 * reports the product and its current position. Every row shares the scale groups list, which
 * turns a quantity into a display label.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters.replacement

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderReplacementsOutOfStockBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.gone
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage
import com.privadex.daltalor.utils.extensions.visible
import kotlin.math.roundToInt

class OrderReplacementOutOfStockAdapter(private val scaleGroupsList: List<ScaleGroupsUIModel>,private val itemProductSelected: (ProductUIModel, position: Int) -> Unit) :
    ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Returning the position gives every row its own view type, so a holder is never reused at a
     * different position. onCreateViewHolder ignores viewType and inflates the same layout for all
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemOrderReplacementsOutOfStockBinding
                .inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null)
            (holder as ViewHolder).bindItem(item)

    }

    inner class ViewHolder(private val binding: ItemOrderReplacementsOutOfStockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(productData: ProductUIModel) = with(binding) {

            binding.tvTotalPrice.text =
                "${productData.totalPrice} ${itemView.context.getString(R.string.currency)}"
            // This is the undiscounted price. The discount branch below replaces it when a
            // discount applies.
            tvPrice.text = productData.originPricesPrice
            tvProductName.text = "${productData.name} "
            tvReplacementCount.text = itemView.context.getString(
                R.string.replacement_products_currency,
                productData.replacementProducts?.size.toString()
            )
            tvPickingFees.text = String.format(
                itemView.context.getString(R.string.picking_fees_currency),
                productData.pickingFee
                )

            // A non-zero scaleGroupId means the label comes from the matching group's value equal
            // to the cart quantity. If no group or value matches, the text is set to null. With id
            // 0, the raw quantity is rounded, so 2.5 shows as "3".
            if (productData.scaleGroupId != 0) {
                val scaleGroupModel =
                    scaleGroupsList.firstOrNull { it.id == productData.scaleGroupId }
                val scaleValueModel =
                    scaleGroupModel?.scaleValuesList?.firstOrNull { it.value == productData.cartProductQuantity }
                binding.tvQuantity.text = scaleValueModel?.displayValue
            }else{
                binding.tvQuantity.text = productData.cartProductQuantity.roundToInt().toString()
            }


            with(binding) {
                // A discount that is null, empty or "0" hides the old price. Otherwise the
                // original price moves to tvOldPrice with its currency struck through, and the
                // discounted price takes tvPrice.
                if (productData.productDiscountsPrice.isNullOrEmpty() || productData.productDiscountsPrice == "0") {
                    tvOldPrice.gone()
                    tvOldCurrency.gone()
                } else {
                    tvOldPrice.visible()
                    tvOldCurrency.visible()
                    tvOldPrice.text = productData.originPricesPrice
                    tvPrice.text = productData.productDiscountsPrice
                    tvOldCurrency.paintFlags = tvOldCurrency.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                }

                // The image is loaded only when a path exists, with the oval drawable as the
                // placeholder.
                productData.image?.path?.let {
                    ivProduct.loadImage(
                        itemView.context,
                        it,
                        R.drawable.ic_placeholder_oval
                    )
                } ?: productData.image?.path?.let {
                    ivProduct.loadImage(
                        itemView.context,
                        it,
                        R.drawable.ic_placeholder_oval
                    )
                }
            }



            // adapterPosition is read when the click happens, not at bind time, so it reflects
            // later moves. It can be RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener{
                itemProductSelected(productData,adapterPosition)
            }



        }
    }

    companion object {
        /**
         * Rows are matched by id. A matched row is rebound only when ProductUIModel's equals
         * reports a change.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem == newItem
            }

        }
    }





}

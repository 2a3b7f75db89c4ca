/*
 * Shows products in a RecyclerView, each row with name, prices, picking fee, quantity and image,
 * and passes a tapped row's product and position to itemProductSelected. Submitted lists are
 * diffed with the companion callback. onCreateViewHolder inflates a row binding and
 * onBindViewHolder hands each item to the inner ViewHolder, whose bindItem fills every view.
 * Quantity labels come from the scaleGroupsList given at construction.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters.replacement

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderReplacementsRemovedProductsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.hideView
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImageFromView
import com.privadex.daltalor.utils.extensions.showView
import kotlin.math.roundToInt

class OrderReplacementsRemovedAdapter(
    private val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val itemProductSelected: (ProductUIModel, Int) -> Unit,
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Returning the position makes each row its own view type, so a holder created for one
     * position is not handed to rows of another view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as ViewHolder).bindItem(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrderReplacementsRemovedProductsBinding.inflate(
            parent.layoutInflater, parent, false
        )
        return ViewHolder(binding)
    }


    inner class ViewHolder(private val binding: ItemOrderReplacementsRemovedProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(productData: ProductUIModel) {
            binding.apply {
                tvTotalPrice.text =
                    "${productData.totalPrice} ${itemView.context.getString(R.string.currency)}"
                tvPrice.text = productData.originPricesPrice
                tvProductName.text = "${productData.name} "
                // The picking fee is inserted into the text_picking_fees format string.
                tvPickingFees.text = String.format(
                    itemView.context.getString(R.string.text_picking_fees), productData.pickingFee
                )
                // A nonzero scaleGroupId shows the displayValue of the scale value equal to
                // cartProductQuantity; if no group or value matches, the text is set to null.
                // Otherwise the quantity is rounded, e.g. 2.6 shows "3".
                if (productData.scaleGroupId != 0) {
                    tvQuantity.text =
                        scaleGroupsList.find { it.id == productData.scaleGroupId }?.scaleValuesList?.find { it.value == productData.cartProductQuantity }?.displayValue
                } else {
                    tvQuantity.text = productData.cartProductQuantity.roundToInt().toString()
                }

                // A null, empty or "0" discount counts as none. Any other value replaces the
                // tvPrice text set above with the discounted price and shows the original price
                // struck through.
                if (productData.productDiscountsPrice.isNullOrEmpty() || productData.productDiscountsPrice == "0") {
                    tvOldCurrency.hideView()
                    tvOldPrice.hideView()
                } else {
                    tvOldCurrency.showView()
                    tvOldPrice.showView()
                    tvOldPrice.text = productData.originPricesPrice
                    tvPrice.text = productData.productDiscountsPrice

                    tvOldCurrency.paintFlags = tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }


                // Loads the image path with a placeholder; when the image or its path is null,
                // neither branch requests a load.
                productData.image?.path?.let { imageUrl ->
                    ivProduct.loadImageFromView(
                        context = itemView.context,
                        url = imageUrl,
                        placeHolderDrawableId = R.drawable.place_holder

                    )

                } ?: run {
                    productData.image?.path?.let { imageUrl ->
                        ivProduct.loadImageFromView(
                            context = itemView.context,
                            url = imageUrl,
                            placeHolderDrawableId = R.drawable.place_holder

                        )
                    }
                }

                // adapterPosition is read at click time, not at bind time, so it follows later
                // moves; it can be RecyclerView.NO_POSITION while the row is being removed.
                itemView.setOnClickListener {
                    itemProductSelected(productData, adapterPosition)

                }
            }
        }

    }

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            // Rows are matched by id alone, so a changed product with the same id is updated in
            // place rather than removed and re-added.
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            // Uses equals, so any differing field rebinds the row.
            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem == newItem
            }
        }
    }

}

/*
 * Shows each out-of-stock product of an order as a row with its prices, name, replacement count,
 * picking fee, quantity and image, and reports taps through the supplied callback. Items arrive
 * through ListAdapter.submitList and are diffed by the companion callback, which matches rows by
 * id and redraws a row when its model changes. The scale group list is read only to turn a weighed
 * quantity into its display label. onCreateViewHolder inflates one binding per row, and
 * onBindViewHolder fills it.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters.replacement

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderReplacementsOutOfStockBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadFullImage
import com.daltalor.design.designsystem.components.getPricingRedTextStyle

import kotlin.math.roundToInt

/*
 *
 * OrderReplacementOutOfStockAdapter is an Adapter to display the out of stock products
 * together with the count of their replacement products.
 *
 */
class OrderReplacementOutOfStockAdapter(
    private val scaleGroupsList: List<ScaleGroupsUIModel>, // List of scale groups
    private val itemProductSelected: (product: ProductUIModel, position: Int) -> Unit
) :
    androidx.recyclerview.widget.ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder bound at one position for another; onCreateViewHolder ignores the type and inflates
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { product ->
            val viewHolder = holder as ViewHolder
            val binding = viewHolder.binding
            binding.run {


                cvTotalPrice.render(
                    price = product.totalPrice,
                    textStyleProvider = { getPricingRedTextStyle() }
                )

                // The row first shows the price before discount alone; the discount check further
                // down may draw this view again with both prices.
                cvPrice.render(
                    price= product.originPricesPrice//price product before discount
                )

                // Display product name
                tvProductName.text = "${product.name} "

                // Display replacement count
                tvReplacementCount.text = viewHolder.itemView.context.getString(
                    R.string.alternatives_count,
                    product.replacementProducts?.size.toString()
                )

                // Display picking fees
                val pickingFee = product.pickingFee

                tvPickingFees.text = String.format(viewHolder.itemView.context.getString(R.string.picking_fees_x_piece), pickingFee)

                // A non-zero scale group id means the quantity is a scale value: the group is
                // found by id, then the entry whose value equals the cart quantity, and its
                // displayValue is shown; if either lookup finds nothing, the text is set to null.
                // Otherwise the quantity is rounded to a whole number, so 2.4 shows as 2 and 2.5
                // as 3.
                if (product.scaleGroupId != 0)
                    tvQuantity.text =
                        scaleGroupsList.firstOrNull { it.id == product.scaleGroupId }?.scaleValuesList?.firstOrNull {
                            it.value == product.cartProductQuantity
                        }?.displayValue // Displaying cart product quantity
                else
                    tvQuantity.text = product.cartProductQuantity.roundToInt().toString() // Displaying cart product quantity


                // A discount counts only when the string is non-empty and not "0"; the redraw then
                // shows the discount price, with the original price as the old price, or an empty
                // old price if the original price is null.
                if (!product.productDiscountsPrice.isNullOrEmpty() && product.productDiscountsPrice != "0") {
                    cvPrice.render(
                        price = product.productDiscountsPrice,
                        oldPrice = product.originPricesPrice ?: ""
                    )
                }
                // Load product image
                product.image?.let { _image ->
                    _image.path?.let { image ->
                        ivProduct.loadFullImage(
                            imageUrl = image,
                            placeholderId = R.drawable.ic_placeholder
                        )
                    }
                } ?: run {
                    product.image?.let { _image ->
                        _image.path?.let { image ->
                            ivProduct.loadFullImage(
                                imageUrl = image,
                                placeholderId = R.drawable.ic_placeholder
                            )
                        }
                    }
                }
            }
            // Set click listener
            viewHolder.itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows the row after moves; it can be RecyclerView.NO_POSITION if the row has
                // already been removed.
                itemProductSelected(
                    product,
                    viewHolder.bindingAdapterPosition,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ViewHolder(
                ItemOrderReplacementsOutOfStockBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
        return binding
    }

    inner class ViewHolder(val binding: ItemOrderReplacementsOutOfStockBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel
            ): Boolean {
                // Relies on ProductUIModel's equals, so any change that equals detects redraws the
                // row.
                return oldItem == newItem
            }
        }
    }
}

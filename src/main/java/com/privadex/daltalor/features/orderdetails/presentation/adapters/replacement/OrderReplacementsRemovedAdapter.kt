/*
 * Binds the removed products of an order replacement into list rows, showing total price, unit or
 * discounted price, picking fee, quantity and image. The ListAdapter takes product lists, diffs
 * them with the companion callback, and onBindViewHolder fills each row from its ProductUIModel.
 * Scale groups passed at construction are searched to turn a scaled quantity into its display
 * text. Row taps pass the product and its current adapter position to itemProductSelected.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters.replacement

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderReplacementsRemovedProductsBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.design.designsystem.components.PricingComposeView
import com.daltalor.design.designsystem.components.pricingRedTextStyle
import kotlin.math.roundToInt

class OrderReplacementsRemovedAdapter(
    private val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val itemProductSelected: (productUIModel: ProductUIModel, position: Int) -> Unit
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Each position gets its own view type, so a holder bound at one position is never reused for
     * a row at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { product ->
            (holder as ViewHolder).binding.apply {
                cvTotalPrice.render(price = product.totalPrice) {
                    pricingRedTextStyle
                }
                // The plain original price is drawn first and is overwritten below when a discount
                // exists.
                cvPrice.render(price = product.originPricesPrice)
                tvProductName.text = "${product.name} "
                tvPickingFees.text = String.format(
                    holder.itemView.context.getString(R.string.product_picking_fees_x),
                    product.pickingFee
                )

                if (product.scaleGroupId != 0) {
                    // Scaled products show the display value matching the cart quantity
                    val productScaleGroup = scaleGroupsList.firstOrNull { it.id == product.scaleGroupId }
                    // If no group or no matching value is found, the text becomes null and the row
                    // shows no quantity.
                    tvQuantity?.text = productScaleGroup?.scaleValuesList?.firstOrNull {
                        it.value == product.cartProductQuantity
                    }?.displayValue
                } else {
                    // Unscaled quantities are rounded to a whole number, e.g. 2.6 becomes "3".
                    tvQuantity.text = product.cartProductQuantity.roundToInt().toString()
                }

                // A discount price counts only when it is non-empty and not "0"; it then becomes
                // the shown price, with the original price passed as oldPrice.
                if (!product.productDiscountsPrice.isNullOrEmpty() &&
                    product.productDiscountsPrice != "0"
                ) {
                    cvPrice.render(
                        price = product.productDiscountsPrice,
                        oldPrice = product.originPricesPrice.orEmpty()
                    )
                }

                product.image?.path?.let { path ->
                    ivProduct.load(path) {
                        // Coil shows this drawable until the image at the path has loaded.
                        placeholder(R.drawable.pp_n_available)
                    }
                } ?: product.image?.path?.let { path ->
                    ivProduct.load(path) {
                        placeholder(R.drawable.pp_n_available)
                    }
                }

                holder.itemView.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so the reported position stays
                    // current after list changes that did not rebind this row.
                    itemProductSelected(product, holder.bindingAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemOrderReplacementsRemovedProductsBinding =
            ItemOrderReplacementsRemovedProductsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemOrderReplacementsRemovedProductsBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            // Rows are matched by product id, and a matched row is rebound only when the two
            // models differ by equals.
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}

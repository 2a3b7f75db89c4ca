/*
 * Shows replacement products as selectable rows with price, discount, picking fee, quantity and
 * image, and tapping a row makes it the only selected one. onCreateViewHolder inflates the row
 * binding into the inner ViewHolder, and onBindViewHolder passes each ProductUIModel to bindItem,
 * which fills the views. A tap goes to bindItemClick, which rebuilds currentList with the new
 * selection, submits it so DiffUtil rebinds the changed rows, and then calls itemProductSelected.
 * scaleGroupsList is only read, to turn a scaled quantity into its display label.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductReplacementsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

import kotlin.math.roundToInt

class ProductReplacementAdapter(
    private val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val itemProductSelected: (ProductUIModel) -> Unit,
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(
    diffUtilItemCallback
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        getItem(position)?.let {
            (holder as ProductReplacementAdapter.ViewHolder).bindItem(
                productData = it
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemProductReplacementsBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemProductReplacementsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Overwrites the text, visibility and selection state on each bind, since a recycled row
         * still holds the previous product's values.
         */
        fun bindItem(productData: ProductUIModel) {
            binding.apply {
                tvTotalPrice.text = "${productData.totalPrice} ${
                    itemView.context.getString(
                        R.string.egp
                    )
                }"
                val originPrices = productData.originPricesPrice
                tvPrice.text = originPrices
                tvProductName.text = "${productData.name} "
                // The picking fee is inserted into the mencing_fees_s format string through
                // String.format.
                tvPickingFees.text =
                    itemView.context.getString(R.string.mencing_fees_s)
                        .format(productData.pickingFee)

                // A non-zero scaleGroupId means the quantity is shown as a label. The group is
                // matched by id, then the scale value whose value equals cartProductQuantity, and
                // its displayValue is shown. If either lookup fails, the text is set to null and
                // the field shows empty.
                if (productData.scaleGroupId != 0) {
                    scaleGroupsList.find {
                        it.id == productData.scaleGroupId
                    }?.scaleValuesList?.find {
                        it.value == productData.cartProductQuantity
                    }.let {
                        tvQuantity.text = it?.displayValue
                    }
                } else {
                    // Without a scale group the quantity is rounded to the nearest whole number,
                    // so 2.6 shows as "3".
                    tvQuantity.text = productData.cartProductQuantity.roundToInt().toString()
                }

                val productDiscounts = productData.productDiscountsPrice
                // A null, empty or "0" discount counts as no discount: only the original price is
                // shown, and the old price and its currency are hidden.
                if (productDiscounts.isNullOrEmpty() || productData.productDiscountsPrice == "0") {
                    tvOldPrice.visibility = View.GONE
                    tvOldCurrency.visibility = View.GONE
                    tvPrice.text = productData.originPricesPrice
                } else {
                    // With a discount, the discounted price takes the main slot and the original
                    // price moves to tvOldPrice. Strike-through is added to it and its currency by
                    // OR-ing the paint flag, which keeps the other flags.
                    tvOldPrice.visibility = View.VISIBLE
                    tvOldCurrency.visibility = View.VISIBLE
                    tvPrice.text = productData.productDiscountsPrice.toString()
                    tvOldPrice.text = productData.originPricesPrice
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldCurrency.paintFlags =
                        tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // The radio button mirrors isSelected, which bindItemClick sets to true on exactly
                // one copy per tap.
                radioButton.isChecked = productData.isSelected

                val productImage = productData.image
                productImage?.path?.let {
                    ivProduct.loadImage(
                        itemView.context,
                        it,
                        R.drawable.placeholder_offer_icon
                    )

                } ?: let {
                    productData.image?.path?.let {
                        ivProduct.loadImage(
                            itemView.context,
                            it,
                            R.drawable.placeholder_offer_icon
                        )
                    }
                }
            }
            // The listener is replaced on every bind, so it captures the product currently shown
            // in this row.
            itemView.setOnClickListener {
                bindItemClick(
                    this@ProductReplacementAdapter,
                    productData, it
                )
            }
        }
    }

    companion object {
        /**
         * Rows are matched by id and then compared with full equality, so a change in isSelected
         * alone marks a row as changed and it is rebound with the new radio state.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel,
            ): Boolean {
                return oldItem == newItem
            }
        }

        // Marks only the clicked product as selected and reports it to the listener.
        private fun bindItemClick(
            productReplacementAdapter: ProductReplacementAdapter, productData: ProductUIModel, it: View?,
        ) {
            // Every item is copied with isSelected set from an id match. For example, ids [4, 7,
            // 9] with 7 tapped become false, true, false, and submitList diffs this against the
            // old list.
            productReplacementAdapter.currentList.map {
                if (it.id == productData.id) {
                    it.copy(
                        isSelected = true
                    )
                } else {
                    it.copy(
                        isSelected = false
                    )
                }
            }.let {
                productReplacementAdapter.submitList(it)
            }
            // The listener gets the productData bound at the time of the tap, not the copy with
            // isSelected set.
            productReplacementAdapter.itemProductSelected(productData)

        }
    }
}

/*
 * Shows each out-of-stock product in the order as a row with its total price, its unit or
 * discounted price, an image, its quantity and two radio buttons that choose between replacing the
 * product and not buying it. Each row's choice is stored in the product's callMe flag: true when
 * the replace option is checked, false when the not-buy option is checked. Every toggle builds a
 * new list with a copied product, submits it to the adapter and passes the whole list to
 * selectOption. Prices are laid out right to left only when currentLanguage is exactly "ar".
 */
package com.privadex.daltalor.features.checkout.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderProductsOutOfStockBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage
import com.daltalor.design.designsystem.components.PricingComposeView
import com.daltalor.design.designsystem.components.pricingRedTextStyle
import kotlin.math.roundToInt

class OrderIfProductsOutOfStockAdapter(
    val currentLanguage: String,
    val scaleGroupsList: List<ScaleGroupsUIModel>,
    val selectOption: (List<ProductUIModel>) -> Unit
) :
    ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    /**
     * Counts the rows whose replace option is checked, read from the most recently submitted list.
     */
    fun checkedProductsCount() = currentList.filter { it.callMe }.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            ItemOrderProductsOutOfStockBinding.inflate(parent.layoutInflater, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { model ->
            val viewHolder = holder as OrderIfProductsOutOfStockAdapter.ViewHolder


            with(viewHolder.binding) {
                // The trailing lambda gives the total price the red pricing text style.
                cvTotalPrice.render(model.totalPrice, isRtl = currentLanguage == "ar"){
                    pricingRedTextStyle
                }
                tvProductName.text = "${model.name} "

                // A product counts as discounted only when the discount price is neither null nor
                // empty; the original price is then passed to the price view as well, as an empty
                // string when it is null.
                val hasOffer = !model.productDiscountsPrice.isNullOrEmpty()
                if (hasOffer) {
                    tvOffer.visibility = View.VISIBLE
                    tvOffer.text = model.getDiscountFormattedString(viewHolder.itemView.context)
                    cvPrice.render(model.productDiscountsPrice, model.originPricesPrice ?: "", isRtl = currentLanguage == "ar" )
                } else {
                    tvOffer.visibility = View.GONE
                    cvPrice.render(model.originPricesPrice, isRtl = currentLanguage == "ar")
                }

                // An image is loaded only when both the image and its path are non-null; the
                // placeholder drawable is handed to loadImage along with the path.
                model.image?.let {
                    it.path?.let { it1 ->
                        ivProduct.loadImage(
                            viewHolder.itemView.context,
                            it1,
                            R.drawable.ic_order_section_product_placeholder
                        )
                    }
                } ?: run {
                    model.image?.let {
                        it.path?.let { it1 ->
                            ivProduct.loadImage(
                                viewHolder.itemView.context,
                                it1,
                                R.drawable.ic_order_section_product_placeholder
                            )
                        }
                    }
                }

                // A scaleGroupId of 0 means the product has no scale group. Otherwise the quantity
                // label is the displayValue of the scale value whose value equals
                // cartProductQuantity, and the text becomes null when the group or the value is
                // not found.
                val isScaleGroup = model.scaleGroupId != 0
                if (isScaleGroup) {
                    val groupScale = scaleGroupsList.firstOrNull { scaleGroup ->
                        scaleGroup.id == model.scaleGroupId
                    }
                    tvQuantityValue?.text =
                        groupScale?.scaleValuesList?.firstOrNull {
                            it.value == model.cartProductQuantity
                        }?.displayValue
                } else {
                    // Without a scale group, the quantity is rounded to a whole number, so 2.6 is
                    // shown as "3".
                    tvQuantityValue?.text = model.cartProductQuantity.roundToInt().toString()
                }
                // Detach listeners of a previously bound item before restoring the checked state
                viewHolder.binding.rbReplace.setOnCheckedChangeListener(null)
                viewHolder.binding.rbNotBuyIt.setOnCheckedChangeListener(null)
                // Exactly one of the two buttons is set checked, to match callMe.
                if (model.callMe) {
                    viewHolder.binding.rbReplace.isChecked = true

                } else {
                    viewHolder.binding.rbNotBuyIt.isChecked = true
                }

                // A toggle copies the bound model with the new flag and puts it into a mutable
                // copy of currentList at the holder's current position. It then submits that list,
                // so DiffUtil finds the changed contents and rebinds the row, and reports the same
                // list to selectOption.
                viewHolder.binding.rbReplace.setOnCheckedChangeListener { compoundButton, b ->
                    model.copy(callMe = b).apply {
                        currentList.toMutableList().also { list ->
                            list[viewHolder.adapterPosition] = this
                            submitList(list)
                            selectOption(list)
                        }
                    }

                }

                // Mirrors the replace listener: checking not-buy stores callMe as false.
                viewHolder.binding.rbNotBuyIt.setOnCheckedChangeListener { compoundButton, b ->
                    model.copy(callMe = !b).apply {
                        currentList.toMutableList().also { list ->
                            list[viewHolder.adapterPosition] = this
                            submitList(list)
                            selectOption(list)
                        }
                    }

                }

            }


        }
    }

    inner class ViewHolder(val binding: ItemOrderProductsOutOfStockBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Rows are matched by product id. Their contents are compared with equals, so a changed
         * callMe counts as a content change.
         */
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel
            ): Boolean {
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
}

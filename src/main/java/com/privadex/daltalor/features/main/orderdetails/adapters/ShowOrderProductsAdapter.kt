/*
 * Shows the products of an order in a RecyclerView list, one row per ProductUIModel. The adapter
 * is built with the scale groups used to turn numeric quantities into labels, and with a callback
 * for row taps. ListAdapter diffs each submitted list with the companion callback. Each
 * ViewHolder's bindItem then fills the row's price, quantity, picked-quantity, discount and image
 * views.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemShowOrderProductsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage
import kotlin.math.roundToInt

/**
 * scaleGroupsList is read on every bind, so its entries must already hold the groups that products
 * refer to by scaleGroupId.
 */
class ShowOrderProductsAdapter(
    private val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val itemProductSelected: (productData: ProductUIModel) -> Unit
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {


    /**
     * Using the position as the view type gives each position its own type, so RecyclerView reuses
     * a holder only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Inner class, so bindItem can reach the adapter's scaleGroupsList and itemProductSelected.
     */
    inner class ViewHolder(private val binding: ItemShowOrderProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun bindItem(productData: ProductUIModel) {
            binding.apply {
                tvTotalPrice.text = ("${productData.totalPrice} ${binding.root.context.getString(R.string.txt_currency_sar)}")
                val priceAfterDiscount = productData.originPricesPrice

                tvPrice.text = priceAfterDiscount
                tvProductName.text = "${productData.name} "
                tvPickingFees.text =
                    String.format(binding.root.context.getString(R.string.txt_picking_fees),
                        productData.pickingFee)

                // The kg label is chosen only when productSellingUomId is exactly 1; null or any
                // other id gets the plain picked label.
                if(productData.productSellingUomId != null && productData.productSellingUomId == 1){
                    tvPickedQuantityTxt.text = binding.root.context.getString(R.string.picked_kg)
                }else{
                    tvPickedQuantityTxt.text = binding.root.context.getString(R.string.picked)
                }
                // A scaleGroupId of 0 means the product has no scale group, so its quantities are
                // shown as rounded integers in the else branch.
                if (productData.scaleGroupId != 0) {
                    val scaleGroupData = scaleGroupsList.find {
                        it.id == productData.scaleGroupId
                    }
                    if (productData.originalQuantity == null) {
                        // With no original quantity, the cart quantity is matched against the
                        // group's values. For example, 0.5 with a value of 0.5 shows that entry's
                        // displayValue; with no match it shows the raw number, such as "0.5".
                        tvQuantity.text = scaleGroupData?.scaleValuesList?.find { it.value == productData.cartProductQuantity }?.displayValue ?: "${productData.cartProductQuantity}"

                        tvPickedQuantity.visibility = View.GONE
                        tvPickedQuantityTxt.visibility = View.GONE
                    } else {
                        tvPickedQuantity.visibility = View.VISIBLE
                        tvPickedQuantityTxt.visibility = View.VISIBLE
                        // The label is the displayValue whose value equals originalQuantity as a
                        // Double. With no group or match, the original quantity is shown.
                        tvQuantity.text = scaleGroupData?.scaleValuesList?.find { it.value == productData.originalQuantity?.toDouble() }?.displayValue
                            ?: productData.originalQuantity
                        // Once an original quantity exists, tvQuantity shows the ordered amount
                        // and this view shows the cart quantity as the amount picked.
                        tvPickedQuantity.text =
                            (productData.cartProductQuantity).toString()
                    }
                } else {
                    tvPickedQuantity.visibility = View.GONE
                    tvPickedQuantityTxt.visibility = View.GONE
                    if (productData.originalQuantity == null) {
                        // roundToInt rounds ties up, so a cart quantity of 2.5 shows "3" and 2.4
                        // shows "2".
                        tvQuantity.text = (productData.cartProductQuantity.roundToInt()).toString()

                        tvPickedQuantity.visibility = View.GONE
                        tvPickedQuantityTxt.visibility = View.GONE
                    } else {
                        tvPickedQuantity.visibility = View.VISIBLE
                        tvPickedQuantityTxt.visibility = View.VISIBLE
                        // If originalQuantity is null this would print "null", but the branch is
                        // reached only when it is non-null.
                        tvQuantity.text =
                            (productData.originalQuantity?.toDouble()?.roundToInt()).toString()
                        tvPickedQuantity.text =
                            (productData.cartProductQuantity.roundToInt()).toString()

                    }
                }
                // A discount counts only when the string is non-null, non-empty and not exactly
                // "0". Any other text, such as "0.0", still takes this branch.
                if (!productData.productDiscountsPrice.isNullOrEmpty() && productData.productDiscountsPrice != "0") {


                    tvOldPrice.visibility = View.VISIBLE
                    tvOffer.visibility = View.VISIBLE
                    tvOldCurrency.visibility = View.VISIBLE

                    tvOffer.text = productData.getDiscountFormattedString(binding.root.context)

                    // The discounted price replaces the one set earlier, and the original price
                    // moves to the struck-through view.
                    tvPrice.text = productData.productDiscountsPrice
                    tvOldPrice.text = productData.originPricesPrice

                    // Combining with or keeps the view's existing paint flags and adds the
                    // strike-through.
                    tvOldCurrency.paintFlags =
                        tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.paintFlags =
                        tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                } else {
                    tvOldPrice.visibility = View.GONE
                    tvOldCurrency.visibility = View.GONE

                    tvOffer.visibility = View.GONE
                    tvPrice.text = productData.originPricesPrice
                }

                // Nothing is loaded when the image or its path is null, so the view keeps whatever
                // it showed before.
                productData.image?.path?.let {path ->
                    ivProduct.loadImage(this@ViewHolder.itemView.context,
                        path,
                        placeHolder = R.drawable.image_product_defult)
                }?: productData.image?.path?.let{path ->
                    ivProduct.loadImage(this@ViewHolder.itemView.context,
                        path,
                        placeHolder = R.drawable.image_product_defult)
                }
            }

            // The listener is set again on each bind, so a tap reports the product bound most
            // recently.
            itemView.setOnClickListener {
                itemProductSelected(productData)
            }
        }


    }


    /**
     * The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as ViewHolder).bindItem(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemShowOrderProductsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel
            ): Boolean {
                // Rows are matched by id, so an item whose id stays the same is updated in place,
                // not removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel
            ): Boolean {
                // Contents are compared with the model's equals, which decides whether a matched
                // row is rebound.
                return oldItem == newItem
            }
        }
    }
}

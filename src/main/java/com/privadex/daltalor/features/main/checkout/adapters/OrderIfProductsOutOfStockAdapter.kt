/*
 * Shows the products of an order that may be out of stock and lets the user pick, per product,
 * whether it is replaced or not bought. Each bind fills in price, discount, image, quantity and
 * the on-demand badge, then wires two radio buttons that write the choice into the item's callMe
 * flag. Every change sets that flag on the item in currentList and hands the whole currentList to
 * selectOption, so the caller always receives every row's choice at once. checkedProductsCount
 * reads the same flag back.
 */
package com.privadex.daltalor.features.main.checkout.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrderProductsOutOfStockBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImageFromView
import kotlin.math.roundToInt

/**
 * scaleGroupsList is read-only here and is only used to turn a stored quantity into its label.
 * selectOption is called on every radio change with the full current list.
 */
class OrderIfProductsOutOfStockAdapter(val currentLanguage:String,private val scaleGroupsList:List<ScaleGroupsUIModel>, val selectOption: (List<ProductUIModel>) -> Unit) :
    ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Counts the rows where callMe is true, meaning the rows set to replace, so three rows with
     * one marked replace give 1.
     */
    fun checkedProductsCount(): Int {
        return currentList.filter { it.callMe }.count()
    }

    inner class ViewHolder(private val binding: ItemOrderProductsOutOfStockBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(productData: ProductUIModel) {
            with(binding) {
                tvTotalPrice.text =
                    "${productData.totalPrice} ${itemView.context.getString(R.string.sar)}"
                tvProductName.text = "${productData.name} "
                // A non-empty discount price shows the discounted price with the original price
                // and currency struck through. Otherwise only the original price is shown.
                if (!productData.productDiscountsPrice.isNullOrEmpty()) {
                    tvOldPrice.visibility = View.VISIBLE
                    tvOffer.visibility = View.VISIBLE
                    tvOldCurrency.visibility = View.VISIBLE
                    tvOffer.text =
                        productData.getDiscountFormattedString(itemView.context)
                    tvPrice.text = productData.productDiscountsPrice
                    tvOldPrice.text = productData.originPricesPrice
                    tvOldCurrency.paintFlags =
                        tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvOldPrice.visibility = View.GONE
                    tvOldCurrency.visibility = View.GONE
                    tvOffer.visibility = View.GONE
                    tvPrice.text = productData.originPricesPrice
                }

                productData.image?.let {
                    if (it.path?.let { url ->
                            ivProduct.loadImageFromView(
                                itemView.context,
                                url,
                                R.drawable.bg_product_placeholder
                            )
                        } == null)
                        it.path?.let { url ->
                            ivProduct.loadImageFromView(
                                itemView.context,
                                url,
                                R.drawable.bg_product_placeholder
                            )
                        }
                }

                // A null scaleGroupId leaves the quantity text as it was. A non-zero id shows the
                // label of the scale value that equals cartProductQuantity exactly, or null if
                // none matches. Zero shows the quantity rounded, so 2.6 becomes "3".
                productData.scaleGroupId?.let {
                    if (it != 0) {
                        tvQuantityValue.text = scaleGroupsList.find { it.id == productData.scaleGroupId }?.scaleValuesList?.find { it.value == productData.cartProductQuantity }?.displayValue
                    }
                    else{
                        tvQuantityValue.text = productData.cartProductQuantity.roundToInt().toString()
                    }

                }

                // The listeners are removed before the check state is set, so restoring the saved
                // choice does not fire the old listeners, change callMe or call selectOption
                // during binding.
                rbReplace.setOnCheckedChangeListener(null)
                rbNotBuyIt.setOnCheckedChangeListener(null)
                if (productData.callMe) {
                    rbReplace.isChecked = true
                } else {
                    rbNotBuyIt.isChecked = true
                }


                // Both the bound item and the entry at this position in currentList are updated
                // before the list is passed on.
                rbReplace.setOnCheckedChangeListener { buttonView, isChecked ->
                    productData.callMe = isChecked
                    currentList[adapterPosition].callMe = isChecked
                    selectOption(currentList)
                }

                // "Don't buy it" being checked means the product should not be replaced
                rbNotBuyIt.setOnCheckedChangeListener { buttonView, isChecked ->
                    productData.callMe = !isChecked
                    currentList[adapterPosition].callMe = !isChecked
                    selectOption(currentList)
                }

                imgDeliverNow.visibility = if (productData.isOnDemand) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * Every row is a ViewHolder from onCreateViewHolder, which makes the cast hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { (holder as ViewHolder).bindItem(it) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView =
            ItemOrderProductsOutOfStockBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ViewHolder(mView)
    }


    companion object {
        /**
         * Rows match by id, and contents match through equals on ProductUIModel.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel) =
                oldItem == newItem
        }
    }
}

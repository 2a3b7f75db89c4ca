/*
 * Binds a list of products into rows showing price, any discount with struck-through old price,
 * image, a favorite icon and, when comeOrderDetails is true, a quantity. Lists are diffed by id
 * and then by full equality, so makeProductFavorite can submit a rebuilt list and only the changed
 * row rebinds. Heart taps hand the bound product to favoriteProduct. Quantities are either looked
 * up in scaleGroupsList or shown as rounded numbers.
 */
package com.privadex.daltalor.features.main.cart.sheet

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOutOfStockProductsBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImageFromView
import kotlin.math.roundToInt

class OutOfStockProductsAdapter (
    private val comeOrderDetails: Boolean,
    private val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val favoriteProduct: (product: ProductUIModel) -> Unit
) :
    ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Rows match by id; a matched row rebinds only when the data-class equality of old and new
         * items fails.
         */
        val diffUtilItemCallback: DiffUtil.ItemCallback<ProductUIModel> =
            object : DiffUtil.ItemCallback<ProductUIModel>() {
                override fun areItemsTheSame(
                    oldItem: ProductUIModel,
                    newItem: ProductUIModel
                ): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: ProductUIModel,
                    newItem: ProductUIModel
                ): Boolean =
                    oldItem == newItem
            }
    }

    /**
     * Each position gets its own view type; onCreateViewHolder ignores it and always inflates the
     * same layout.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Rebuilds the whole list, changing only items with the given id. For productId 5 and
     * isFavorite true, only item 5 differs by equality, so DiffUtil rebinds just that row.
     */
    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        val newList = currentList.map {
            if (it.id == productId)
                it.copy(isFavorite = isFavorite)
            else
                it.copy()
        }
        submitList(newList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        getItem(position)?.let { (holder as ViewHolder).bindItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemOutOfStockProductsBinding.inflate(parent.getLayoutInflater(), parent, false)
        )
    }


    inner class ViewHolder(private val binding: ItemOutOfStockProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(productData: ProductUIModel) {
            binding.apply {
                tvTotalPrice.text =
                    "${productData.totalPrice} ${itemView.context.getString(R.string.currency)}"
                val originPrice = productData.originPricesPrice
                val isDiscountsPrice = productData.productDiscountsPrice
                tvPrice.text = originPrice
                tvProductName.text = productData.name
                // No discount when the string is null, empty or exactly "0"; a string such as
                // "0.0" takes the discount branch.
                if (isDiscountsPrice.isNullOrEmpty() || productData.productDiscountsPrice == "0") {
                    tvOldPrice.visibility = View.GONE
                    tvOldCurrency.visibility = View.GONE
                    tvOffer.visibility = View.GONE
                    tvPrice.text = originPrice
                } else {
                    tvOldPrice.visibility = View.VISIBLE
                    tvOffer.visibility = View.VISIBLE
                    tvOldCurrency.visibility = View.VISIBLE
                    tvOffer.text = productData.getDiscountFormattedString(itemView.context)
                    // The discount string is parsed as a Float and printed back, so "45" shows as
                    // "45.0"; a non-numeric string throws NumberFormatException.
                    tvPrice.text = productData.productDiscountsPrice?.toFloat()!!.toString()
                    tvOldPrice.text = originPrice
                    // The strike-through flag is added to the existing paint flags.
                    tvOldCurrency.paintFlags = tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // An image is loaded only when the product has an image with a non-null path;
                // otherwise the view is left as it was.
                val productImageData = productData.image
                if (productData.image != null) {
                    productImageData?.path?.let {
                        ivProduct.loadImageFromView(
                            itemView.context,
                            it, R.drawable.bg_default_glide
                        )
                    }
                } else {
                    productData.image?.path?.let {
                        ivProduct.loadImageFromView(
                            itemView.context,
                            it, R.drawable.bg_default_glide
                        )
                    }
                }

                // The icon reflects the isFavorite value of the item being bound.
                val flagResource: Drawable? = if (productData.isFavorite) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_fav)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_unlike_with_dark_gray_background)
                }
                ivLove.setImageDrawable(flagResource)
                // The listener captures this row's product, so the callback receives its state at
                // bind time.
                ivLove.setOnClickListener {
                    favoriteProduct(productData)
                }

                if (comeOrderDetails) {
                    tvQuantity.visibility = View.VISIBLE
                    tvQuantityTxt.visibility = View.VISIBLE
                    // A nonzero scaleGroupId means the quantity is shown as the displayValue of a
                    // matching scale value; if no group or value matches, the text becomes null.
                    if (productData.scaleGroupId != 0){
                        val scaleGroup = scaleGroupsList.firstOrNull { it.id == productData.scaleGroupId }
                        if (productData.originalQuantity == null){
                            // Without originalQuantity, the cart quantity itself is looked up.
                            val valueText = scaleGroup?.scaleValuesList?.firstOrNull { it.value == productData.cartProductQuantity }?.displayValue
                            tvQuantity.text = valueText
                        }else{
                            // With originalQuantity, the looked-up value is original minus cart
                            // quantity: original 3 and cart 1 looks for value 2.0.
                            val valueText = scaleGroup?.scaleValuesList?.firstOrNull {
                                // Quantity removed from the original order
                                it.value == productData.originalQuantity?.toDouble()?.minus(productData.cartProductQuantity)
                            }?.displayValue
                            tvQuantity.text = valueText
                        }
                    }else{
                        if (productData.originalQuantity == null) {
                            // Without a scale group, the quantity is rounded to a whole number, so
                            // 2.5 shows as 3.
                            tvQuantity.text = "${productData.cartProductQuantity.roundToInt()}"
                        } else {
                            // originalQuantity is parsed from its string form before subtracting:
                            // original 5 and cart 2.4 gives 2.6, shown as 3.
                            tvQuantity.text = "${productData.originalQuantity.toString().toDouble().minus( productData.cartProductQuantity).roundToInt()}"
                        }
                    }
                } else {
                    // Outside order details both quantity views are hidden.
                    tvQuantity.visibility = View.GONE
                    tvQuantityTxt.visibility = View.GONE
                }
            }
        }
    }

}

/*
 * Shows a list of out-of-stock cart products, each with its name, prices, discount badge, image
 * and favourite heart. Items arrive through ListAdapter.submitList and are diffed off the main
 * thread by diffUtilItemCallback. Each row is built by ViewHolder.bind, which reads only the item
 * plus the constructor's scale groups, favourite callback and order-details flag. Taps on the
 * heart go back to the caller through favoriteProduct. Quantity rows are shown only when
 * comeOrderDetails is true.
 */
package com.privadex.daltalor.features.cart.presentation.sheet

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOutOfStockProductsBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.gone
import com.privadex.daltalor.utils.extensions.loadImageUsingCoil
import com.privadex.daltalor.utils.extensions.visible
import com.daltalor.design.designsystem.components.PricingComposeView
import com.daltalor.design.designsystem.components.pricingRedTextStyle
import kotlin.math.roundToInt

class OutOfStockProductsAdapter(
    val scaleGroupsList: List<ScaleGroupsUIModel>,
    val favoriteProduct: (ProductUIModel) -> Unit,
    val comeOrderDetails: Boolean
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Rows are matched by id, so a product whose fields change keeps its row and is rebound
         * rather than removed and re-inserted.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            @SuppressLint("DiffUtilEquals")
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
                // Uses the model's equals, so any field difference, the favourite flag included,
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }
    /**
     * Each position is its own view type, so every position gets a freshly inflated holder.
     * Recycled holders are reused only for that same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOutOfStockProductsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        getItem(position)?.let{ product ->
            (holder as ViewHolder).bind(product)
        }
    }
    inner class ViewHolder(private val binding: ItemOutOfStockProductsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewItem: ProductUIModel) {
            binding.apply {
                // The total is drawn in the red pricing style. cvPrice is drawn here and then
                // drawn again in both branches below, so the later call is the one that shows.
                cvTotalPrice.render(price = viewItem.totalPrice, textStyleProvider = { pricingRedTextStyle })
                cvPrice.render(price = viewItem.originPricesPrice)
                tvProductName.text = viewItem.name
                // A discount counts only when it is non-null, non-empty and not the literal "0".
                // For example, "0.00" still passes this check and shows the badge.
                if (viewItem.productDiscountsPrice.isNullOrEmpty().not() && viewItem.productDiscountsPrice != "0") {
                    tvOffer.visible()
                    tvOffer.text = viewItem.getDiscountFormattedString(root.context)
                    // The discount is run through Float, so "12" is shown as "12.0", with the
                    // original price passed as oldPrice. A null original price becomes an empty
                    // string.
                    cvPrice.render(
                        price = viewItem.productDiscountsPrice!!.toFloat().toString(),
                        oldPrice = viewItem.originPricesPrice ?: ""
                    )
                } else {
                    tvOffer.gone()
                    cvPrice.render(price = viewItem.originPricesPrice)
                }
                // A load happens only when both the image and its path are present.
                // R.drawable.plate is passed to the loader along with the URL.
                viewItem.image?.let { eachPresentedTestimonials ->
                    eachPresentedTestimonials.path?.let { imageUrl ->
                        ivProduct.loadImageUsingCoil(
                            root.context,
                            imageUrl,
                            R.drawable.plate
                        )
                    } ?: run {
                        viewItem.image?.path?.let { imageUrl ->
                            ivProduct.loadImageUsingCoil(
                                root.context,
                                imageUrl,
                                R.drawable.plate
                            )
                        }
                    }
                }
                val img = if (viewItem.isFavorite) ContextCompat.getDrawable(
                    root.context,
                    R.drawable.ic_selected_heart
                )
                else ContextCompat.getDrawable(root.context, R.drawable.ic_unselected_heart)
                ivLove.setImageDrawable(img)
                // The listener captures the item from this bind. Any favourite change is expected
                // to come back as a new list for the diff to rebind.
                ivLove.setOnClickListener {
                    favoriteProduct(viewItem)
                }
                //only in order details
                if (comeOrderDetails) {
                    tvQuantity.visible()
                    tvQuantityTxt.visible()
                    // A non-zero scaleGroupId shows a label instead of a number. The label is the
                    // displayValue of the group's scale value equal to the quantity. If there is
                    // no match, the text is set to null.
                    if (viewItem.scaleGroupId != 0) {
                        val quantity = scaleGroupsList.firstOrNull { model ->
                            model.id == viewItem.scaleGroupId
                        }
                        if (viewItem.originalQuantity == null) {
                            tvQuantity.text =
                                quantity?.scaleValuesList?.find { response ->
                                    response.value == viewItem.cartProductQuantity
                                }?.displayValue
                        } else {
                            // With an original quantity, the amount shown is original minus cart
                            // quantity. For example, 5 and 2 look up the value 3.0.
                            tvQuantity.text =
                                quantity?.scaleValuesList?.find { response ->
                                    response.value == (viewItem.originalQuantity
                                        ?.toDouble()
                                        ?.minus(viewItem.cartProductQuantity))
                                }?.displayValue
                        }
                    } else {

                        if (viewItem.originalQuantity == null) {
                            // Without a scale group the number is rounded. For example, 2.6 shows
                            // "3", and 5 minus 1.5 gives 3.5, which shows "4".
                            tvQuantity.text = viewItem.cartProductQuantity.roundToInt().toString()
                        } else {
                            tvQuantity.text =
                                viewItem.originalQuantity!!.toDouble()
                                    .minus(viewItem.cartProductQuantity).roundToInt().toString()
                        }

                    }
                } else {
                    // Outside order details both quantity views are hidden.
                    tvQuantity.gone()
                    tvQuantityTxt.gone()
                }
            }
        }
}
}

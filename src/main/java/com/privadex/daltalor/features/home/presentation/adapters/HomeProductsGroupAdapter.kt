/*
 * Binds a list of products into product cards, each showing the name, the price or discounted
 * price, the image, the cart quantity and the favourite and list state. The ListAdapter diffs
 * submitted lists with the companion callback. onBindViewHolder turns each item into view state
 * and wires clicks to the five constructor callbacks, so the host owns every state change and must
 * resubmit updated items. Cart labels for weighed items are looked up in scaleGroupsList, so the
 * label only appears if that list holds the matching scale group.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductsGroupBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImageWithRoundedCorners
import kotlin.math.roundToInt

class HomeProductsGroupAdapter(
    val scaleGroupsList: List<ScaleGroupsUIModel>,
    private val favoriteProduct: (product: ProductUIModel) -> Unit,
    private val addProductToList: (product: ProductUIModel) -> Unit,
    private val cartProduct: (product: ProductUIModel, value: Double, view: View, isAddToCart: Boolean) -> Unit,
    private val selectProduct: (product: ProductUIModel) -> Unit
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolder(val binding: ItemProductsGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Items are matched by product id. Contents are compared with == on ProductUIModel, so
         * whether a changed field triggers a rebind depends on how that class defines equals.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(
                oldItem: ProductUIModel, newItem: ProductUIModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ProductUIModel, newItem: ProductUIModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return

        (holder as ViewHolder).binding.apply {
            tvProductName?.text = item.name + " "

            // A non-empty discount price shows the offer badge and renders the discount next to
            // the original price. Otherwise only the original price is rendered. A null price is
            // passed as an empty string.
            if (!item.productDiscountsPrice.isNullOrEmpty()) {
                tvOffer.visibility = View.VISIBLE
                tvOffer.text = item.getDiscountFormattedString(holder.itemView.context)
                cvPrice.render(item.productDiscountsPrice ?: "", item.originPricesPrice ?: "")
            } else {
                tvOffer.visibility = View.GONE
                cvPrice.render(item.originPricesPrice ?: "")
            }

            // Both views get the same image because imgCpy is the view handed to cartProduct on
            // cart clicks. Without a path both fall back to the placeholder, which also replaces
            // an image left from a recycled card.
            item.image?.path?.let {
                ivProduct.loadImageWithRoundedCorners(
                    it, holder.itemView.context, radius = R.drawable.empty_product
                )
                imgCpy.loadImageWithRoundedCorners(
                    it, holder.itemView.context, radius = R.drawable.empty_product
                )
            } ?: run {
                ivProduct.setImageResource(R.drawable.ic_product_place_holder)
                imgCpy.setImageResource(R.drawable.ic_product_place_holder)
            }

            // Visibility is set in both branches because views are recycled. A card last bound
            // with a quantity must be reset when the quantity drops to 0.
            if (item.cartProductQuantity > 0) {
                layoutCart?.visibility = View.VISIBLE
                tvAddToCart?.visibility = View.INVISIBLE

                // For an item with a scale group, the label is the displayValue whose value equals
                // the cart quantity exactly, so a quantity of 0.5 shows the entry valued 0.5. With
                // no matching group or value the text becomes null. Otherwise the quantity is
                // rounded, so 2.6 shows "3".
                if (item.scaleGroupId != 0) {
                    val selectedScaleGroup = scaleGroupsList.firstOrNull { it.id == item.scaleGroupId }
                    tvAmount?.text = selectedScaleGroup?.scaleValuesList?.firstOrNull {
                        it.value == item.cartProductQuantity
                    }?.displayValue
                } else tvAmount?.text = item.cartProductQuantity.roundToInt().toString()

            } else {
                layoutCart?.visibility = View.INVISIBLE
                tvAddToCart?.visibility = View.VISIBLE
            }

            ivLove?.setImageDrawable(
                when {
                    item.isFavorite -> ContextCompat.getDrawable(
                        holder.itemView.context, R.drawable.ic_favorites_icon
                    )

                    else -> ContextCompat.getDrawable(
                        holder.itemView.context, R.drawable.ic_un_favorites_icon
                    )
                }
            )

            ivAddProductToList?.setImageDrawable(
                when {
                    item.isAddedToList -> ContextCompat.getDrawable(
                        holder.itemView.context, R.drawable.ic_checked
                    )

                    else -> ContextCompat.getDrawable(
                        holder.itemView.context, R.drawable.ic_add_fav
                    )
                }
            )

            // Listeners capture the item from this bind, so clicks report its state as of the last
            // bind. Cart clicks send the current quantity plus or minus 1, so 2.0 becomes 3.0 or
            // 1.0. The flag is true only for the first add.
            ivLove.setOnClickListener { favoriteProduct(item) }
            ivAddProductToList.setOnClickListener { addProductToList(item) }

            tvAddToCart.setOnClickListener {
                cartProduct(item, item.cartProductQuantity + 1, imgCpy, true)
            }

            ivPlus.setOnClickListener {
                cartProduct(item, item.cartProductQuantity + 1, imgCpy, false)
            }

            ivMinus.setOnClickListener {
                cartProduct(item, item.cartProductQuantity - 1, imgCpy, false)
            }

            // When disabled, the cart controls and the list button are hidden. The else branch
            // leaves tvAddToCart and layoutCart as the quantity branch above set them.
            if (item.addToCartDisabled) {
                tvAddToCart.visibility = View.GONE
                layoutCart?.visibility = View.GONE
                ivAddProductToList.visibility = View.GONE
                viewHorizontal?.visibility = View.GONE
                viewVertical?.visibility = View.GONE
            } else {
                ivAddProductToList.visibility = View.VISIBLE
                viewHorizontal?.visibility = View.VISIBLE
                viewVertical?.visibility = View.VISIBLE
            }

            holder.itemView.setOnClickListener {
                selectProduct(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductsGroupBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

}

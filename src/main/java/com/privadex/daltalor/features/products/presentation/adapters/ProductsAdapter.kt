/*
 * Shows a list of products in a RecyclerView, drawing each item with either a grid or a linear row
 * layout according to the item's own isGrid flag. Items are diffed by id and then by full
 * equality, and onBindViewHolder fills the price, discount badge, image, cart quantity, favorite
 * and shopping-list icons, then routes taps to the constructor callbacks. The adapter never
 * changes an item itself, so a new quantity or favorite state appears only after the caller
 * submits a new list. showGridView switches layouts by resubmitting a copy of every item with the
 * flag changed.
 */
package com.privadex.daltalor.features.products.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.load
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductsGridBinding
import com.privadex.daltalor.databinding.ItemProductsLinearBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.util.localization.LocaleManager
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * isUpdatingOrder only picks the add-button label, and scaleGroupsList turns a cart quantity into
 * a display label. cartProduct receives the product, the requested new quantity, the imgCpy view
 * and a flag that is true only when the tap came from the add-to-cart button.
 */
class ProductsAdapter(
    val isUpdatingOrder: Boolean,
    val scaleGroupsList: List<ScaleGroupsUIModel>,
    val favoriteProduct: (ProductUIModel) -> Unit,
    val addProductToList: (ProductUIModel) -> Unit,
    val cartProduct: (ProductUIModel, Double, View, Boolean) -> Unit,
    val itemProductSelected: (ProductUIModel) -> Unit,
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Identity is the product id, so the same id across submissions counts as the same row and
         * is updated rather than removed and re-added.
         */
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            // Equality compares the whole model, so a copy that differs only in isGrid, quantity
            // or favorite state counts as changed and is rebound.
            override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolderGrid(val binding: ItemProductsGridBinding) : RecyclerView.ViewHolder(binding.rootView)
    inner class ViewHolderLinear(val binding: ItemProductsLinearBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun getItemViewType(position: Int): Int {
        /**
         * Type 1 means grid and 2 means linear; onCreateViewHolder and onBindViewHolder test only
         * for 1, so any other value gets the linear layout.
         */
        return if (getItem(position).isGrid) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ItemProductsGridBinding.inflate(parent.layoutInflater, parent, false)
            ViewHolderGrid(binding)
        } else {
            val binding = ItemProductsLinearBinding.inflate(parent.layoutInflater, parent, false)
            ViewHolderLinear(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below relies on onCreateViewHolder having built a ViewHolderGrid for type 1.
        if (holder.itemViewType == 1) {
            val itemProduct = getItem(position)
            itemProduct?.let {
                val viewHolder = (holder as ViewHolderGrid)
                viewHolder.binding.apply {
                    tvProductName.text = "${it.name} "

                    val context = rootView.context
                    val text = context.getString(
                        if (isUpdatingOrder)
                            R.string.update_cart
                        else R.string.add_to_cart
                    )
                    tvAddToCart.text = text

                    // A discount counts only if it parses as a number, so a null, empty or
                    // non-numeric string falls back to showing the original price alone with no
                    // offer badge.
                    val discountPrice: BigDecimal? = it.productDiscountsPrice?.toBigDecimalOrNull()
                    if (discountPrice != null) {
                        cvPrice.render(
                            price = it.productDiscountsPrice ?: "",
                            oldPrice = it.originPricesPrice ?: ""
                        )
                        tvOffer.visibility = View.VISIBLE
                        tvOffer.text = it.getDiscountFormattedString(viewHolder.itemView.context)
                    } else {
                        cvPrice.render(it.originPricesPrice ?: "")
                        tvOffer.visibility = View.GONE
                    }

                    // imgCpy gets the same image as ivProduct because it is the view handed to
                    // cartProduct. A failed load on either view shows the placeholder, and a
                    // missing path loads the placeholder directly.
                    if (it.image?.path != null) {
                        it.image?.path?.let { link ->
                            ivProduct.load(link, viewHolder.itemView.context.imageLoader) { error(R.drawable.ic_product_place_holder) }
                            imgCpy.load(link, viewHolder.itemView.context.imageLoader) { error(R.drawable.ic_product_place_holder) }
                        }
                    } else {
                        ivProduct.load(R.drawable.ic_product_place_holder, viewHolder.itemView.context.imageLoader)
                        imgCpy.load(R.drawable.ic_product_place_holder, viewHolder.itemView.context.imageLoader)
                    }

                    // INVISIBLE rather than GONE keeps the hidden view's space, so swapping
                    // between the button and the quantity stepper does not move the rest of the
                    // card.
                    if (it.cartProductQuantity > 0.0) {
                        layoutCart.visibility = View.VISIBLE
                        tvAddToCart.visibility = View.INVISIBLE

                        // The lookup needs an exact Double match, so a quantity of 0.5 shows a
                        // label only if the group holds a value of exactly 0.5. A missing group or
                        // value sets the text to null, which leaves it empty.
                        if (it.scaleGroupId != 0) {
                            tvAmount.text =
                                scaleGroupsList.find { group -> group.id == it.scaleGroupId }?.scaleValuesList?.find { value -> value.value == it.cartProductQuantity }?.displayValue
                        } else {
                            // Without a scale group the quantity is rounded for display, so 2.6
                            // shows as "3".
                            tvAmount.text = it.cartProductQuantity.roundToInt().toString()
                        }
                    } else {
                        layoutCart.visibility = View.INVISIBLE
                        tvAddToCart.visibility = View.VISIBLE
                    }

                    // Drawables are picked on every bind because views are recycled and may still
                    // show another product's icon.
                    val favDrawable = if (it.isFavorite) {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_favourite_solid
                        )
                    } else {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_favourite_regular
                        )
                    }
                    ivLove.setImageDrawable(favDrawable)

                    // Once the product is already in a list, the list icon switches to the
                    // disabled drawable, but the click listener below stays active.
                    val cartDrawable = if (it.isAddedToList) {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_buy_list_disabled
                        )
                    } else {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_buy_list_enabled
                        )
                    }
                    ivAddProductToList.setImageDrawable(cartDrawable)

                    // Listeners are set again on every bind so they capture this position's item
                    // instead of whatever the recycled holder showed before.
                    ivLove.setOnClickListener { _ ->
                        favoriteProduct(it)
                    }

                    ivAddProductToList.setOnClickListener { _ ->
                        addProductToList(it)
                    }

                    // The new quantity comes from the item captured at bind time, so tapping add
                    // on a product with quantity 2.0 requests 3.0.
                    tvAddToCart.setOnClickListener { view ->
                        cartProduct(it, it.cartProductQuantity + 1, imgCpy, true)
                    }

                    ivPlus.setOnClickListener { view ->
                        cartProduct(it, it.cartProductQuantity + 1, imgCpy, false)
                    }

                    // The adapter applies no lower bound here, so a tap at quantity 1.0 requests
                    // 0.0 and leaves the decision to the callback.
                    ivMinus.setOnClickListener { view ->
                        cartProduct(it, it.cartProductQuantity - 1, imgCpy, false)
                    }

                    viewHolder.itemView.setOnClickListener { _ ->
                        itemProductSelected(it)
                    }

                    // This block runs last so that it overrides the visibility set by the quantity
                    // check. The else branch leaves tvAddToCart and layoutCart as that check set
                    // them.
                    if (it.addToCartDisabled) {
                        tvAddToCart.visibility = View.GONE
                        layoutCart.visibility = View.GONE
                        ivAddProductToList.visibility = View.GONE
                        viewHorizontal.visibility = View.GONE
                        viewVertical.visibility = View.GONE
                    } else {
                        ivAddProductToList.visibility = View.VISIBLE
                        viewHorizontal.visibility = View.VISIBLE
                        viewVertical.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // The cast below relies on every non-grid type being created as a ViewHolderLinear.
            val itemProduct = getItem(position)
            itemProduct?.let {
                val viewHolder = (holder as ViewHolderLinear)
                viewHolder.binding.apply {
                    tvProductName.text = it.name

                    val context = rootView.context
                    val text = context.getString(
                        if (isUpdatingOrder)
                            R.string.update_cart
                        else
                            R.string.add_to_cart
                    )
                    tvAddToCart.text = text

                    // Unlike the grid branch, any non-empty discount string counts as a discount
                    // here, even one that does not parse as a number.
                    if (it.productDiscountsPrice.isNullOrEmpty()) {
                        tvOffer.visibility = View.GONE
                        // Only this branch passes a direction to cvPrice, right-to-left when the
                        // app language code is "ar". The discounted price below uses the render
                        // defaults.
                        val isArabic = LocaleManager.appLanguage == "ar"
                        cvPrice.render(it.originPricesPrice ?: "", isRtl = isArabic)
                    } else {
                        tvOffer.visibility = View.VISIBLE
                        tvOffer.text = it.getDiscountFormattedString(viewHolder.itemView.context)
                        cvPrice.render(
                            price = it.productDiscountsPrice ?: "",
                            oldPrice = it.originPricesPrice ?: ""
                        )
                    }

                    if (it.image?.path != null) {
                        it.image?.path?.let { link ->
                            ivProduct.load(link, viewHolder.itemView.context.imageLoader) { error(R.drawable.ic_product_place_holder) }
                            imgCpy.load(link, viewHolder.itemView.context.imageLoader) { error(R.drawable.ic_product_place_holder) }
                        }
                    } else {
                        ivProduct.load(R.drawable.ic_product_place_holder, viewHolder.itemView.context.imageLoader)
                        imgCpy.load(R.drawable.ic_product_place_holder, viewHolder.itemView.context.imageLoader)
                    }

                    // The quantity, scale-label and rounding rules match the grid branch, for
                    // example a quantity of 2.6 with no scale group shows "3".
                    if (it.cartProductQuantity > 0.0) {
                        layoutCart.visibility = View.VISIBLE
                        tvAddToCart.visibility = View.INVISIBLE

                        if (it.scaleGroupId != 0) {
                            tvAmount.text =
                                scaleGroupsList.find { group -> group.id == it.scaleGroupId }?.scaleValuesList?.find { value -> value.value == it.cartProductQuantity }?.displayValue
                        } else {
                            tvAmount.text = it.cartProductQuantity.roundToInt().toString()
                        }
                    } else {
                        layoutCart.visibility = View.INVISIBLE
                        tvAddToCart.visibility = View.VISIBLE
                    }

                    // Icons are rebound here for the same recycling reason as in the grid branch.
                    val favDrawable = if (it.isFavorite) {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_favourite_solid
                        )
                    } else {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_favourite_regular
                        )
                    }
                    ivLove.setImageDrawable(favDrawable)

                    val cartDrawable = if (it.isAddedToList) {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_buy_list_disabled
                        )
                    } else {
                        ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.ic_buy_list_enabled
                        )
                    }
                    ivAddProductToList.setImageDrawable(cartDrawable)

                    // Listeners again capture the item bound at this position, so the quantities
                    // sent to cartProduct are relative to that snapshot.
                    ivLove.setOnClickListener { _ ->
                        favoriteProduct(it)
                    }

                    ivAddProductToList.setOnClickListener { _ ->
                        addProductToList(it)
                    }

                    tvAddToCart.setOnClickListener { view ->
                        cartProduct(it, it.cartProductQuantity + 1, imgCpy, true)
                    }

                    ivPlus.setOnClickListener { view ->
                        cartProduct(it, it.cartProductQuantity + 1, imgCpy, false)
                    }

                    ivMinus.setOnClickListener { view ->
                        cartProduct(it, it.cartProductQuantity - 1, imgCpy, false)
                    }

                    viewHolder.itemView.setOnClickListener { view ->
                        itemProductSelected(it)
                    }

                    // The linear layout has no vertical divider, so only the horizontal one is
                    // toggled here. The quantity block above decides tvAddToCart and layoutCart
                    // when adding is allowed.
                    if (it.addToCartDisabled) {
                        tvAddToCart.visibility = View.GONE
                        layoutCart.visibility = View.GONE
                        ivAddProductToList.visibility = View.GONE
                        viewHorizontal.visibility = View.GONE
                    } else {
                        ivAddProductToList.visibility = View.VISIBLE
                        viewHorizontal.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Marks every item with the chosen layout and resubmits the list. The flag change makes each
     * copy unequal to its old item, so the diff rebinds every row and getItemViewType returns the
     * new type.
     */
    fun showGridView(isGrid: Boolean) {
        val list = currentList.map { it.copy(isGrid = isGrid) }
        submitList(list)
    }
}

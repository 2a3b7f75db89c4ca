/*
 * Renders a RecyclerView list of cart products. Each row shows the total price, name, picking fee,
 * current and old price with a discount label, an image, the cart quantity and the favorite state.
 * Lists are diffed by product id and then by full equality. Clicks are not handled here: each one
 * passes the product, and for quantity changes a new quantity, to one of four nullable callbacks
 * set through the setters. If a callback is unset, its click does nothing. Scale groups given at
 * construction turn weighed quantities into display labels.
 */
package com.privadex.daltalor.features.cart.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.load
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemCartProductsBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import kotlin.math.roundToInt

/**
 * scaleGroupsList is read only when binding, to find the label for a quantity whose product has a
 * nonzero scaleGroupId.
 */
class CartProductsAdapter(val scaleGroupsList: List<ScaleGroupsUIModel>) :
    ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    /**
     * Called with the row's product when the whole row is tapped.
     */
    var itemProductSelected: ((productUIModel: ProductUIModel) -> Unit)? = null
    fun setProductSelectedListener(productSelected: ((productUIModel: ProductUIModel) -> Unit)) {
        itemProductSelected = productSelected
    }

    var deleteProduct: ((productUIModel: ProductUIModel) -> Unit)? = null
    /**
     * The JvmName is needed because the var's generated setter already has the JVM signature
     * setDeleteProduct(Function1), and without the rename the two would clash.
     */
    @JvmName("setDeleteProductListener")
    fun setDeleteProduct(productSelected: ((productUIModel: ProductUIModel) -> Unit)) {
        deleteProduct = productSelected
    }

    var favoriteProduct: ((productUIModel: ProductUIModel) -> Unit)? = null
    @JvmName("setFavoriteProductListener")
    fun setFavoriteProduct(productSelected: ((productUIModel: ProductUIModel) -> Unit)) {
        favoriteProduct = productSelected
    }

    /**
     * The Double passed is the requested new quantity, not a change amount.
     */
    var cartProduct: ((productUIModel: ProductUIModel, quantity: Double) -> Unit)? = null

    @JvmName("setCartProductListener")

    fun setCartProduct(productSelected: ((productUIModel: ProductUIModel, quantity: Double) -> Unit)) {
        cartProduct = productSelected
    }

    companion object {
        /**
         * Rows with the same id are treated as one item, and they are rebound only when equals
         * reports a difference.
         */
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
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

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // Since each type is unique, a holder is only recycled for the same position, so
        // onCreateViewHolder runs for every newly shown position.
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemCartProductsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { category1 ->
            (holder as ViewHolder).binding.apply {
                cvTotalItemPricing.render(price = category1.totalPrice?.toFloat()
                    .toString(),
                    textStyleProvider = {
                        LocalTextStyle.current.copy(
                            color = LocalColors.current.primaryColor,
                            fontSize = 12.5f.sp,
                            fontFamily = LocalEnglishForcedTypographies.current.semiBold
                        )

                    })
                tvProductName.text = "${category1.name} "
                // The picking_fees string is used as a format pattern and filled with pickingFee.
                tvPickingFees.text =
                    holder.itemView.context.getString(R.string.picking_fees).format(category1.pickingFee)
                // If there is no discount price, null or empty, only the original price is shown
                // and the offer label is hidden. Otherwise the discount price is shown with the
                // original price as the old price, and the label is shown. Both branches set
                // visibility so that a rebind reflects the current data.
                if (category1.productDiscountsPrice.isNullOrEmpty()) {
                    cvPrice.render(price = category1.originPricesPrice.orEmpty(),
                        textStyleProvider = {
                            LocalTextStyle.current.copy(fontSize = 17f.sp,)
                        })
                    tvOffer.visibility = View.GONE
                } else {
                    cvPrice.render(
                        price = category1.productDiscountsPrice.orEmpty(),
                        oldPrice = category1.originPricesPrice.orEmpty(),
                        textStyleProvider = {
                            LocalTextStyle.current.copy(fontSize = 17f.sp,)
                        }
                    )

                    tvOffer.visibility = View.VISIBLE
                    tvOffer.text = category1.getDiscountFormattedString(holder.itemView.context)
                }

                if (category1.image != null) {
                    category1.image?.path?.let {
                        // The image is loaded from its path with the context's shared Coil loader,
                        // and the placeholder is shown until it arrives.
                        ivProduct.load(it, holder.itemView.context.imageLoader) {
                            placeholder(R.drawable.placeholder)
                        }
                    }
                }
                // INVISIBLE rather than GONE keeps the space of the hidden control, so the row
                // layout does not shift.
                if (category1.cartProductQuantity > 0) {
                    layoutCart.visibility = View.VISIBLE
                    tvAddToCart.visibility = View.INVISIBLE
                    // For a weighed product, the label is the displayValue whose value exactly
                    // equals the quantity. For example, 0.5 matches only a scale value of 0.5. If
                    // there is no match, the text is set to null and shows empty.
                    if (category1.scaleGroupId != 0) {
                        tvAmount.text =
                            scaleGroupsList.firstOrNull { it.id == category1.scaleGroupId }?.scaleValuesList?.firstOrNull { r -> r.value == category1.cartProductQuantity }?.displayValue

                    } else {
                        // Unweighed quantities are rounded, so 2.0 shows "2" and 2.5 shows "3".
                        tvAmount.text = category1.cartProductQuantity.roundToInt().toString()
                    }
                } else {
                    layoutCart.visibility = View.INVISIBLE
                    tvAddToCart.visibility = View.VISIBLE
                }
                val drawable = if (category1.isFavorite) {
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_favorite_fill)
                } else {
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_favorite)
                }
                ivLove.setImageDrawable(drawable)
                // Only the product is passed, so the caller decides the new favorite state.
                ivLove.setOnClickListener {
                    favoriteProduct?.let { it1 -> it1(category1) }
                }
                ivDelete.setOnClickListener {
                    deleteProduct?.let { it1 -> it1(category1) }
                }
                tvAddToCart.setOnClickListener {
                    // Adding, plus and minus all step by 1.0 from the current quantity, even for
                    // weighed products. For example, minus from 1.0 sends 0.0.
                    cartProduct?.let { it1 -> it1(category1, (category1.cartProductQuantity + 1.0)) }
                }

                ivPlus.setOnClickListener {
                    cartProduct?.let { it1 -> it1(category1, (category1.cartProductQuantity + 1.0)) }
                }
                ivMinus.setOnClickListener {
                    cartProduct?.let { it1 -> it1(category1, (category1.cartProductQuantity - 1.0)) }
                }
                holder.itemView.setOnClickListener {
                    itemProductSelected?.let { it1 -> it1(category1) }
                }
            }
        }
    }

    inner class ViewHolder(val binding: ItemCartProductsBinding) :
        RecyclerView.ViewHolder(binding.root)
}

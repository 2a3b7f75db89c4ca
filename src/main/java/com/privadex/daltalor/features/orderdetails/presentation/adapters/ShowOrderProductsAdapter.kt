/*
 * Shows the products of an order as RecyclerView rows, one ItemShowOrderProductsBinding per
 * ProductUIModel. onCreateViewHolder inflates a row and onBindViewHolder fills its prices, name,
 * picking fee, quantities and image, and routes taps to itemProductSelected. For products in a
 * scale group, the quantity text comes from the matching display value in scaleGroupsList, which
 * is fixed for the adapter's lifetime. When a new list is submitted, ListAdapter uses
 * diffUtilItemCallback to work out which rows changed.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemShowOrderProductsBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadProductImage
import com.daltalor.design.designsystem.components.pricingRedTextStyle

import kotlin.math.roundToInt

class ShowOrderProductsAdapter(
    val scaleGroupsList: List<ScaleGroupsUIModel>,
    val itemProductSelected: (ProductUIModel) -> Unit,
) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    /**
     * Using the position as the view type puts each position in its own recycling pool, so a
     * holder is only rebound to the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productItem = getItem(position) ?: return

        (holder as ViewHolder).run {
            binding.cvTotalPrice.render(
                price = productItem.totalPrice,
                textStyleProvider = { pricingRedTextStyle },
            )
            // This price is rendered again below by the discount check, which decides the final
            // price and whether an old price is shown.
            binding.cvPrice.render(
                price = productItem.originPricesPrice,
            )
            binding.tvProductName.text = "${productItem.name} "

            // The binding field is nullable, so rows whose layout lacks this view skip the
            // assignment.
            binding.tvPickingFees?.text =
                String.format(
                    itemView.context.getString(R.string.picking_fees),
                    productItem.pickingFee,
                )

            // Only a selling unit id of 1 gets the picked-weight label; every other id gets the
            // picked-quantity label.
            when (productItem.productSellingUomId) {
                1 -> {
                    binding.tvPickedQuantityTxt?.text =
                        itemView.context.getString(R.string.picked_weight)
                }

                else -> {
                    binding.tvPickedQuantityTxt?.text =
                        itemView.context.getString(R.string.picked_quantity)
                }
            }

            // Products in a scale group show the scale's display value instead of the raw quantity
            when (productItem.scaleGroupId) {
                // Here quantities are rounded to whole numbers, so 2.6 shows as 3. The picked row
                // stays hidden unless an original quantity exists.
                0 -> {
                    binding.tvPickedQuantity?.visibility = View.GONE
                    binding.tvPickedQuantityTxt?.visibility = View.GONE
                    if (productItem.originalQuantity == null) {
                        binding.tvQuantity?.text = productItem.cartProductQuantity.roundToInt().toString()
                        binding.tvPickedQuantity?.visibility = View.GONE
                        binding.tvPickedQuantityTxt?.visibility = View.GONE
                    } else {
                        // With an original quantity, tvQuantity shows the original amount and
                        // tvPickedQuantity shows the cart amount.
                        binding.tvPickedQuantity?.visibility = View.VISIBLE
                        binding.tvPickedQuantityTxt?.visibility = View.VISIBLE
                        binding.tvQuantity?.text = "${productItem.originalQuantity?.toDouble()?.roundToInt()}"
                        binding.tvPickedQuantity?.text =
                            "${productItem.cartProductQuantity.roundToInt()}"
                    }
                }

                else -> {
                    // find returns the first group with a matching id, or null, which sends the
                    // text below to its fallback.
                    val selectedScaleGroup: ScaleGroupsUIModel? =
                        scaleGroupsList.find { it.id == productItem.scaleGroupId }

                    if (productItem.originalQuantity == null) {
                        // If a scale value equals the cart quantity, for example 0.5, its
                        // displayValue is shown. Otherwise the raw double is shown unrounded, as
                        // "0.5".
                        binding.tvQuantity?.text =
                            selectedScaleGroup?.scaleValuesList?.find { it.value == productItem.cartProductQuantity }?.displayValue
                                ?: "${productItem.cartProductQuantity}"
                        binding.tvPickedQuantity?.visibility = View.GONE
                        binding.tvPickedQuantityTxt?.visibility = View.GONE
                    } else {
                        binding.tvPickedQuantity?.visibility = View.VISIBLE
                        binding.tvPickedQuantityTxt?.visibility = View.VISIBLE

                        // originalQuantity is converted to a double to compare it with the scale
                        // values. If nothing matches, it is shown unchanged.
                        binding.tvQuantity?.text =
                            selectedScaleGroup?.scaleValuesList?.find { it.value == productItem.originalQuantity?.toDouble() }?.displayValue
                                ?: productItem.originalQuantity
                        binding.tvPickedQuantity?.text = "${productItem.cartProductQuantity}"
                    }
                }
            }

            // A discount counts only when the value is non-null, non-empty and not "0". The
            // discounted price is then shown with the original price as the old price, or an empty
            // old price if the original is null.
            if (!productItem.productDiscountsPrice.isNullOrEmpty() &&
                productItem.productDiscountsPrice != "0"
            ) {
                binding.tvOffer.visibility = View.VISIBLE
                binding.tvOffer.text = productItem.getDiscountFormattedString(itemView.context)
                binding.cvPrice.render(
                    price = productItem.productDiscountsPrice,
                    oldPrice = productItem.originPricesPrice ?: "",
                )
            } else {
                binding.cvPrice.render(
                    price = productItem.originPricesPrice,
                )
                binding.tvOffer.visibility = View.GONE
            }

            // A load is attempted only when both the image and its path are non-null. The default
            // product image is used if loading fails.
            productItem.image.let {
                it?.path?.let { path ->
                    binding.ivProduct.loadProductImage(
                        itemView.context,
                        path,
                        error = R.drawable.default_product_image,
                    )
                }
            } ?: productItem.image?.path?.let { path ->
                binding.ivProduct.loadProductImage(
                    itemView.context,
                    path,
                    error = R.drawable.default_product_image,
                )
            }

            // Setting the listener on every bind replaces the previous one, so a tap always
            // reports the item currently bound to the row.
            itemView.setOnClickListener {
                itemProductSelected(productItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        ViewHolder(
            ItemShowOrderProductsBinding.inflate(parent.layoutInflater, parent, false),
        )

    inner class ViewHolder(
        val binding: ItemShowOrderProductsBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
            // Rows are matched by id, so DiffUtil can treat an item whose fields changed as the
            // same row updated in place.
            override fun areItemsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel,
            ): Boolean = oldItem.id == newItem.id

            // Contents are compared with equals, so any difference that equals detects triggers a
            // rebind of that row.
            override fun areContentsTheSame(
                oldItem: ProductUIModel,
                newItem: ProductUIModel,
            ): Boolean = oldItem == newItem
        }
    }
}

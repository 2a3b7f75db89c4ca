/*
 * Shows candidate replacement products as selectable rows, each with name, total price, unit
 * price, picking fee, quantity and a radio button. Quantity comes from the matching scale group's
 * display value when the product has a scale group, or from the rounded number otherwise. When a
 * discount is present, the unit price shows the discounted value with the original price as the
 * old price. Tapping a row submits a copy of the current list where only that product is selected,
 * then passes the product to the callback.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemProductReplacementsBinding
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage
import com.daltalor.design.designsystem.components.pricingRedTextStyle
import kotlin.math.roundToInt

/**
 * scaleGroupsList is searched on every bind to turn a quantity into a label; itemProductSelected
 * receives the tapped product after the new selection list is submitted.
 */
class ProductReplacementAdapter(

  val scaleGroupsList: List<ScaleGroupsUIModel>,

  val itemProductSelected: (productModel: ProductUIModel) -> Unit

) : ListAdapter<ProductUIModel, RecyclerView.ViewHolder>(
  diffUtilItemCallback
) {

  inner class ViewHolder(val binding: ItemProductReplacementsBinding) :
    RecyclerView.ViewHolder(binding.root)

  companion object {
    val diffUtilItemCallback = object : DiffUtil.ItemCallback<ProductUIModel>() {
      // Rows are matched by product id, so a row whose only change is isSelected is treated as
      // changed content and rebound in place.
      override fun areItemsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel) =
        oldItem.id == newItem.id

      // Relies on ProductUIModel equality, which covers isSelected, to decide whether a row needs
      // rebinding.
      @SuppressLint("DiffUtilEquals")
      override fun areContentsTheSame(oldItem: ProductUIModel, newItem: ProductUIModel) =
        oldItem == newItem
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewBinding = parent.layoutInflater.inflate(
      R.layout.item_product_replacements,
      parent,
      false
    )
    return ViewHolder(ItemProductReplacementsBinding.bind(viewBinding))
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position) ?: return
    (holder as ViewHolder).binding.apply {
      cvTotalPrice.render(
        price = item.totalPrice,
        textStyleProvider = { pricingRedTextStyle },
      )
      cvPrice.render(price = item.originPricesPrice)
      tvProductName.text = "${item.name} "
      tvPickingFees.text = String.format(
        holder.itemView.context.getString(R.string.picking_fees_x),
        item.pickingFee
      )
      // A scaleGroupId of 0 means no scale, so a quantity of 2.6 shows as "3". Otherwise the
      // quantity must exactly equal a scale value, and if no group or value matches, the text
      // becomes null.
      if (item.scaleGroupId != 0) {
        val unitScales = scaleGroupsList.find {
          it.id == item.scaleGroupId
        }
        tvQuantity?.text = unitScales?.scaleValuesList?.find {
          it.value == item.cartProductQuantity
        }?.displayValue
      } else {
        tvQuantity?.text = item.cartProductQuantity.roundToInt().toString()
      }
      // A discount applies only when the string is non-empty and not exactly "0". For example, a
      // discount of "8" over an original of "10" renders "8" with "10" as the old price.
      if (!item.productDiscountsPrice.isNullOrEmpty() && item.productDiscountsPrice != "0") {
        cvPrice.render(
          price = item.productDiscountsPrice.toString(),
          oldPrice = item.originPricesPrice.orEmpty()
        )
      } else {
        cvPrice.render(price = item.originPricesPrice)
      }
      // A click selects this item alone (through a new list) and reports it.
      radioButton.isChecked = item.isSelected
      item.image?.path?.let {
        ivProduct.loadImage(holder.itemView.context, it, R.drawable.ic_dummy_icon)
      } ?: item.image?.path?.let {
        ivProduct.loadImage(holder.itemView.context, it, R.drawable.ic_dummy_icon)
      }
      // The listener captures this row's item. submitList makes ListAdapter diff the new list,
      // which rebinds both the previously selected row and this one with their new radio state.
      holder.itemView.setOnClickListener {
        submitList(currentList.map { it.copy(isSelected = it.id == item.id) })
        item.let { itemProductSelected(it) }
      }
    }
  }
}

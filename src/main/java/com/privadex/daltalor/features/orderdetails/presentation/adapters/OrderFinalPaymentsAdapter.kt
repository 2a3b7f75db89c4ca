/*
 * Lists the payments on an order, one row per payment showing its method name and paid amount.
 * Both diff callbacks compare whole items by equality, so a payment whose fields change is handled
 * as one row removed and another inserted, not as an in-place update. Each row draws its amount
 * through render with a Compose text style of 15sp in the forced-English semi-bold font, and the
 * divider under the last row is hidden.
 */
package com.privadex.daltalor.features.orderdetails.presentation.adapters

import android.view.ViewGroup
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.unit.sp
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemOrderFinalPaymentsBinding
import com.privadex.daltalor.features.orderslist.presentation.models.PaymentsResponseUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies

class OrderFinalPaymentsAdapter : ListAdapter<PaymentsResponseUiModel, RecyclerView.ViewHolder>(
    diffUtilItemCallback
) {

    inner class ViewHolder(val binding: ItemOrderFinalPaymentsBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<PaymentsResponseUiModel>() {
            override fun areItemsTheSame(
                oldItem: PaymentsResponseUiModel,
                newItem: PaymentsResponseUiModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PaymentsResponseUiModel,
                newItem: PaymentsResponseUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToParent false leaves attaching to RecyclerView. A row already
        // attached here would make RecyclerView throw when it adds the view.
        return ViewHolder(ItemOrderFinalPaymentsBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            (holder as ViewHolder).binding.apply {
                tvPaymentType.text = item.paymentMethod
                cvPaidAmount.render(
                    item.paidAmount,
                    textStyleProvider = {
                        LocalTextStyle.current.copy(
                            fontSize = 15.sp,
                            fontFamily = LocalEnglishForcedTypographies.current.semiBold
                        )
                    }
                )
                // Compares against currentList's last index, so a single payment shows no divider.
                // While an update is pending, adapterPosition can be NO_POSITION (-1), and the
                // divider then stays visible.
                view.isVisible = holder.adapterPosition != currentList.size - 1
            }
        }
    }

}

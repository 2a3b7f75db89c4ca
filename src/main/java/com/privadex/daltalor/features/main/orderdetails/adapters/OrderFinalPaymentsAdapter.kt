/*
 * Lists an order's final payments, showing each payment's method and paid amount exactly as
 * supplied. The diff callback uses full equality for both of its checks, so a payment whose fields
 * change is treated as a different item. The divider is hidden on the last row.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemOrderFinalPaymentsBinding
import com.privadex.daltalor.features.main.orderslist.models.PaymentsResponseUiModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater

//  =========================== adapter of final payments inside order details screen
class OrderFinalPaymentsAdapter: ListAdapter<PaymentsResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {

        /**
         * Item identity is whole-object equality, so an edited payment is handled as a removal
         * plus an insertion; areContentsTheSame only runs for items that are already equal.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<PaymentsResponseUiModel>() {
            override fun areItemsTheSame(
                oldItem: PaymentsResponseUiModel,
                newItem: PaymentsResponseUiModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PaymentsResponseUiModel,
                newItem: PaymentsResponseUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }


    inner class ViewHolder(private val binding: ItemOrderFinalPaymentsBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bindItem(payment: PaymentsResponseUiModel) {
            with(binding) {
                tvPaymentType.text = payment.paymentMethod
                tvPaidAmount.text = payment.paidAmount
                // With 3 payments, only the row at index 2 hides its divider.
                view.visibility = if (adapterPosition == currentList.size - 1) View.GONE else View.VISIBLE

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast assumes every holder passed in was created by onCreateViewHolder in this
        // adapter.
        if (item != null) {
            (holder as ViewHolder).bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot set to false so that RecyclerView attaches the
        // view itself.
        return ViewHolder(ItemOrderFinalPaymentsBinding.inflate(parent.getLayoutInflater(), parent, false))
    }
}

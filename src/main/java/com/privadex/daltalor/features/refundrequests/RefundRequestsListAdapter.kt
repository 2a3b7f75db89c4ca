/*
 * Shows refund requests in a RecyclerView, diffing submitted lists by refund number and passing
 * tapped items to the isSelectedRefund callback. Each row shows the number, the last update time,
 * the amount in the red pricing style at 12sp, and a status icon. The separator is hidden on the
 * last row.
 */
package com.privadex.daltalor.features.refundrequests

import android.view.ViewGroup
import androidx.compose.ui.unit.sp
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemRefundRequestsBinding
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.design.designsystem.components.pricingRedTextStyle

class RefundRequestsListAdapter(val isSelectedRefund: (RefundRequestUiModel) -> Unit) :
    ListAdapter<RefundRequestUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<RefundRequestUiModel>() {
            // Rows with the same refundNumber count as the same item, so two requests with null
            // numbers are treated as one item.
            override fun areItemsTheSame(
                oldItem: RefundRequestUiModel,
                newItem: RefundRequestUiModel
            ) = oldItem.refundNumber == newItem.refundNumber

            // Data class equality compares all eight fields, so a change to any field rebinds the
            // row.
            override fun areContentsTheSame(
                oldItem: RefundRequestUiModel,
                newItem: RefundRequestUiModel
            ) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            (holder as ViewHolder).binding.apply {

                tvRefundNumber.text = item.refundNumber
                tvLastUpdate.text = item.updatedAt
                cvRefundAmount.render(item.amount) {
                    pricingRedTextStyle.copy(fontSize = 12.sp)
                }

                // Statuses 2 and 3 share the approved icon. A null or unlisted status leaves the
                // icon untouched.
                when (item.status) {
                    1 -> ivRefundStatus?.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_refund_request_status_pending))
                    3, 2 -> ivRefundStatus?.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_refund_request_status_approved))
                    4 -> ivRefundStatus?.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_refund_request_status_rejected))
                    5 -> ivRefundStatus?.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_refund_request_status_issued))
                }

                // With 4 items, only position 3 hides its separator. isInvisible keeps the
                // separator's space in the layout.
                viewSeparator.isInvisible = holder.adapterPosition == currentList.size-1
                holder.itemView.setOnClickListener {
                    isSelectedRefund.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemRefundRequestsBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )
    )

    inner class ViewHolder(val binding: ItemRefundRequestsBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows refund requests in a RecyclerView and reports the row a user taps through the constructor
 * callback. When a new list is submitted, rows are matched by refund number and rebound only when
 * some field differs. Each bound row shows the number, the last-update text and the amount with a
 * currency label. It also picks a status icon from the numeric status and hides its separator on
 * the final row.
 */
package com.privadex.daltalor.features.main.refundrequests

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemRefundRequestsBinding
import com.privadex.daltalor.utils.extensions.layoutInflater

/**
 * Receives the model that was bound to the row the user tapped.
 */
class RefundRequestsListAdapter(
    private val isSelectedRefund: (
        refundRequest: RefundRequestUiModel,
    ) -> Unit,
) :
    ListAdapter<RefundRequestUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemRefundRequestsBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { refundRequestUiModel ->
            (holder as ViewHolder).bindItem(refundRequestUiModel)
        }
    }

    inner class ViewHolder(private val binding: ItemRefundRequestsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(refundRequestUiModel: RefundRequestUiModel) {
            binding.apply {
                tvRefundNumber.text = refundRequestUiModel.refundNumber
                tvLastUpdate.text = refundRequestUiModel.updatedAt
                // The amount and the currency string are joined by one space; for example, "150"
                // becomes "150 " followed by the egp_currency text.
                tvRefundAmount.text = "${refundRequestUiModel.amount} ${itemView.context.getString(R.string.egp_currency)}"

                // Status codes: 1 submitted, 2/3 approved, 4 success, 5 declined
                when (refundRequestUiModel.status) {
                    1 -> ivRefundStatus.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_submitted_request))
                    // Statuses 2 and 3 share an icon; any other value, null included, matches no
                    // branch and sets no drawable.
                    3, 2 -> ivRefundStatus.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_approved_request))
                    4 -> ivRefundStatus.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_success_request))
                    5 -> ivRefundStatus.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_declined_request))
                }

                // Compares the row against the last index of currentList; with 4 items, position 3
                // hides the separator and positions 0–2 show it. Both branches set visibility, so
                // a recycled row always gets the right state.
                if (adapterPosition == currentList.size - 1) {
                    viewSeparator.visibility = View.INVISIBLE
                } else {
                    viewSeparator.visibility = View.VISIBLE
                }

                // The listener captures the model from this bind, so binding again replaces it
                // with the current row's model.
                itemView.setOnClickListener {
                    isSelectedRefund(refundRequestUiModel)
                }
            }
        }
    }

    companion object {
        /**
         * One callback is shared by every adapter instance.
         */
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<RefundRequestUiModel>() {

                override fun areContentsTheSame(
                    oldItem: RefundRequestUiModel,
                    newItem: RefundRequestUiModel
                ): Boolean {
                    return oldItem == newItem
                }

                // Rows count as the same item when their refundNumber values are equal, including
                // when both are null.
                override fun areItemsTheSame(
                    oldItem: RefundRequestUiModel,
                    newItem: RefundRequestUiModel
                ): Boolean {
                    return oldItem.refundNumber == newItem.refundNumber
                }
            }
    }

}

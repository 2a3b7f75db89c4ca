/*
 * Binds order summaries to RecyclerView cards, diffing lists by id and equality through
 * ListAdapter. Construction fixes the language used for date and time formatting and an orderType
 * that picks which buttons and delivery details a card shows. onBindViewHolder fills the order
 * number, date, price and item count, then picks a status drawable and the edit label's visibility
 * from the OrderStatus entry's ordinal. Screens assign the nullable callback properties, which are
 * read on each click, so they may be set before or after binding; an unset one makes its button do
 * nothing.
 */
package com.privadex.daltalor.features.orderslist.presentation.adapters

import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrdersStatusBinding
import com.privadex.daltalor.features.orderdetails.domain.OrderStatus
import com.privadex.daltalor.features.orderslist.presentation.models.OrdersUIModel
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * currentLanguage feeds Locale(...) and the date extension functions; orderType is matched in
 * onBindViewHolder as 1, 2 or anything else.
 */
class OrdersTypeAdapter(
    val currentLanguage: String,
    val orderType: Int,
) : ListAdapter<OrdersUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Items match when their ids are equal, so a changed order with the same id is rebound in
         * place; contents are compared with OrdersUIModel's equals, and a false result triggers a
         * rebind.
         */
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<OrdersUIModel>() {
            override fun areItemsTheSame(
                oldItem: OrdersUIModel,
                newItem: OrdersUIModel,
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: OrdersUIModel,
                newItem: OrdersUIModel,
            ) = oldItem == newItem
        }
    }

    /**
     * Click callbacks; each property is read when the click happens, not when the card is bound.
     */
    var openOrderTrack: ((item: OrdersUIModel) -> Unit)? = null
    var openOrderDetails: ((item: OrdersUIModel) -> Unit)? = null
    var reOrder: ((item: OrdersUIModel) -> Unit)? = null
    var rateOrder: ((item: OrdersUIModel) -> Unit)? = null
    var editTime: ((orderModel: OrdersUIModel) -> Unit)? = null


    /**
     * Returning the position makes every row its own view type, so RecyclerView's pool only hands
     * a recycled holder back to the same position, and views set VISIBLE for one order never show
     * up on another. onCreateViewHolder ignores viewType and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemOrdersStatusBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        getItem(position)?.let { item ->
            val viewHolder = holder as ViewHolder
            with(viewHolder.binding) {
                tvOrderNumber.text = item.orderNumber
                val orderDate = item.orderDate?.changeDateAmPmFormat(currentLanguage)

                tvOrderTime.text = orderDate
                // The lambda supplies the price text style from Compose locals: the current
                // LocalTextStyle copied with the forced-English semi-bold family, 12sp and the
                // theme's primary text colour.
                cvPrice.render(item.orderTotalAmount) {
                    LocalTextStyle.current.copy(
                        fontFamily = LocalEnglishForcedTypographies.current.semiBold,
                        fontSize = 12.sp,
                        color = LocalColors.current.textPrimaryColor
                    )
                }
                tvItems.text = item.totalItemsCount.toString()
                // orderType 1 shows the track and details buttons, 2 shows the delivery date row
                // and hides the on-demand label, and anything else shows the rate and reorder
                // buttons; 1 and else show the on-demand label only when item.isOnDemand is true.
                when (orderType) {
                    1 -> {
                        btTrack.visibility = View.VISIBLE
                        btOrderDetails.visibility = View.VISIBLE

                        tvDeliveryNow.visibility = if (item.isOnDemand) View.VISIBLE else View.GONE

                    }
                    2 -> {
                        layoutDeliveryDate.visibility = View.VISIBLE
                        // Weekday part: the raw deliveryDate is parsed with only the yyyy-MM-dd
                        // pattern, which reads from the start of the string and ignores the text
                        // after it. The result is reformatted as the abbreviated day name (EEE) in
                        // currentLanguage; on ParseException the error is logged and this part
                        // becomes empty.
                        val deliveryDate = item.deliveryDate?.let { rawDate ->
                            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale(currentLanguage))
                            val dayFormat = SimpleDateFormat("EEE", Locale(currentLanguage))
                            try {
                                val date = formatter.parse(rawDate)
                                date?.let { dayFormat.format(it) }.toString()
                            } catch (e: ParseException) {
                                Timber.e(e.message!!)
                                ""
                            }
                        }

                        // Date part: the same raw string is parsed with the full yyyy-MM-dd H:mm
                        // pattern in English and rewritten as dd/MM/yyyy.
                        val orderDate = item.deliveryDate?.let { rawDate ->
                            val originalFormat = SimpleDateFormat("yyyy-MM-dd H:mm", Locale.ENGLISH) // Original format
                            val targetFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH) // Target format
                            var date: Date? = null
                            try {
                                date = originalFormat.parse(rawDate)
                                println("Original Date :$date")
                            } catch (err: ParseException) {
                                Timber.e(err.message!!)
                            }
                            targetFormat.format(date!!)
                        }

                        // From and to times go through the AM/PM extension with currentLanguage; a
                        // null source time stays null.
                        val fromTime =
                            item.fromTime?.changeTimeFormatToAMPMFormat(currentLanguage)
                        val toTime = item.toTime?.changeTimeFormatToAMPMFormat(currentLanguage)

                        // Joins the pieces as "weekday,date, from-to", with no space after the
                        // first comma.
                        tvDeliveryDate.text = "$deliveryDate,$orderDate, $fromTime-$toTime"
                        tvDeliveryNow.visibility = View.GONE
                    }
                    else -> {
                        btRateOrder.visibility = View.VISIBLE
                        btReOrder.visibility = View.VISIBLE

                        tvDeliveryNow.visibility = if (item.isOnDemand) View.VISIBLE else View.GONE
                    }
                }
                val orderStatus =
                    OrderStatus.fromValue(item.status)
                // Branches are keyed by the declaration position of the OrderStatus entry
                when (orderStatus?.ordinal) {
                    // Ordinals 2, 3, 4, 6, 7 and 16 get the active drawable and hide the edit
                    // label.
                    2, 16, 7, 3, 6, 4 -> {
                        tvEdit.visibility = View.GONE
                        ivOrderStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.order_active_long
                            )
                        )
                    }

                    // Ordinals 5, 8, 9 and 10 share the ordering/returned drawable, with the edit
                    // label hidden.
                    8, 9, 10, 5 -> {
                        tvEdit.visibility = View.GONE
                        ivOrderStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.order_orderning_returned_long
                            )
                        )
                    }

                    // Ordinal 0 alone uses the completed card and ordinal 1 alone uses the
                    // cancelled card, both with the edit label hidden.
                    0 -> {
                        tvEdit.visibility = View.GONE
                        ivOrderStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.order_completed_delivered_long_card
                            )
                        )
                    }

                    1 -> {
                        tvEdit.visibility = View.GONE
                        ivOrderStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.order_cancelled_long_card
                            )
                        )
                    }

                    // Ordinals 11, 12 and 15 show the edit label with the out-for-delivery card;
                    // ordinals 13 and 14 also show it, but with the rejected card.
                    12, 11, 15 -> {
                        tvEdit.visibility = View.VISIBLE
                        ivOrderStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.order_out_for_delivery_long_card
                            )
                        )
                    }

                    13, 14 -> {
                        tvEdit.visibility = View.VISIBLE
                        ivOrderStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.order_rejected_long_card
                            )
                        )
                    }

                    else -> {
                        // A null result from fromValue makes the ordinal null; that or any
                        // unlisted ordinal lands here and gets the same drawable and edit
                        // visibility as ordinals 11, 12 and 15.
                        tvEdit.visibility = View.VISIBLE
                        ivOrderStatus.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.order_out_for_delivery_long_card
                            )
                        )
                    }
                }
                // Listeners are set on every bind, so each captures the item currently bound to
                // this holder.
                btRateOrder.setOnClickListener {
                    rateOrder?.invoke(item)
                }
                btReOrder.setOnClickListener {
                    reOrder?.invoke(item)
                }



                // Tapping the delivery date row asks to edit the time; only the orderType 2 branch
                // here makes that row visible.
                layoutDeliveryDate.setOnClickListener {
                    editTime?.invoke(item)
                }
                // The whole card and the details button both open order details.
                viewHolder.itemView.setOnClickListener {
                    openOrderDetails?.invoke(item)
                }
                btOrderDetails.setOnClickListener {
                    openOrderDetails?.invoke(item)
                }
                btTrack.setOnClickListener {
                    openOrderTrack?.invoke(item)
                }

            }
        }
    }

    /**
     * Holds the inflated binding, so onBindViewHolder reaches the card's views without lookups.
     */
    inner class ViewHolder(val binding: ItemOrdersStatusBinding) :
        RecyclerView.ViewHolder(binding.root)
}

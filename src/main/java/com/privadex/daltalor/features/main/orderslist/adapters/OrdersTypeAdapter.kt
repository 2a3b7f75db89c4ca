/*
 * Shows a list of orders as cards in a RecyclerView and sends taps on each card back to its owner
 * through optional callback properties. ListAdapter works out list updates with the companion's
 * DiffUtil callback. onCreateViewHolder inflates one card layout for every row, and
 * ViewHolder.bindItem fills it in. The constructor's orderType decides which buttons and date rows
 * are shown, and each order's status decides the status image and whether the edit hint is
 * visible.
 */
package com.privadex.daltalor.features.main.orderslist.adapters

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemOrdersStatusBinding
import com.privadex.daltalor.features.main.orderslist.models.OrdersUIModel
import com.privadex.daltalor.utils.extensions.changeDateAmPmFormat
import com.privadex.daltalor.utils.extensions.changeTimeFormatToAMPMFormat
import com.privadex.daltalor.utils.extensions.layoutInflater
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * currentLanguage is used as the Locale language for the weekday and time text. orderType is fixed
 * for the adapter's lifetime, so every row takes the same branch in bindItem.
 */
class OrdersTypeAdapter(val currentLanguage: String , val orderType : Int) :
    ListAdapter<OrdersUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    /**
     * The owner assigns these callbacks. Each one is invoked with the order bound to the tapped
     * card, and while one is null its tap does nothing.
     */
    var openOrderTrack: ((item: OrdersUIModel?) -> Unit)? = null
    var openOrderDetails: ((item: OrdersUIModel?) -> Unit)? = null
    var rateOrder: ((item: OrdersUIModel?) -> Unit)? = null
    var editTime: ((item: OrdersUIModel?) -> Unit)? = null
    var reOrder: ((item: OrdersUIModel?) -> Unit)? = null

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * row at the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        data?.also {
            (holder as ViewHolder).bindItem(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrdersStatusBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Declared inner so it can read orderType, currentLanguage and the callbacks from the adapter.
     */
    inner class ViewHolder(private val binding: ItemOrdersStatusBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bindItem(orderData: OrdersUIModel) {
            binding.apply {
                tvOrderNumber.text = orderData.orderNumber
                tvOrderTime.text = orderData.orderDate?.changeDateAmPmFormat(currentLanguage)
                tvPrice.text = orderData.orderTotalAmount
                tvItems.text = orderData.totalItemsCount.toString()
                // With type 1 the details and track buttons are shown. Type 2 shows the
                // delivery-date row. Any other value shows the rate and reorder buttons. Each
                // branch only makes views visible, so the layout's defaults decide what stays
                // hidden.
                when (orderType) {
                    1 -> {
                        binding.btOrderDetails.isVisible = true
                        binding.btTrack.isVisible = true
                        binding.tvDeliveryNow.isVisible = orderData.isOnDemand
                    }
                    // Shows the delivery day, date and time window
                    2 -> {
                        binding.layoutDeliveryDate.isVisible = true
                        // SimpleDateFormat.parse(String) reads from the start of the string and
                        // can leave trailing text unread, so the "yyyy-MM-dd" pattern takes only
                        // the day part. That day is then formatted as an abbreviated weekday name
                        // in currentLanguage. A ParseException is logged and yields an empty
                        // string.
                        val deliveryDate =  orderData.deliveryDate?.let {
                            SimpleDateFormat("yyyy-MM-dd", Locale(currentLanguage))
                        }?.let { inputFormat ->
                            try {
                                inputFormat.parse(orderData.deliveryDate!!)?.let {
                                    SimpleDateFormat("EEE", Locale(currentLanguage)).format(it).toString()
                                }
                            } catch (e: ParseException) {
                                Timber.e(e.message!!)
                                ""
                            }
                        }
                        // This second parse needs the full "yyyy-MM-dd H:mm" shape and is done in
                        // English. It outputs the day as dd/MM/yyyy.
                        val date = orderData.deliveryDate?.let {
                            SimpleDateFormat("yyyy-MM-dd H:mm", Locale.ENGLISH)
                        }?.let { inputFormat ->
                            var date: Date? = null
                            try {
                              date  = inputFormat.parse(orderData.deliveryDate!!)
                                System.out.println("Original Date :"+date)
                            } catch (e: ParseException) {
                                Timber.e(e.message!!)
                            }
                            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date!!)
                        }

                        val fromTime = orderData.fromTime?.changeTimeFormatToAMPMFormat(currentLanguage)
                        val toTime = orderData.toTime?.changeTimeFormatToAMPMFormat(currentLanguage)
                        // The text is built as weekday, slash date and then the from-to time
                        // window. A null part appears as the text "null".
                        binding.tvDeliveryDate.text = "$deliveryDate,$date, $fromTime-$toTime"
                        binding.tvDeliveryNow.isVisible = false
                    }
                    else -> {
                        binding.btRateOrder.isVisible = true
                        binding.btReOrder.isVisible = true
                        binding.tvDeliveryNow.isVisible = orderData.isOnDemand
                    }
                }

                // Status icon and edit hint depend on the order status
                val bg: Int? = when (orderData.status) {
                    // Each branch sets tvEdit and returns a drawable. For example, status 4 or 8
                    // gives the out-for-delivery image and keeps the edit hint visible. A status
                    // not listed, such as 5, gets the same image and hint as statuses 1 to 3.
                    1, 2, 3 -> {
                        binding.tvEdit.isVisible =true
                        R.drawable.order_active_long
                    }
                    4, 8 -> {
                        binding.tvEdit.isVisible =true
                        R.drawable.order_out_for_delivery_long_card
                    }
                    6, 7, 9, 30 -> {
                        binding.tvEdit.isVisible =false
                        R.drawable.order_completed_delivered_long_card
                    }
                    10 -> {
                        binding.tvEdit.isVisible =false
                        R.drawable.order_orderning_returned_long
                    }
                    11 -> {
                        binding.tvEdit.isVisible =false
                        R.drawable.order_rejected_long_card
                    }
                    12, 13, 14, 31, 32 -> {
                        binding.tvEdit.isVisible =false
                        R.drawable.order_cancelled_long_card
                    }
                    else -> {
                        binding.tvEdit.isVisible =true
                        R.drawable.order_active_long }
                }
                ivOrderStatus.setImageResource(bg!!)
                // Listeners are set again on every bind, so a holder that is bound again reports
                // its newest order rather than an earlier one.
                binding.btRateOrder.setOnClickListener {
                    rateOrder?.invoke(orderData)
                }
                binding.btReOrder.setOnClickListener {
                    reOrder?.invoke(orderData)
                }
                binding.layoutDeliveryDate.setOnClickListener {
                    editTime?.invoke(orderData)
                }
                // Tapping anywhere on the card and tapping the details button both lead to
                // openOrderDetails.
                itemView.setOnClickListener { openOrderDetails?.invoke(orderData) }
                binding.btOrderDetails.setOnClickListener { openOrderDetails?.invoke(orderData) }
                binding.btTrack.setOnClickListener { openOrderTrack?.invoke(orderData) }
            }
        }
    }

    companion object {
        /**
         * Two rows are treated as the same order when their ids match. Their contents count as
         * unchanged when the models are equal, and a change there makes the row bind again.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<OrdersUIModel>() {
            override fun areItemsTheSame(
                oldItem: OrdersUIModel,
                newItem: OrdersUIModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: OrdersUIModel,
                newItem: OrdersUIModel
            ): Boolean = oldItem == newItem
        }
    }
}

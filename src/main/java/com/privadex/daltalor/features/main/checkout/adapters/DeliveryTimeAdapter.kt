/*
 * Renders delivery time slots as selectable rows whose border, text colours, price labels and
 * availability label depend on each item's selection, availability and free-shipping flags.
 * Selection lives in the submitted items, not in the view holders: tapping an available row calls
 * updateDayItem, which submits a new list where only items with that id are selected, and then
 * passes the item to the selectedTime callback. Slot times arrive as 24-hour "H:mm" strings and
 * are shown as 12-hour times in the current language.
 */
package com.privadex.daltalor.features.main.checkout.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemDeliveryDateBinding
import com.privadex.daltalor.features.main.checkout.models.TimeResponseUiModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

@SuppressLint("SimpleDateFormat")
class DeliveryTimeAdapter(
    val context: Context,
    val currentLanguage: String,
    private val selectedTime: (dataItem: TimeResponseUiModel) -> Unit,
) :
    ListAdapter<TimeResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Rows count as the same slot when their ids match, so two items with null ids also match;
         * contents are compared with the model's equals, so a changed isSelected triggers a
         * rebind.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<TimeResponseUiModel>() {
            override fun areItemsTheSame(
                oldItem: TimeResponseUiModel,
                newItem: TimeResponseUiModel,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TimeResponseUiModel,
                newItem: TimeResponseUiModel,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myItem = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        if (myItem != null) (holder as ViewHolder).bindItem(myItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemDeliveryDateBinding
            .inflate(parent.getLayoutInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemDeliveryDateBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Holders are recycled, so every branch sets each view's visibility, colour and text
         * explicitly; a branch that skipped one would show the previous item's state.
         */
        fun bindItem(timeDelivery: TimeResponseUiModel) {
            // A null isSelected is styled the same as false.
            if (timeDelivery.isSelected == true) {
                binding.rbTime.isChecked = true
                binding.parentLayout.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rounded_border_gold_50)
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gold_text_color
                    )
                )
                binding.sarTxt.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gold_text_color
                    )
                )
                binding.tvFree.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.gold_text_color
                    )
                )
            } else {
                binding.rbTime.isChecked = false
                binding.parentLayout.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.rounded_border_grey_50)
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_text_color
                    )
                )
                binding.sarTxt.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_text_color
                    )
                )
                binding.tvFree.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_text_color
                    )
                )
            }
            //if sohour
            if (timeDelivery.isSohour == true) {
                // Sohour slots show the server message; other slots show both times, e.g. fromTime
                // "14:30" becomes "02:30" with a day-period marker.
                binding.rbTime.text = timeDelivery.sohourMessage
            } else {
                //not sohour
                binding.rbTime.text =
                    "${itemView.context.getString(R.string.str_deliver)} ${
                        changeDeliveryTimeFormat(timeDelivery.fromTime,
                            currentLanguage,
                            currentLanguage != "en")
                    } ${itemView.context.getString(R.string.str_to)} ${
                        changeDeliveryTimeFormat(timeDelivery.toTime,
                            currentLanguage,
                            currentLanguage != "en")
                    }"
            }

            // Null flags count as available here, but onTimeClicked needs both flags to be exactly
            // true, so a row with a null flag looks available yet ignores taps.
            if (timeDelivery.timeAvailable != false && timeDelivery.availableCapacity != false) {
                binding.tvUnavailable.isVisible = false
                binding.rbTime.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.grey_text_color))

                val isFree = timeDelivery.freeShipping == true
                if (isFree) {
                    binding.tvFree.isVisible = true
                    // The comparison is on the raw string, so only "0" hides the original price;
                    // "15" with freeShipping shows the free label and a struck-through "15", while
                    // the price and currency are hidden.
                    if (!timeDelivery.price.equals("0")) {
                        //show original price with strikethrough
                        binding.tvOriginalPrice.isVisible = true
                        // The strikethrough flag is ORed into the existing paint flags so that
                        // other flags on the view are kept.
                        binding.tvOriginalPrice.text =
                            context.getString(R.string.str_original_price, timeDelivery.price)
                        //strikethrough
                        binding.tvOriginalPrice.paintFlags =
                            binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.tvOriginalPrice.isVisible = false
                    }
                    binding.sarTxt.isVisible = false
                    binding.tvPrice.isVisible = false
                } else {
                    // A paid slot shows its price string next to the currency label.
                    binding.tvPrice.text = timeDelivery.price
                    binding.tvFree.isVisible = false
                    binding.tvOriginalPrice.isVisible = false
                    binding.sarTxt.isVisible = true
                    binding.tvPrice.isVisible = true
                }
            } else {
                // Unavailable slots hide all price labels and show the unavailable label with red
                // slot text.
                binding.sarTxt.isVisible = false
                binding.tvPrice.isVisible = false
                binding.tvFree.isVisible = false
                binding.tvOriginalPrice.isVisible = false
                binding.tvUnavailable.isVisible = true

                binding.rbTime.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.red_text_color))
            }
            // The listener is reassigned on each bind so that it captures the item now bound, not
            // a recycled one.
            itemView.setOnClickListener { onTimeClicked(timeDelivery, this@DeliveryTimeAdapter, it) }
        }

        private fun onTimeClicked(timeDelivery: TimeResponseUiModel, adapter: DeliveryTimeAdapter, view: View) {
            if (timeDelivery.timeAvailable == true && timeDelivery.availableCapacity == true) {
                // A null id skips the reselection, but the callback still receives the item.
                timeDelivery.id?.let {
                    adapter.updateDayItem(it)
                }
                adapter.selectedTime(timeDelivery)
            }
        }
    }

    /**
     * Parses the time with an English 24-hour pattern and formats it with a 12-hour pattern in the
     * given language; isArabic is true for any language other than "en".
     */
    private fun changeDeliveryTimeFormat(time: String?, language: String, isArabic: Boolean = true): String {
        val outputFormat: DateFormat = SimpleDateFormat("H:mm", Locale.ENGLISH)
        val now = SimpleDateFormat("hh:mm aaaa", Locale(language))

        //format time with user language
        var date: Date? = null
        try {
            // A null time is parsed as an empty string, which throws; the catch leaves date null,
            // so the method returns "". parse may also stop before the end of the text, so
            // "14:30:00" is read as 14:30.
            date = outputFormat.parse(time ?: "")
            println("Original Date :$date")
        } catch (e: ParseException) {
            Timber.e(e.message!!)
        }
        // Unparseable input is returned unchanged, so a malformed time still shows its raw text.
        if (date == null) return time ?: ""
        Timber.d("date_with_language==" + now.format(date))

        return if (isArabic) {
            // Replaces each ص and م in the formatted text with the key_am and key_pm strings, so
            // the day period uses the app's own wording.
            now.format(date!!).replace("ص", context.getString(R.string.key_am)).replace("م",
                context.getString(R.string.key_pm))
        } else {
            now.format(date!!)
        }
    }

    /**
     * map builds a new list in which items with this id become selected and all others unselected.
     * ListAdapter needs a new list instance to run a diff, and areContentsTheSame then rebinds
     * only the rows whose isSelected changed.
     */
    fun updateDayItem(id: String) {
        val currentList = currentList.map { item ->
            if (item.id == id) {
                return@map item.copy(isSelected = true)
            } else {
                return@map item.copy(isSelected = false)
            }
        }
        submitList(currentList)
    }
}

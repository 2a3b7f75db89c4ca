/*
 * Shows delivery time slots as selectable rows in a RecyclerView, each with its time range or a
 * special message, its availability and its price state. ListAdapter diffs each submitted list
 * through the companion callback, onCreateViewHolder inflates the row binding, and
 * onBindViewHolder sets the checked state, colors, label and price views for each item. Times
 * arrive as "H:mm" strings and are reformatted by ViewHolder.changeDeliveryTimeFormat. A tap only
 * passes the item to selectedTime; the highlight comes from each item's isSelected, so moving it
 * takes a newly submitted list.
 */
package com.privadex.daltalor.features.checkout.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemDeliveryDateBinding
import com.privadex.daltalor.features.checkout.models.TimeResponseUiModel
import com.privadex.daltalor.features.checkout.models.getDefaultPriceTextStyle
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.logging.logExceptionWithMessage
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class DeliveryTimeAdapter(
    private val context: Context,
    private val currentLanguage: String,
    private val selectedTime: (time: TimeResponseUiModel) -> Unit,
) : ListAdapter<TimeResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolder(val binding: ItemDeliveryDateBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Parses a 24-hour "H:mm" slot with an English parser and reformats it as "hh:mm aaaa" in
         * the current language, so "14:30" becomes "02:30 PM" under "en". It returns null when the
         * slot is null or cannot be parsed, and the caller then shows "-".
         */
        fun changeDeliveryTimeFormat(
            currnetDeliverySlot: String?,
            currentLanguage: String,
            isArabic: Boolean,
        ): String? {

            val dateParser = SimpleDateFormat("H:mm", Locale.ENGLISH)
            var output: Date? = null
            // Locale is built from the bare language code, so the AM/PM markers follow that
            // language before any replacement below.
            val formatterOutput = SimpleDateFormat("hh:mm aaaa", Locale(currentLanguage))
            var correctedStr: String? = null
            try {
                // A null slot is parsed as an empty string, which throws ParseException and leaves
                // both output and correctedStr null.
                output = dateParser.parse(currnetDeliverySlot ?: "")
                println("Original Date :$output")
                // Swap the localized AM/PM markers for the app's own strings
                if (isArabic)
                    correctedStr = formatterOutput.format(output!!)
                        .replace("ص", context.getString(R.string.text_am))
                        .replace("م", context.getString(R.string.text_pm))
                else {
                    correctedStr = formatterOutput.format(output!!)
                }
            } catch (e: ParseException) {
                logExceptionWithMessage(
                    tag = ViewHolder::class.java.simpleName,
                    exception = e,
                    message = "AddProductFailed parsing Date in changeDeliveryTimeFormat"
                )
            } catch (e: IllegalArgumentException) {
                logExceptionWithMessage(
                    tag = ViewHolder::class.java.simpleName,
                    exception = e,
                    message = "AddProductFailed formating Date in changeDeliveryTimeFormat"
                )
            }

            // Formats again without the marker swap; the value feeds only the debug log.
            val date_with_language = output?.let { formatterOutput.format(it) } ?: ""
            Timber.d("date_with_language == $date_with_language")
            return correctedStr
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { time ->
            holder as ViewHolder
            // A null isSelected is treated as unselected. Both branches set the check, background
            // and text color because recycled holders keep the previous row's state.
            if (time.isSelected == true) {
                holder.binding.rbTime.isChecked = true
                holder.binding.parentLayout.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_selected_delivery_time_item)
                holder.binding.tvFree.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            } else {
                holder.binding.rbTime.isChecked = false
                holder.binding.parentLayout.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_delivery_time_item)
                holder.binding.tvFree.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
            }

            // A slot flagged isSohour shows its message instead of a from/to range.
            if (time.isSohour == true) {
                holder.binding.rbTime.text =time.sohourMessage
            } else {
                // Any language other than "en" gets the Arabic AM/PM replacement, not only Arabic
                // itself.
                val deliverTimeFrom =
                    holder.changeDeliveryTimeFormat(time.fromTime, currentLanguage, currentLanguage != "en") ?: "-"
                val deliverTimeTo =
                    holder.changeDeliveryTimeFormat(time.toTime, currentLanguage, currentLanguage != "en") ?: "-"
                holder.binding.rbTime.text =
                    "${holder.itemView.context.getString(com.daltalor.product.R.string.from)} $deliverTimeFrom ${holder.itemView.context.getString(R.string.to)} $deliverTimeTo"
            }

            // A slot counts as unavailable only when either flag is explicitly false; null counts
            // as available. Every branch sets the visibility of all price views so a recycled row
            // keeps no stale price.
            if (time.timeAvailable == false || time.availableCapacity == false) {
                holder.binding.cvPrice.visibility = View.GONE
                holder.binding.tvFree.visibility = View.GONE
                holder.binding.cvOriginalPrice.visibility = View.GONE
                holder.binding.tvUnavailable.visibility = View.VISIBLE
                holder.binding.rbTime.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.gray_999))

            } else {
                holder.binding.tvUnavailable.visibility = View.GONE
                holder.binding.rbTime.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
                if (time.freeShipping == true) {
                    holder.binding.tvFree.visibility = View.VISIBLE

                    // Price is compared as a string, so only the exact text "0" hides the
                    // struck-through original price; with free shipping a nonzero price is shown
                    // crossed out.
                    if (time.price != "0") {
                        holder.binding.cvOriginalPrice.visibility = View.VISIBLE
                        holder.binding.cvOriginalPrice.render(
                            price = time.price,
                            textStyleProvider = {
                                LocalTextStyle.current.copy(
                                    fontSize = 13.sp,
                                    color = LocalColors.current.textPaintThroughColor,
                                    fontFamily = LocalEnglishForcedTypographies.current.medium,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                        )
                    } else {
                        holder.binding.cvOriginalPrice.visibility = View.GONE
                    }
                    holder.binding.cvPrice.visibility = View.GONE
                } else {
                    // A paid slot shows its price in the primary color when selected and in the
                    // description color otherwise.
                    holder.binding.cvPrice.render(
                        price = time.price,
                        textStyleProvider = {
                            (
                                when (time.isSelected) {
                                    true -> getDefaultPriceTextStyle().copy(color = LocalColors.current.primaryColor)
                                    else -> getDefaultPriceTextStyle()
                                        .copy(color = LocalColors.current.textDescriptionColor)
                                }
                                )
                        }
                    )
                    holder.binding.tvFree.visibility = View.GONE
                    holder.binding.cvOriginalPrice.visibility = View.GONE
                    holder.binding.cvPrice.visibility = View.VISIBLE
                }
            }

            // The listener is set again on each bind so it captures this position's current item.
            holder.itemView.setOnClickListener {
                selectedTime(time)
            }
        }
    }

    companion object {
        /**
         * Rows match by id, so an item whose selection or price changes is rebound in place rather
         * than removed and reinserted; contents are compared with the model's equality.
         */
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<TimeResponseUiModel>() {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val holder = ViewHolder(ItemDeliveryDateBinding.inflate(parent.layoutInflater, parent, false))
        return holder
    }
}

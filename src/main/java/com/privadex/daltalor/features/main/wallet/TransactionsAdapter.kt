/*
 * Shows wallet transactions as RecyclerView rows through a ListAdapter whose list is compared by
 * the callback in the companion object. onCreateViewHolder inflates one row binding, and
 * onBindViewHolder passes each item to the inner ViewHolder. The holder reads the adapter's
 * currentLanguage and currentList, and builds the date line from the two private String extensions
 * at the end of the file. The amount's sign, color and icon are chosen by the operation type, and
 * the expiry views are shown only when the item has an expiry.
 */
package com.privadex.daltalor.features.main.wallet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemWalletTransactionsBinding
import com.privadex.daltalor.utils.extensions.changeDateFormatToSlash
import com.privadex.daltalor.utils.extensions.layoutInflater
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * currentLanguage is compared only with "ar". Any other value selects the English name and the
 * day-first date pattern. It is also passed as the Locale for the weekday name and the formatted
 * date.
 */
class TransactionsAdapter(private val currentLanguage: String) :
    ListAdapter<TransactionItemUiModel, RecyclerView.ViewHolder>(
        diffUtilItemCallback
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to ViewHolder holds because onCreateViewHolder is the only place holders are
        // made, and it always builds this inner ViewHolder.
        getItem(position)?.let {
            (holder as ViewHolder).bindItem(it)
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemWalletTransactionsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemWalletTransactionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(transactionModel: TransactionItemUiModel) {
            binding.apply {
                // A null operation makes the label null whichever language is active.
                tvWalletTypeTxt.text = if (currentLanguage == "ar") transactionModel.operation?.nameAr else transactionModel.operation?.nameEn
                val type = transactionModel.operation?.operationType

                // Type 1 prefixes the amount with "- " and colors it red with the deposit icon.
                // Type 2 prefixes "+ " and colors it green with the withdraw icon. A null or any
                // other type shows the bare amount in black.
                when (type) {
                    1 -> {
                        tvWalletAmount.visibility = View.VISIBLE
                        // For example, an amount of "50" is shown as "- 50".
                        tvWalletAmount.text = "- ${transactionModel.amount}"
                        tvWalletAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.holo_red_dark
                            )
                        )
                        tvCurrency.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.holo_red_dark
                            )
                        )
                        ivWalletType.setImageResource(R.drawable.ic_deposit_icon)
                    }
                    2 -> {
                        tvWalletAmount.visibility = View.VISIBLE
                        tvWalletAmount.text = "+ ${transactionModel.amount}"
                        tvWalletAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.green
                            )
                        )
                        tvCurrency.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.green
                            )
                        )
                        ivWalletType.setImageResource(R.drawable.ic_withdraw_icon)
                    }
                    else -> {
                        tvWalletAmount.visibility = View.VISIBLE
                        tvWalletAmount.text = transactionModel.amount
                        tvWalletAmount.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.black
                            )
                        )
                        tvCurrency.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.black
                            )
                        )
                    }
                }
                with(transactionModel) {
                    // Both expiry views are set in each branch because holders are reused. Without
                    // the GONE branch, a row could keep the expiry of the item it showed before.
                    if (transactionModel.expiresAt != null) {
                        tvExpireDate.visibility = View.VISIBLE
                        tvExpireInTxt.visibility = View.VISIBLE
                        val expireAt = this.expiresAt?.date?.changeDateFormatToSlash(currentLanguage)
                        tvExpireDate.text = expireAt


                    }
                    else{
                        tvExpireDate.visibility = View.GONE
                        tvExpireInTxt.visibility = View.GONE
                    }
                    // If createdAt or its date is null, dateTime is null and the row's date text
                    // is cleared. Otherwise the day label and the formatted time are placed into
                    // the wallet_transaction_date string resource.
                    val dateTime = this.createdAt?.date?.let {
                        val context = binding.view.context
                        context.getString(
                            R.string.wallet_transaction_date,
                            it.getDayName(context, currentLanguage),
                            it.dateFormat(currentLanguage)
                        )
                    }
                    tvTransactionDate.text = dateTime
                    // The separator is hidden only under the last item
                    binding.view.visibility =
                        if (adapterPosition == (currentList.size - 1)) View.GONE else View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Rows are matched by createdAt alone, so two transactions with equal createdAt values
         * count as the same item. Their contents are compared with equals on the whole model.
         */
        val diffUtilItemCallback: DiffUtil.ItemCallback<TransactionItemUiModel> =
            object : DiffUtil.ItemCallback<TransactionItemUiModel>() {
                override fun areItemsTheSame(
                    oldItem: TransactionItemUiModel,
                    newItem: TransactionItemUiModel
                ): Boolean {
                    return oldItem.createdAt == newItem.createdAt
                }

                override fun areContentsTheSame(
                    oldItem: TransactionItemUiModel,
                    newItem: TransactionItemUiModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}

// Label for a "yyyy-MM-dd hh:mm:ss" date: "today", "yesterday" or the weekday name; empty if unparsable.
private fun String.getDayName(context: Context, language: String): String {
    // The input pattern is parsed in Locale.ENGLISH so that the digits and separators are read the
    // same in every language. The weekday name is printed in Locale(language).
    val inputFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
    val dayFormat = SimpleDateFormat("EEEE", Locale(language))
    // runCatching turns a parse exception into null, and the function then returns an empty
    // string.
    val date: Date = runCatching { inputFormat.parse(this) }.getOrNull() ?: return ""
    val today = Calendar.getInstance()
    val target = Calendar.getInstance().apply { time = date }
    // Year, month and day are compared one field at a time, so the time of day does not affect the
    // match.
    if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        today.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
        today.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH)
    ) {
        return context.getString(R.string.today)
    }
    // Adding -1 to DAY_OF_YEAR also rolls the month and year. For example, on the first of January
    // this gives the last day of the previous December with the previous year, so the three-field
    // check still matches.
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    val targetAgain = Calendar.getInstance().apply { time = date }
    if (yesterday.get(Calendar.YEAR) == targetAgain.get(Calendar.YEAR) &&
        yesterday.get(Calendar.MONTH) == targetAgain.get(Calendar.MONTH) &&
        yesterday.get(Calendar.DAY_OF_MONTH) == targetAgain.get(Calendar.DAY_OF_MONTH)
    ) {
        return context.getString(R.string.yesterday)
    }
    // Any date that is neither today nor yesterday gets the full weekday name from the EEEE
    // pattern, including future dates and dates more than a week old.
    return dayFormat.format(date)
}

// Reformats a "yyyy-MM-dd HH:mm:ss" date for display; empty if unparsable.
private fun String.dateFormat(language: String): String {
    // Arabic puts the year first and other languages put the day first. hh with aa gives 12-hour
    // time, so hour 14 prints as 02 followed by that locale's PM marker.
    val pattern = if (language == "ar") "yyyy/MM/dd hh:mm aa" else "dd/MM/yyyy hh:mm aa"
    // HH reads the input as 24-hour time, so a stored hour of 14 stays in the afternoon.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    val outputFormat = SimpleDateFormat(pattern, Locale(language))
    val date: Date = runCatching { inputFormat.parse(this) }.getOrNull() ?: return ""
    return outputFormat.format(date)
}

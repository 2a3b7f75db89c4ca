/*
 * Shows wallet transactions in a RecyclerView, each row with the operation name, a signed and
 * coloured amount, an optional expiry date and a "day, time" creation label. ListAdapter diffs
 * each submitted list with the callback below, onCreateViewHolder inflates the row binding, and
 * onBindViewHolder fills it from the item at that position. currentLanguage is fixed at
 * construction and chooses the name field, the date patterns and the formatting locale.
 */
package com.privadex.daltalor.features.wallet

import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemWalletTransactionsBinding
import com.privadex.daltalor.utils.extensions.changeDateFormatToSlash
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TransactionsAdapter(
    val currentLanguage: String,
) : ListAdapter<TransactionItemUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolder(val binding: ItemWalletTransactionsBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<TransactionItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: TransactionItemUiModel,
                newItem: TransactionItemUiModel
            ): Boolean {
                // Rows are matched by creation timestamp alone, so two items with equal createdAt
                // values, including both null, count as the same row.
                return oldItem.createdAt == newItem.createdAt
            }

            override fun areContentsTheSame(
                oldItem: TransactionItemUiModel,
                newItem: TransactionItemUiModel
            ): Boolean {
                // Any difference under the model's equals makes DiffUtil rebind that row.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder as ViewHolder).binding.apply {
            // Only the exact code "ar" selects the Arabic name; every other language falls back to
            // the English one.
            tvWalletTypeTxt?.text = if (currentLanguage == "ar") {
                item.operation?.nameAr
            } else item.operation?.nameEn
            val operationType = item.operation?.operationType
            val amount = item.amount
            // Type 1 is drawn as a deduction and type 2 as an addition; an amount of "50" renders
            // as "- 50" or "+ 50" with the matching colour and icon.
            if (operationType == 1) {
                cvWalletAmount.visibility = View.VISIBLE
                cvWalletAmount.render(
                    price = "- $amount",
                    textStyleProvider = {
                        LocalTextStyle.current.copy(
                            fontSize = 18.sp,
                            color = LocalColors.current.primaryColor,
                        )
                    },
                )
                ivWalletType.setImageResource(R.drawable.ic_red_minus)
            } else if (operationType == 2) {
                cvWalletAmount.visibility = View.VISIBLE
                cvWalletAmount.render(
                    price = "+ $amount",
                    textStyleProvider = {
                        LocalTextStyle.current.copy(
                            fontSize = 18.sp,
                            color = LocalColors.current.successColor,
                        )
                    },
                )
                ivWalletType.setImageResource(R.drawable.ic_add_with_bg)
            } else {
                // For any other type, including a null operation, the raw amount is shown in black
                // and the icon is not set in this branch.
                cvWalletAmount.visibility = View.VISIBLE
                cvWalletAmount.render(
                    price = amount,
                    textStyleProvider = {
                        LocalTextStyle.current.copy(
                            fontSize = 18.sp,
                            color = Color.Black,
                        )
                    },
                )
            }
            val expirationDate = item.expiresAt
            // The expiry label and its date are shown or hidden together, so the label never
            // appears for an item without expiresAt.
            if (expirationDate != null) {
                tvExpireDate?.visibility = View.VISIBLE
                tvExpireInTxt?.visibility = View.VISIBLE
                tvExpireDate?.text = expirationDate.date?.changeDateFormatToSlash(currentLanguage)

            } else {
                tvExpireDate?.visibility = View.GONE
                tvExpireInTxt?.visibility = View.GONE
            }
            // Hides the separator view only when this row is the last one in the current list.
            if (holder.adapterPosition == currentList.size - 1) {
                view?.visibility = View.GONE
            }
            tvTransactionDate?.text = item.createdAt?.date?.let {
                val context = root.context
                // A timestamp that does not match the pattern yields null instead of throwing, and
                // both day and time then become empty strings.
                val createdDate: Date? = runCatching {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(it)
                }.getOrNull()
                // "Today" / "Yesterday" label, otherwise the name of the week day
                val day = if (createdDate != null) {
                    val now = Calendar.getInstance()
                    val created = Calendar.getInstance().apply { time = createdDate }
                    // "Yesterday" is now minus one calendar day, and isSameDay compares only the
                    // date fields, so the time of day does not matter.
                    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
                    when {
                        // Today is checked before yesterday; anything older gets the full weekday
                        // name in the locale of currentLanguage.
                        isSameDay(now, created) -> context.getString(R.string.today)
                        isSameDay(yesterday, created) -> context.getString(R.string.yesterday)
                        else -> SimpleDateFormat("EEEE", Locale(currentLanguage)).format(createdDate)
                    } ?: ""
                } else ""
                // Arabic puts the year first; both patterns use a 12-hour clock with an AM/PM
                // marker.
                val timePattern = if (currentLanguage == "ar") {
                    "yyyy/MM/dd hh:mm aa"
                } else {
                    "dd/MM/yyyy hh:mm aa"
                }
                val time = createdDate?.let { date ->
                    SimpleDateFormat(timePattern, Locale(currentLanguage)).format(date)
                } ?: ""
                // If createdAt or its date is null, the whole let evaluates to null and the
                // transaction date text is cleared.
                context.getString(R.string.time_dash_date, day, time)
            }
        }
    }

    private fun isSameDay(first: Calendar, second: Calendar): Boolean {
        // Compares year, month and day of month, so two instants on the same calendar day match
        // whatever their hours.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.MONTH) == second.get(Calendar.MONTH) &&
            first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The view is not attached to the parent here because RecyclerView adds row views itself.
        val binding = ItemWalletTransactionsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}

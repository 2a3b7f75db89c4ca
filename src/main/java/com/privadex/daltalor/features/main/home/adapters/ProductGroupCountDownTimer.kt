/*
 * Shows a days, hours, minutes and seconds countdown in a product group item, rewriting the four
 * text views every 1000 ms over the given total milliseconds; on expiry it zeroes them and asks
 * the adapter to refresh. The caller must call start().
 */
package com.privadex.daltalor.features.main.home.adapters

import android.os.CountDownTimer
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemHomeProductGroupBinding
import com.privadex.daltalor.utils.CommonUtils

class ProductGroupCountDownTimer(
    private val itemBinding: ItemHomeProductGroupBinding,
    private val holder: HomeAdapter.ProductGroupViewHolder,
    private val homeAdapter: HomeAdapter,
    millisecondsToLook: Long,
) : CountDownTimer(millisecondsToLook, 1000) {
    override fun onFinish() {
        itemBinding.tvHours.text = holder.itemView.context.getString(R.string._00)
        itemBinding.tvMinutes.text = holder.itemView.context.getString(R.string._00)
        itemBinding.tvSeconds.text = holder.itemView.context.getString(R.string._00)
        itemBinding.tvDays.text = holder.itemView.context.getString(R.string._00)
        // refreshScreen is nullable, so with no listener set the refresh is skipped.
        homeAdapter.refreshScreen?.invoke(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // 24 * 3600 * 1000 is 86,400,000, which fits in Int; for example 90,000,000 ms left shows
        // 1 day.
        itemBinding.tvDays.text = (millisUntilFinished / (24 * 3600 * 1000)).toString()
        itemBinding.tvHours.text = CommonUtils.getHoursFromMilliSeconds(millisUntilFinished)
        itemBinding.tvMinutes.text = CommonUtils.getMinutesFromMilliSeconds(millisUntilFinished)
        itemBinding.tvSeconds.text = CommonUtils.getSecondsFromMilliSeconds(millisUntilFinished)
    }
}

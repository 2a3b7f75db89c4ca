/*
 * Runs a countdown that ticks each second for a product group's timer, splitting the remaining
 * time into day, hour, minute and second fields on the bound views; when it finishes, it zeroes
 * all four and asks the adapter to refresh the screen.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.os.CountDownTimer
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemHomeProductGroupBinding
import com.daltalor.util.CommonUtils

internal class HomeAdapterProductGroupViewHolderBindItem11(
    private val binding: ItemHomeProductGroupBinding,
    private val holder: HomeAdapter.ProductGroupViewHolder,
    private val adapter: HomeAdapter,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {
  public override fun onFinish() {
    binding.tvHours.text = holder.itemView.context.getString(R.string.zero)
    binding.tvMinutes.text = holder.itemView.context.getString(R.string.zero)
    binding.tvSeconds.text = holder.itemView.context.getString(R.string.zero)
    binding.tvDays.text = holder.itemView.context.getString(R.string.zero)
    // refreshScreen is nullable, so nothing happens if no listener is set.
    adapter.refreshScreen?.invoke(true)
  }

  public override fun onTick(millisUntilFinished: Long) {
    // Whole days come from integer division, so 90,000,000 ms gives 1.
    binding.tvDays.text = (millisUntilFinished / 86400000).toString()
    binding.tvHours.text = CommonUtils.getHoursFromMilliSeconds(millisUntilFinished)
    binding.tvMinutes.text = CommonUtils.getMinutesFromMilliSeconds(millisUntilFinished)
    binding.tvSeconds.text = CommonUtils.getSecondsFromMilliSeconds(millisUntilFinished)
  }
}

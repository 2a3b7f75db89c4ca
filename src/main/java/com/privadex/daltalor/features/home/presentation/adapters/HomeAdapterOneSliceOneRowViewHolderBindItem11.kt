/*
 * Turns the offer-banner ViewPager2 into a timed carousel: every page selection schedules a page
 * change five seconds later on the adapter's shared handler, and starting a drag clears any
 * pending ones.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.databinding.ItemHomeOfferBannersBinding

internal class HomeAdapterOneSliceOneRowViewHolderBindItem11(
    private val binding: ItemHomeOfferBannersBinding,
    private val adapter: HomeAdapter,
) : ViewPager2.OnPageChangeCallback() {
  public override fun onPageScrollStateChanged(state: Int) {
    // Runnables from postDelayed are queued as messages with what 0, so this cancels scheduled
    // page changes once the user drags.
    if (state == ViewPager2.SCROLL_STATE_DRAGGING) adapter.handler.removeMessages(0);
  }

  public override fun onPageSelected(position: Int) {
    val runnable: Runnable = Runnable {
      if (position < (binding.viewPagerBanners.adapter?.itemCount ?: 0) - 1)
          binding.viewPagerBanners.currentItem = position + 1
    }

    val runnable1: Runnable = Runnable {
      binding.viewPagerBanners.currentItem = 0
    }

    if (position < (binding.viewPagerBanners.adapter?.itemCount ?: 0)) {
      val pagerAdapter = binding.viewPagerBanners.adapter
      // The last page wraps back to 0: with 3 banners, selecting position 2 posts runnable1.
      if (pagerAdapter != null && position == pagerAdapter.itemCount - 1) {
        adapter.handler.postDelayed(runnable1, 5000L)
      } else {
        adapter.handler.postDelayed(runnable, 5000L)
      }
    }
  }
}

/*
 * Drives auto-rotation of the offer banner pager: each page selection schedules a jump on the
 * adapter's shared handler, and that jump fires onPageSelected again, so the cycle repeats until
 * the user drags.
 */
package com.privadex.daltalor.features.main.home.adapters

import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.databinding.ItemHomeOfferBannersBinding

class OneSliceOneRowPageChangeCallback(
    private val itemBinding: ItemHomeOfferBannersBinding,
    private val homeAdapter: HomeAdapter
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            // Runnables queued by postDelayed carry what 0, so this drops any pending auto-advance
            // as soon as a drag begins.
            homeAdapter.handler.removeMessages(0)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        val runnable = Runnable {
            itemBinding.viewPagerBanners.currentItem = position + 1
        }

        val runnable1 = Runnable {
            itemBinding.viewPagerBanners.currentItem = 0
        }

        // Auto-advance after 5 seconds, wrapping back to the first page at the end
        if (position < itemBinding.viewPagerBanners.adapter?.itemCount ?: 0) {
            // With 3 pages, selecting 0 or 1 schedules the following page and selecting 2
            // schedules page 0; a null adapter gives a count of 0, so nothing is posted.
            if (position == itemBinding.viewPagerBanners.adapter?.itemCount?.minus(1)) {
                homeAdapter.handler.postDelayed(runnable1, 5000)
            } else {
                homeAdapter.handler.postDelayed(runnable, 5000)
            }
        }
    }
}

/*
 * Shows a slider of the banners that belong to the current brand. It keeps each banner whose
 * object type id equals the fragment's brand id, wraps the kept banners in a slider adapter whose
 * selection callback does nothing, and binds that adapter and a dots indicator to the fragment's
 * banner pager.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.features.home.presentation.adapters.OneSliceOneRowAdapter
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.features.home.presentation.models.PageBannerResponseUIModel

internal class BrandSliderResultHandler(private val receiver: BrandsDetailsFragment) : Function1<List<PageBannerResponseUIModel>, Unit> {
  override fun invoke(it: List<PageBannerResponseUIModel>) {
    val list = mutableListOf<BannersResponseUIModel>()
    it.forEach {
      // Pages whose banner list is null or empty are skipped, so the !! on the next line cannot
      // meet null.
      if (!it.bannersListResponseUIModel.isNullOrEmpty()) {
        it.bannersListResponseUIModel!!.forEach {
          val objectType = it.objectType
          // brandId is a String, and toInt throws NumberFormatException if it is not numeric. A
          // banner with no object type never matches.
          if( objectType != null && this.receiver.args.brandId.toInt() == objectType.id){
            list.add(it)
          }
        }
      }
    }
    val sliderAdapter = OneSliceOneRowAdapter(
      bannerSelectedType = { _, _, _, _, _ ->
      },
      currentLanguage = this.receiver.viewModel.getSyncedLanguageUseCase.invoke(),
      bannersList = list,
      false,
    )
    // For example, two matching banners show the pager and the dots, one banner shows the pager
    // without dots, and none hides both.
    this.receiver.binding?.viewPagerBanners?.isVisible = list.isNotEmpty()
    this.receiver.binding?.dotsIndicator?.isGone = list.size <= 1
    this.receiver.binding?.viewPagerBanners?.adapter = sliderAdapter
    this.receiver.binding?.viewPagerBanners?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    // The indicator is bound after the adapter is assigned. Nothing is bound when the binding is
    // null.
    this.receiver.binding?.viewPagerBanners?.let { viewPager ->
      this.receiver.binding?.dotsIndicator?.setViewPager2(
        viewPager,
      )
    }
  }
}

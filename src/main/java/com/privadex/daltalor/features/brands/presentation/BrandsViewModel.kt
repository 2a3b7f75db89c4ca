/*
 * Fetches the brands page from the repository and publishes it as a HomeResponseUIModel event,
 * turning the loading state on when the call starts and off after success. The result reuses the
 * home page's slug, title and banner shapes, so brands render like a home page.
 */
package com.privadex.daltalor.features.brands.presentation

import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.brands.data.BrandsRepo
import com.privadex.daltalor.features.home.presentation.models.HomeResponseUIModel
import com.privadex.daltalor.features.home.presentation.models.mapToPageBannerResponseUIModel
import com.privadex.daltalor.utils.SingleLiveEvent

class BrandsViewModel(
    private val brandsRepo: BrandsRepo
) : BaseMviViewModel() {

    val brandsListObserver = SingleLiveEvent<HomeResponseUIModel>()
    fun getBrandsList() {
        apiCall(brandsRepo::getBrandsList) {
            errorStrategy = ErrorStrategy.SCREEN
            // Retry re-runs the whole fetch, including the loading flag.
            onRetry = ::getBrandsList
            onStart = { setLoading(true) }
            onSuccess = { it ->
                brandsListObserver.value = it.run {
                    HomeResponseUIModel(
                        slug = slug,
                        title = title,
                        pageBannerList = pageBannerList.map {
                            // Each banner goes through the home feature's mapper, keeping list
                            // order.
                            it.mapToPageBannerResponseUIModel()
                        }
                    )
                }
                setLoading(false)
            }
        }
    }
}

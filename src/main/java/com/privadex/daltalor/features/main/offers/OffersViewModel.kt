/*
 * Loads offer banners through HomeRepo and publishes them as UI models in offersObserver.
 * getOffers collects the repository flow inside viewModelScope, mapping each emitted page banner
 * list. The remaining methods hand off to the repository or the cached-products use case,
 * including stored language and guest flags.
 */
package com.privadex.daltalor.features.main.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.repos.main.HomeRepo
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.main.home.models.mapToPageBannerResponseUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OffersViewModel(
    private val homeRepo: HomeRepo,
    private val cacheProductUseCase: CacheProductUseCase,
    private val getCachedProductsUseCase: GetCachedProductsUseCase
) : BaseViewModel<HomeRepo>(homeRepo) {

    val offersObserver = MutableLiveData<List<PageBannerResponseUIModel>>()
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()

    fun getCachedProducts(): ConcurrentHashMap<Int, CartItemsRemoteResponse> = getCachedProductsUseCase()
    fun addProductToList(listId:Int, productId:Int){
        viewModelScope.launch {
            // The flow is collected only to run the request; emitted values are not used.
            homeRepo.addProductToList(listId, productId)
                .catch { }
                .collect {

                }
        }
    }
    fun getCurrentLanguage(): String = homeRepo.sharedPreference.getString("language")

    var isLoaded = false
    /**
     * showLoading goes to setIsWhiteLoading before the request starts, so a background refresh can
     * pass false.
     */
    fun getOffers(showLoading: Boolean = true) {
        viewModelScope.launch {
            setIsWhiteLoading(showLoading)
            homeRepo.getOffers()
                .catch { }
                .collect { data ->
                    offersObserver.value = data?.pageBannerList?.map {
                        it.mapToPageBannerResponseUIModel()
                    }
                }
        }
    }

    fun getScalesGroups(): List<ScaleGroupsUIModel> = homeRepo.getScalesGroups()

    /**
     * Reads the "IS_GUEST_USER" flag from the repository's shared preferences.
     */
    fun isGuest(): Boolean = homeRepo.sharedPreference.getBoolean("IS_GUEST_USER")

}

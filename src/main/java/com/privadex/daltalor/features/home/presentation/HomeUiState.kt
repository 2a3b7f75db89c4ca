/*
 * Bundles the home screen's loading flags, fetched content, cart count, error text and dialog or
 * sheet visibility into one immutable value, and because it is a data class a new state is made
 * with copy, which keeps every field not named.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData
import com.privadex.daltalor.features.home.presentation.models.OrderTypeData
import com.privadex.daltalor.features.home.presentation.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.presentation.AppVersionUiModel

/**
 * Built with no arguments it gives the starting state: nulls, empty lists and every Boolean false
 * except showDeliveryAddressSheet, which starts true. cartTotalItemsCount and errorMessage default
 * to null rather than zero or empty text, so "not set yet" stays distinct from a real value.
 */
data class HomeUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val appVersionUiModel: AppVersionUiModel? = null,
    val defaultAddress: AddressResponseUiModel? = null,
    val pageBanners: List<PageBannerResponseUIModel> = arrayListOf(),
    val orderTypeData: OrderTypeData? = null,
    val productBeingAddedToList: ProductUIModel? = null,
    val onDemandStoreData: OnDemandStoreData? = null,
    val cartTotalItemsCount: Int? = null,
    val errorMessage: String? = null,
    val showPrivacyPolicyDialog: Boolean = false,
    val listOfViewBanner: List<String> = emptyList(),
    val showDeliveryAddressSheet: Boolean = true,
    val isLoaded: Boolean = false,
    val isCacheLoaded: Boolean = false,
    val isLocationGranted: Boolean = false,
    val isFavouriteProductLoading: Boolean = false,
    val showSurvey: Boolean = false,
    val lastTimeOfOrder: List<String> = emptyList(),
    val isAddressListCalled: Boolean = false
)

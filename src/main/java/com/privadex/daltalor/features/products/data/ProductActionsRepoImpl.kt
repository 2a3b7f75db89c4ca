/*
 * Carries out product actions: cart adds and favorite add or remove go to ProductsApis through
 * ApiClient, which yields the Result, and cart adds take store and city ids from the session. It
 * also keeps three state flows that callers push into after cart or replacement changes, and
 * others read them through read-only views. They start as null or an empty list.
 */
package com.privadex.daltalor.features.products.data

import com.privadex.daltalor.data.models.responses.AddToCartResponse
import com.privadex.daltalor.data.models.responses.AddToFavoritesResponse
import com.privadex.daltalor.data.models.responses.RemoveItemResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.models.ProductPrice
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.repo.ProductActionsRepo
import com.privadex.daltalor.features.products.presentation.models.AddToCartUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import com.daltalor.network.client.ApiClient
import com.daltalor.preferences.session.SessionService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProductActionsRepoImpl(
    private val sessionService: SessionService,
    private val sharedPreferences: SharedPreference,
    private val productsApis: ProductsApis,
) : ProductActionsRepo {

    /**
     * Backing flows that only this class writes, through the onProduct and update methods below.
     */
    private val _totalPricePerItem = MutableStateFlow<ProductPrice?>(null)
    private val _freeDelivery = MutableStateFlow<AddToCartUIModel?>(null)
    private val _allProductsInReplacement = MutableStateFlow<List<ProductUIModel>>(emptyList())

    override val totalPricePerItem: StateFlow<ProductPrice?> =
        _totalPricePerItem.asStateFlow()

    override val freeDelivery: StateFlow<AddToCartUIModel?> =
        _freeDelivery.asStateFlow()

    override val allProductsInReplacement: StateFlow<List<ProductUIModel>> =
        _allProductsInReplacement.asStateFlow()

    override suspend fun addProductToCart(
        productId: Int,
        priceId: Int,
        discountId: Int,
        quantity: Double
    ): Result<AddToCartResponse> {
        // Store and city come from the session at call time, not from the caller.
        return ApiClient {
            productsApis.addToCart(
                productId = productId,
                priceId = priceId,
                discountId = discountId,
                storeId = sessionService.storeId,
                cityId = sessionService.cityId,
                quantity = quantity
            )
        }
    }

    override suspend fun addProductToFavorites(productId: Int): Result<AddToFavoritesResponse> {
        return ApiClient {
            productsApis.addToFavourites(productId = productId)
        }
    }

    /**
     * Works only on the values passed in and makes no network call.
     */
    override fun logAddToCartAnalyticsEvent(
        addToCartRequest: AddToCartRequest,
        addToCartResponse: String?
    ) {
        // Fires only for a first add: quantity exactly 1.0 and response "created". A quantity of
        // 2.0, or an update response, logs nothing, so cartProductQuantity is always 1 here.
        if (addToCartRequest.quantity == 1.0 && addToCartResponse == "created") {
            val addToCart = AnalyticsData.AddToCart(
                id = addToCartRequest.productId,
                title = addToCartRequest.productName,
                price = addToCartRequest.productDiscountsPrice,
                cartProductQuantity = addToCartRequest.quantity.toInt()
            )
            ClientAnalyticsEvents.fireEvents(addToCart)
        }
    }

    override fun onProductCreatedOrUpdated(
        totalProductsData: AddToCartUIModel,
        totalPricePerItem: ProductPrice
    ) {
        // freeDelivery is set before totalPricePerItem, so a collector of both can briefly see the
        // new cart data with the old price.
        _freeDelivery.update { totalProductsData }
        _totalPricePerItem.update { totalPricePerItem }
    }

    override fun onProductDeleted(totalProductsData: AddToCartUIModel) {
        // Only the cart data changes, and totalPricePerItem keeps its last value.
        _freeDelivery.update { totalProductsData }
    }

    override suspend fun removeProductFromFavorites(productId: Int): Result<RemoveItemResponse> {
        return ApiClient {
            productsApis.removeFromFavourites(productId = productId)
        }
    }

    override fun updateProductsInReplacement(allProductsInReplacement: List<ProductUIModel>) {
        // Replaces the whole list rather than merging, so an empty list clears it.
        _allProductsInReplacement.update { allProductsInReplacement }
    }
}

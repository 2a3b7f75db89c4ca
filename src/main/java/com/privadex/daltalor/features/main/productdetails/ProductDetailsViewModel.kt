/*
 * Backs a product details screen: it loads one product through ProductsRepo and publishes the
 * result, along with related and complementary product lists, as single-shot LiveData events that
 * the UI observes. Edits to those two lists never refetch anything; each edit maps over the last
 * posted list and replaces only the entry whose id matches. The favorite, notify-me, order-edit
 * and view-count actions each launch a coroutine in viewModelScope and collect a repository flow,
 * and all but the view count toggle a loading flag around it. The isProductViewed flag is state
 * shared across loads, so the first product load behaves differently from later ones. The guest,
 * notify and cart-disabled checks read shared preferences synchronously.
 */
package com.privadex.daltalor.features.main.productdetails

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse
import com.privadex.daltalor.data.models.responses.NotifyMeResponse
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * The repository is both kept here and handed to BaseViewModel; setIsLoading, setIsWhiteLoading
 * and errorObserver are not declared in this class and are reached through that base.
 */
class ProductDetailsViewModel(
    internal val productsRepo: ProductsRepo,
    private val cacheProductUseCase: CacheProductUseCase,
    private val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase
) : BaseViewModel<ProductsRepo>(productsRepo) {

    /**
     * Each event is private and exposed only through the getters below; the related and
     * complementary events also act as the current list state that later edits read back through
     * value.
     */
    private val productDetailsObserver = SingleLiveEvent<ProductUIModel>()
    private val relatedProductsObserver = SingleLiveEvent<List<ProductUIModel>>()
    private val complementaryProductsObserver = SingleLiveEvent<List<ProductUIModel>>()
    /**
     * Carries the product id and the new quantity after an order edit succeeds.
     */
    private val productAddedToCartObserver = SingleLiveEvent<Pair<Int, Double>>()
    private val outOfStockObserver = SingleLiveEvent<String>()
    private val limitOrderObserver = SingleLiveEvent<String>()
    private val totalCartItemsObserver = SingleLiveEvent<Int>()
    private val emptyProductObserver = SingleLiveEvent<Boolean>()
    /**
     * Typed Any because it receives the raw Throwable from the flows' catch blocks.
     */
    private val showErrorDialogObserver = SingleLiveEvent<Any>()
    private val showNotifiedProductDialogObserver = SingleLiveEvent<Unit>()

    /**
     * Stays false until the first product emission is posted; it is internal, so code outside the
     * class can read or reset it.
     */
    internal var isProductViewed = false

    fun getCurrentLanguage(): String {
        return productsRepo.getCurrentLanguage()
    }

    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        return productsRepo.getScalesGroups()
    }

    fun getProductDetailsObserver(): SingleLiveEvent<ProductUIModel> {
        return productDetailsObserver
    }

    fun getRelatedProductsObserver(): SingleLiveEvent<List<ProductUIModel>> {
        return relatedProductsObserver
    }

    fun getComplementaryProductsObserver(): SingleLiveEvent<List<ProductUIModel>> {
        return complementaryProductsObserver
    }

    fun getProductAddedToCartObserver(): SingleLiveEvent<Pair<Int, Double>> {
        return productAddedToCartObserver
    }

    fun getOutOfStockObserver(): SingleLiveEvent<String> {
        return outOfStockObserver
    }

    fun getLimitOrderObserver(): SingleLiveEvent<String> {
        return limitOrderObserver
    }

    fun getTotalCartItemsObserver(): SingleLiveEvent<Int> {
        return totalCartItemsObserver
    }

    fun getEmptyProductObserver(): SingleLiveEvent<Boolean> {
        return emptyProductObserver
    }

    fun getShowErrorDialogObserver(): SingleLiveEvent<Any> {
        return showErrorDialogObserver
    }

    fun getShowNotifiedProductDialogObserver(): SingleLiveEvent<Unit> {
        return showNotifiedProductDialogObserver
    }

    /**
     * The defaults let a caller cache only the id, and all five values go to the use case
     * unchanged.
     */
    fun cacheProduct(
        productId: Int,
        quantity: Double = 0.0,
        isFavorite: Boolean = false,
        addedToList: Boolean = false,
        orderId: String = ""
    ) {
        cacheProductUseCase.invoke(productId, quantity, isFavorite, addedToList, orderId)
    }

    /**
     * Each emitted product passes through updateProductQuantity before it is posted, and a failing
     * flow is routed to the error dialog event instead of ending the coroutine with an exception.
     */
    fun getProductDetails(productId: Int, orderId: String = "") {
        viewModelScope.launch {
            productsRepo.getProductDetails(productId, orderId)
                .catch { error ->
                    showErrorDialogObserver.postValue(error)
                }
                .collect { product ->
                    val updatedProduct = productsRepo.updateProductQuantity(product)

                    // Example: the first emission finds the flag false and is posted without
                    // saving; every later emission, whether from the same flow or a later call, is
                    // saved through saveTempProduct first.
                    if (isProductViewed) {
                        productsRepo.saveTempProduct(updatedProduct)
                    }

                    isProductViewed = true

                    productDetailsObserver.postValue(updatedProduct)
                }
        }
    }

    /**
     * If no related list has been posted yet, value is null, so the map yields null and null is
     * posted again. postValue applies on the main thread, so value shows the new list only after
     * that happens.
     */
    private fun makeRelatedProductFavorite(isFavorite: Boolean, productId: Int) {
        relatedProductsObserver.postValue(
            relatedProductsObserver.value?.map { currentRelatedProduct ->
                if (currentRelatedProduct.id == productId) {
                    currentRelatedProduct.copy(isFavorite = isFavorite)
                } else {
                    // Non-matching items are copied too, so every element of the posted list is a
                    // new instance.
                    currentRelatedProduct.copy()
                }
            }
        )
    }

    /**
     * Sets loading before the request. The empty catch swallows failures, and the final
     * setIsLoading(false) clears loading once the flow completes, whether or not it emitted.
     */
    fun addRelatedProductToFavorite(productModel: ProductUIModel) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.addProductToFavorites(productModel.id)
                .catch { error -> }
                .collect {
                    setIsLoading(false)
                    // Mutates the caller's model in place, so that object reflects the change even
                    // though the posted list holds copies.
                    productModel.run { productModel.isFavorite = true }
                    makeRelatedProductFavorite(true, productModel.id)
                }
            setIsLoading(false)
        }
    }

    fun removeRelatedProductFromFavorites(productModel: ProductUIModel) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.removeProductFromFavorites(productModel.id)
                .catch { error -> }
                .collect {
                    setIsLoading(false)
                    productModel.run { productModel.isFavorite = false }
                    makeRelatedProductFavorite(false, productModel.id)
                }
            setIsLoading(false)
        }
    }

    /**
     * A purely local change that only flips isList on the matching related item; no repository
     * call is made.
     */
    fun addRelatedProductToList(isList: Boolean, productId: Int) {
        relatedProductsObserver.postValue(
            relatedProductsObserver.value?.map { currentRelatedProduct ->
                if (currentRelatedProduct.id == productId) {
                    currentRelatedProduct.copy(isList = isList)
                } else {
                    currentRelatedProduct.copy()
                }
            }
        )
    }

    /**
     * Example: for id 7 with 2.0, only the item with id 7 is copied with productQuantity 2.0, and
     * the other items keep their quantities.
     */
    fun addRelatedProductToCart(productId: Int, productQuantity: Double) {
        relatedProductsObserver.postValue(
            relatedProductsObserver.value?.map { currentRelatedProduct ->
                if (currentRelatedProduct.id == productId) {
                    currentRelatedProduct.copy(productQuantity = productQuantity)
                } else {
                    currentRelatedProduct.copy()
                }
            }
        )
    }

    /**
     * Same id-matching rewrite as the related list, applied to the complementary event.
     */
    private fun makeComplementaryProductFavorite(isFavorite: Boolean, productId: Int) {
        complementaryProductsObserver.postValue(
            complementaryProductsObserver.value?.map { currentComplimentaryProduct ->
                if (currentComplimentaryProduct.id == productId) {
                    currentComplimentaryProduct.copy(isFavorite = isFavorite)
                } else {
                    currentComplimentaryProduct.copy()
                }
            }
        )
    }

    /**
     * Mirrors the related favorite flow: failures are swallowed, loading is cleared after
     * completion, and the passed model is mutated in place.
     */
    fun addComplementaryProductToFavorite(productModel: ProductUIModel) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.addProductToFavorites(productModel.id)
                .catch { error -> }
                .collect {
                    setIsLoading(false)
                    productModel.run { productModel.isFavorite = true }
                    makeComplementaryProductFavorite(true, productModel.id)
                }
            setIsLoading(false)
        }
    }

    /**
     * Mirrors the related removal flow, setting isFavorite false on both the passed model and the
     * list entry.
     */
    fun removeComplementaryProductFromFavorites(productModel: ProductUIModel) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.removeProductFromFavorites(productModel.id)
                .catch { error -> }
                .collect {
                    setIsLoading(false)
                    productModel.run { productModel.isFavorite = false }
                    makeComplementaryProductFavorite(false, productModel.id)
                }
            setIsLoading(false)
        }
    }

    /**
     * A local-only toggle of isList on the matching complementary item.
     */
    fun addComplementaryProductToList(isList: Boolean, productId: Int) {
        complementaryProductsObserver.postValue(
            complementaryProductsObserver.value?.map { currentGoldProduct ->
                if (currentGoldProduct.id == productId) {
                    currentGoldProduct.copy(isList = isList)
                } else {
                    currentGoldProduct.copy()
                }
            }
        )
    }

    /**
     * A local-only quantity update on the matching complementary item.
     */
    fun addComplementaryProductToCart(productId: Int, productQuantity: Double) {
        complementaryProductsObserver.postValue(
            complementaryProductsObserver.value?.map { currentComplimentaryProduct ->
                if (currentComplimentaryProduct.id == productId) {
                    currentComplimentaryProduct.copy(productQuantity = productQuantity)
                } else {
                    currentComplimentaryProduct.copy()
                }
            }
        )
    }

    /**
     * Uses the white loading flag. A failure posts the Throwable to the error dialog event, and a
     * response whose status is false posts its message to errorObserver.
     */
    fun notifyMe(productId: Long) {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            productsRepo.notifyMe(productId)
                .catch {
                    setIsWhiteLoading(false)
                    showErrorDialogObserver.postValue(it)
                }
                .collect {
                    setIsWhiteLoading(false)
                    // If the emission is not a NotifyMeResponse, response is null and
                    // response?.status is null rather than false, so the success dialog is still
                    // shown.
                    val response = it as? NotifyMeResponse
                    if (response?.status == false)
                        errorObserver.postValue(response.message)
                    else
                        showNotifiedProductDialogObserver.postValue(Unit)
                }
        }
    }

    /**
     * Reads the guest flag straight from shared preferences on each call.
     */
    fun isGuest(): Boolean {
        return productsRepo.sharedPreference.getBoolean("IS_GUEST_USER")
    }

    /**
     * The repository takes its arguments in a different order from this method: productId,
     * productDiscountsId, originPricesId, orderId, quantity, callMe. Failures are swallowed, and
     * loading is cleared after completion in every case.
     */
    fun editOrderProducts(
        orderId: String,
        quantity: Double,
        productId: Int,
        productDiscountsId: Int,
        originPricesId: Int,
        callMe: Boolean,
        isList: Boolean,
        isFavorite: Boolean
    ) {
        viewModelScope.launch {
            setIsLoading(true)
            updateOrderProductQuantityUseCase
                .orderDetailsRepo.editOrderProductsQuantity(
                    productId,
                    productDiscountsId,
                    originPricesId,
                    orderId,
                    quantity,
                    callMe
                )
                .catch { error -> }
                .collect {
                    // isList is passed in the addedToList position of cacheProduct, so the local
                    // cache matches the edited order line before the UI is told.
                    cacheProduct(productId, quantity, isFavorite, isList, orderId)
                    productAddedToCartObserver.postValue(Pair(productId, quantity))
                    setIsLoading(false)
                }

            setIsLoading(false)
        }
    }

    /**
     * Fire-and-forget: the emissions and errors are both discarded, and no loading state is shown.
     */
    fun productViewCount(productId: Int) {
        viewModelScope.launch {
            productsRepo.productViewCount(productId)
                .catch { error -> }
                .collect { }
        }
    }

    /**
     * Reads the notify flag straight from shared preferences on each call.
     */
    fun isNotifyMe(): Boolean {
        return productsRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")
    }

    /**
     * Parses the stored JSON again on every call rather than caching the result.
     */
    fun isCartDisabled(): Boolean {
        // The remote app configuration is cached as JSON in shared preferences
        val appConfigModel: AppConfigRemoteResponse = Gson().fromJson(
            productsRepo.sharedPreference.getString("CONFIG_DATA"),
            AppConfigRemoteResponse::class.java
        )
        // Comparing with true makes a null addToCartDisabled count as false, so the cart stays
        // enabled unless the config sets the field to true.
        return appConfigModel.addToCartDisabled == true
    }
}

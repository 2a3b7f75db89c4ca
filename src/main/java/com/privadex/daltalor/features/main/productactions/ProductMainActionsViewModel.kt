/*
 * Carries out a screen's product actions: adding to the cart, editing an order's quantities,
 * toggling favorites and adding to lists. It collects repository flows inside viewModelScope and
 * reports each outcome through one-shot SingleLiveEvent observers. The cart and order paths read
 * the action string in the response: a limit or failure action posts a message to
 * errorMessagesObserver and stops, while an accepted action posts the new quantity and then
 * records the product through cacheProduct. The cart, order and favorite requests set loading
 * while they run, and guests asked to change favorites get openLoginScreenObserver instead.
 */
package com.privadex.daltalor.features.main.productactions

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.main.categoryproducts.models.AddToCartUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToAddToCartUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The repository is passed to BaseViewModel and also kept here, because the request methods and
 * the guest and notify checks call it directly.
 */
class ProductMainActionsViewModel(
    private val productsRepo: ProductsRepo,
    private val cacheProductUseCase: CacheProductUseCase,
    private val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase
) :
    BaseViewModel<ProductsRepo>(productsRepo) {


    /**
     * Holds the product id and its cart quantity for a plain product. A quantity of 0.0 means the
     * server removed the product.
     */
    val addToCartUIModelObserver = SingleLiveEvent<Pair<Int, Double>>()
    val outOfStockObserver = SingleLiveEvent<String>()
    val totalCartItemsObserver = SingleLiveEvent<Int>()

    val favoriteObserver = SingleLiveEvent<Pair<Boolean, Int>>()
    val notFavoriteObserver = SingleLiveEvent<Pair<Boolean, Int>>()
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()
    val limitOrderObserver = SingleLiveEvent<String>()
    /**
     * Has the same shape as addToCartUIModelObserver but fires only when AddToCartType is
     * ADD_RELATED_PRODUCT.
     */
    val addRelatedProductToCartObserver = SingleLiveEvent<Pair<Int, Double>>()
    /**
     * Has the same shape but fires only when AddToCartType is ADD_COMPLEMENTARY_PRODUCT.
     */
    val addComplementaryProductToCartObserver = SingleLiveEvent<Pair<Int, Double>>()
    /**
     * Holds the product id and the server's totalPricePerItem as text, sent after a successful
     * add.
     */
    val totalPricePerItemObserver = SingleLiveEvent<Pair<Int, String>>()
    val freeDeliveryObserver = SingleLiveEvent<AddToCartUIModel>()
    val emptyProductObserver = SingleLiveEvent<Boolean>()
    /**
     * The first value is a string resource id. The second is its format argument, which is empty
     * unless the message needs one, as with the cart maximum quantity.
     */
    val errorMessagesObserver = SingleLiveEvent<Pair<Int, String>>()
   val loading = SingleLiveEvent<Boolean>()

     fun addProductToCart(addToCartParameter: AddToCartParameter) {
        // Drops a new add while a request is running. It reads value directly, so it sees the true
        // that onStart sets on the main thread.
        if(loading.value == true) return
        viewModelScope.launch {
            productsRepo.addProductToCart(addToCartParameter.productId,addToCartParameter.priceId,addToCartParameter.discountId,addToCartParameter.quantity)
                .onStart {
                    loading.value = true
                }
                .catch { ex ->
                    Timber.d(ex.message + " + " + ex.localizedMessage)
                }
                .collect {

                    // The cart count is updated before the action is checked, so even a rejected
                    // add refreshes it. A count of 0 also raises emptyProductObserver.
                    it?.totalItem?.let {
                        totalCartItemsObserver.value = it
                        if (it == 0) {
                            emptyProductObserver.value = true
                        }
                    }
                    // When the response or its successAddToCart is null, the action is null and
                    // falls to else, so nothing past this point is posted.
                    when (it?.successAddToCart?.action) {
                        "cart_limited_products_quantity" ->{
                            // Sends the cart's maximum product quantity as text to fill the
                            // message.
                            errorMessagesObserver.value = Pair(R.string.cart_limited_price, it.successAddToCart.cartMaximumProductsQuantity.toString())
                            return@collect}
                        "not_updated" -> {
                            errorMessagesObserver.value = Pair(R.string.error_try_again, "")
                            return@collect
                        }
                        "out_of_stock" -> {
                            errorMessagesObserver.value = Pair(R.string.product_out_of_stock, "")
                            return@collect
                        }
                        "category_limit_reached" -> {
                        errorMessagesObserver.value = Pair(R.string.category_quantity_limit_reached, "")
                            return@collect
                        }
                        "product_limited_quantity" -> {
                        errorMessagesObserver.value = Pair(R.string.product_limited_quantity, "")
                            return@collect
                        }
                        "limited_quantity" -> {
                        errorMessagesObserver.value = Pair(R.string.limited_quantity, "")
                            return@collect
                        }
                        "deleted" -> {
                            // For a removal, the free-delivery model is refreshed from the
                            // response and 0.0 is posted to the observer matching the add type.
                            // The cache is then given the quantity from the parameter, not 0.0.
                            freeDeliveryObserver.value = mapToAddToCartUIModel(it)
                            // A removed product is reported with a zero quantity
                            when(addToCartParameter.addToCart) {
                                AddToCartType.addToCartType.ADD_PRODUCT -> {
                                    addToCartUIModelObserver.value = Pair(addToCartParameter.productId, 0.0)
                                }
                                AddToCartType.addToCartType.ADD_RELATED_PRODUCT -> {
                                    addRelatedProductToCartObserver.value = Pair(addToCartParameter.productId, 0.0)
                                }
                                AddToCartType.addToCartType.ADD_COMPLEMENTARY_PRODUCT-> {
                                    addComplementaryProductToCartObserver.value = Pair(addToCartParameter.productId, 0.0)
                                }
                            }
                            cacheProduct(addToCartParameter.productId,addToCartParameter.quantity,addToCartParameter.isFavorite,addToCartParameter.isList)
                            return@collect
                        }
                        "updated", "created" -> {
                        }
                        else -> return@collect
                    }
                    // Only "updated" and "created" reach this point. The requested quantity goes
                    // to the one observer that matches addToCart.
                    when(addToCartParameter.addToCart) {
                        AddToCartType.addToCartType.ADD_PRODUCT -> {
                            addToCartUIModelObserver.value = Pair(addToCartParameter.productId, addToCartParameter.quantity)
                        }
                        AddToCartType.addToCartType.ADD_RELATED_PRODUCT -> {
                            addRelatedProductToCartObserver.value = Pair(addToCartParameter.productId, addToCartParameter.quantity)
                        }
                        AddToCartType.addToCartType.ADD_COMPLEMENTARY_PRODUCT-> {
                            addComplementaryProductToCartObserver.value = Pair(addToCartParameter.productId, addToCartParameter.quantity)
                        }
                    }
                    // The analytics event fires only for a newly created line with a quantity of
                    // exactly 1.0. Raising 1.0 to 2.0 gives no event, and toInt turns 1.0 into 1.
                    if(addToCartParameter.quantity == 1.0 && it.successAddToCart.action == "created"){
                        ClientAnalyticsEvents().fireEvents(AnalyticsData.AddToCart(addToCartParameter.productId,addToCartParameter.productName,addToCartParameter.productDiscountsPrice,addToCartParameter.quantity.toInt()))
                    }

                    // The free-delivery model and the per-item total both come from the same
                    // response. They are sent after the quantity observers.
                    freeDeliveryObserver.value = mapToAddToCartUIModel(it)
                    totalPricePerItemObserver.value = Pair(addToCartParameter.productId, it.successAddToCart.totalPricePerItem.toString())

                    // The product is recorded after the UI events, with the favorite and list
                    // flags taken from the parameter.
                    cacheProduct(addToCartParameter.productId,addToCartParameter.quantity,addToCartParameter.isFavorite,addToCartParameter.isList)
                }

            // Runs once the flow completes, whether it succeeded, was rejected or failed.
            loading.postValue(false)
        }
    }



     /**
      * isAdd is passed on to cacheProduct as addedToList. The quantity is passed only so the cache
      * keeps the current cart quantity.
      */
     fun addProductToFavorite(productId: Int , cartProductQuantity:Double,isAdd:Boolean) {
        if (isGuest())
            openLoginScreenObserver.value = true
        else {
            viewModelScope.launch {
                loading.postValue(true)
                productsRepo.addProductToFavorites(productId)
                    .catch { ex ->
                    }.collect {

                        // Sends the server's created flag with the product id, then caches the
                        // product as a favorite.
                        favoriteObserver.value = Pair(it?.created!!, productId)
                        cacheProduct(productId,cartProductQuantity,true,isAdd)
                    }
                loading.postValue(false)
            }
        }
    }

     /**
      * Sets no loading state and posts no event. The response and any error are both dropped.
      */
     fun addProductToList(listId: Int, productId: Int) {
        viewModelScope.launch {
            productsRepo.addProductToList(listId, productId)
                .catch { ex ->
                }.collect {
                }

        }
    }

    /**
     * Forwards straight to the use case. Callers outside order editing leave out orderId, and some
     * also leave out quantity, which then defaults to 0.0.
     */
    fun cacheProduct(productId:Int, quantity:Double = 0.0 , isFavorite:Boolean , addedToList:Boolean,orderId:String = "") {
        cacheProductUseCase.invoke(productId,quantity,isFavorite,addedToList,orderId)
    }

     /**
      * Mirrors addProductToFavorite, but reads the deleted flag and caches with isFavorite set to
      * false.
      */
     fun removeProductFromFavorites(productId: Int , cartProductQuantity:Double,isAdd:Boolean) {
        if (isGuest())
            openLoginScreenObserver.value = true
        else {
            viewModelScope.launch {
                loading.postValue(true)
                productsRepo.removeProductFromFavorites(productId)
                    .catch { ex ->
                    }
                    .collect {
                       // Sends the server's deleted flag with the product id, then caches the
                       // product as no longer a favorite.
                       notFavoriteObserver.value = Pair(it?.deleted!!, productId)
                       cacheProduct(productId,cartProductQuantity,false,isAdd)
                    }
               loading.postValue(false)
            }
        }
    }
    /**
     * Calls the repository exposed by the use case. It passes discountId before originPricesId,
     * which is the reverse of this method's parameter order.
     */
    fun editOrderProducts(orderId:String,quantity:Double,productId:Int,originPricesId:Int,discountId:Int,isFavorite:Boolean,isList:Boolean,callMe:Boolean) {
        viewModelScope.launch {
            loading.postValue(true)
            updateOrderProductQuantityUseCase.orderDetailsRepo.editOrderProductsQuantity(productId,discountId,originPricesId,orderId,quantity,callMe)
                .catch {

                }.collect {
                    // Handles the same failure actions as addProductToCart but treats "deleted" as
                    // a success. It therefore posts the given quantity instead of 0.0, and it
                    // skips the free-delivery, price and analytics updates.
                    when (it?.successAddToCart?.action) {
                        "not_updated" -> {
                            errorMessagesObserver.value = Pair(R.string.error_try_again, "")
                            return@collect
                        }
                        "out_of_stock" -> {
                            errorMessagesObserver.value = Pair(R.string.product_out_of_stock, "")
                            return@collect
                        }
                        "cart_limited_products_quantity" -> {
                            errorMessagesObserver.value = Pair(R.string.cart_limited_price, it.successAddToCart.cartMaximumProductsQuantity.toString())
                            return@collect}
                        "category_limit_reached" -> {
                            errorMessagesObserver.value = Pair(R.string.category_quantity_limit_reached, "")
                            return@collect
                        }
                        "product_limited_quantity" -> {
                            errorMessagesObserver.value = Pair(R.string.product_limited_quantity, "")
                            return@collect
                        }
                        "limited_quantity" -> {
                            errorMessagesObserver.value = Pair(R.string.limited_quantity, "")
                            return@collect
                        }
                        "updated","deleted","created" -> {
                        }
                        else -> return@collect
                    }
                    addToCartUIModelObserver.value = Pair(productId,quantity)
                    // Unlike the cart path, this passes orderId, so the cached entry is tied to
                    // the edited order.
                    cacheProduct(productId,quantity,isFavorite,isList,orderId)
                }
            // Clears loading after the flow ends, including when catch swallowed an error.
            loading.postValue(false)
        }
    }


    /**
     * Reads a stored boolean flag. The favorite methods use it to send guests to login.
     */
    fun isGuest(): Boolean {
        return productsRepo.sharedPreference.getBoolean("IS_GUEST_USER")
    }
    /**
     * Reads a separate stored flag in the same way. Nothing in this class calls it.
     */
    fun isNotifyMe(): Boolean {
        return productsRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")
    }

}

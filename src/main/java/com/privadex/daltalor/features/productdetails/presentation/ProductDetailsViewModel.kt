/*
 * A product details view model that turns screen actions into backend calls and reports the
 * results through MVI state, one-off side effects and SingleLiveEvent observers. Each call is an
 * apiCall chain: onStart sets loading, onSuccess updates state and the local product cache, and
 * onError sends a not-logged-in error to login and other errors to handleError. The cart item
 * count is collected into state from construction onward. Favourite changes to related or
 * complementary products are applied by rebuilding the list held in their observer.
 */
package com.privadex.daltalor.features.productdetails.presentation

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.extensions.replaceFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductDetailsViewModel(
    val productsRepo: ProductsRepo,
    val cacheProductUseCase: CacheProductUseCase,
    val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    val getOrderTypeUseCase: IGetOrderTypeUseCase,
    val addProductToCartUseCase: IAddProductToCartUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    val cartRepo: CartRepo,
) : MviViewModel<ProductDetailsUiState, ProductDetailsUiAction, ProductDetailsUiEffect>(
    initialState = ProductDetailsUiState()
) {

    var isProductViewed = false

    val productDetailsObserver = SingleLiveEvent<ProductUIModel>()
    /**
     * The related and complementary lists are also read back from these observers, so their
     * favourite flags can be patched by id without reloading the details.
     */
    val relatedProductsObserver = SingleLiveEvent<List<ProductUIModel>>()
    val complementaryProductsObserver = SingleLiveEvent<List<ProductUIModel>>()
    val productAddedToCartObserver = SingleLiveEvent<Pair<Int, Double>>()
    val outOfStockObserver = SingleLiveEvent<String>()
    val limitOrderObserver = SingleLiveEvent<String>()
    val emptyProductObserver = SingleLiveEvent<Boolean>()
    val showErrorDialogObserver = SingleLiveEvent<Any>()
    val showNotifiedProductDialogObserver = SingleLiveEvent<Unit>()

    init {
        // Launched in viewModelScope, so the collection ends when the view model is cleared.
        viewModelScope.subscribeCartState()
    }

    // Keeps the UI state in sync with the cart for the lifetime of the view model
    private fun CoroutineScope.subscribeCartState() = launch {
        // Each emitted count replaces totalCartItems; the latest emission wins.
        cartRepo.getCartTotalItemsCount().collect { count ->
            updateState { copy(totalCartItems = count) }
        }
    }

    override fun handleActions(action: ProductDetailsUiAction) {
        when (action) {
            is ProductDetailsUiAction.AddProductToCart -> apiCall {
                    addProductToCartUseCase(action.addToCartRequest)
            }.onStart {
                    setLoading(true)
            }.onSuccess { response ->
                    // The product is cached only after the server accepts the add, with the
                    // favourite and list flags the request carries.
                    cacheProduct(
                        productId = action.addToCartRequest.productId,
                        quantity = action.addToCartRequest.quantity,
                        wishlist = action.addToCartRequest.isFavorite,
                        isAddedToList = action.addToCartRequest.isList
                    )
                    // The state keeps the triggering action next to the response, so the screen
                    // can tell which request produced it.
                    updateState {
                        copy(
                            addToCartResponse = response,
                            action = action,
                        )
                    }
                    // Loading is cleared only after the response handler runs, so the indicator
                    // stays up while it works.
                    handleAddProductToCartResponse(response, action.addToCartRequest)
                    setLoading(false)
            }.onError {
                    setLoading(false)
                    // This exception carries a string resource id and format args, which are
                    // forwarded so the screen can build the message; any other error goes to the
                    // generic handler.
                    if (it is AddProductToCartException)
                        sendSideEffect { ProductDetailsUiEffect.AddProductFailed(it.resId, it.args) }
                    else
                        handleError(it)
            }.execute()

            is ProductDetailsUiAction.AddProductToFavorite -> apiCall {
                    favouriteProductUseCase(action.id, action.cartProductQuantity, action.isAddedToList)
            }.onStart {
                    setLoading(true)
            }.onSuccess {
                    updateState {
                        copy(
                            action = action,
                        )
                    }
                    // The product is cached with wishlist true only after the server accepts the
                    // favourite.
                    cacheProduct(
                        productId = action.id,
                        quantity = action.cartProductQuantity,
                        wishlist = true,
                        isAddedToList = action.isAddedToList
                    )
                    favouriteProductUpdate(this, action.id)
            }.onError {
                    setLoading(false)
                    // A not-logged-in failure opens login instead of showing an error.
                    if (it is UserNotLoggedInException) {
                        navigateToLoginScreen()
                    } else handleError(it)
            }.execute()

            is ProductDetailsUiAction.RemoveProductFromFavorites -> apiCall {
                    unFavouriteProductUseCase(action.id, action.cartProductQuantity, action.isAddedToList)
            }.onStart {
                    setLoading(true)
            }.onSuccess {
                    updateState {
                        copy(
                            action = action,
                        )
                    }
                    // This mirrors the favourite branch but caches wishlist false.
                    cacheProduct(
                        productId = action.id,
                        quantity = action.cartProductQuantity,
                        wishlist = false,
                        isAddedToList = action.isAddedToList
                    )
                    onProductUnFavourited(action.id)
            }.onError {
                    setLoading(false)
                    if (it is UserNotLoggedInException) {
                        navigateToLoginScreen()
                    } else handleError(it)
            }.execute()
        }
    }

    fun navigateToLoginScreen() {
        // The login effect carries one of two keys, chosen by productsRepo.isNotifyMe().
        val screen = if (productsRepo.isNotifyMe())
            ProductDetailsUiEffect.NavigateToLoginScreen("open_access_location")
        else
            ProductDetailsUiEffect.NavigateToLoginScreen("open_login")
        sendSideEffect { screen }
    }

    /**
     * Maps wishlist to isFavorite and isAddedToList to addToList. No caller in this class passes
     * orderId, so the default is used.
     */
    fun cacheProduct(productId: Int, quantity: Double, wishlist: Boolean, isAddedToList: Boolean, orderId: String = "") {
        cacheProductUseCase(
            productId = productId,
            quantity = quantity,
            isFavorite = wishlist,
            addToList = isAddedToList,
            orderId = orderId,
        )
    }

    /**
     * shouldCache and shouldNotify are not part of the request; they only reach the response
     * handler together with the product, quantity and order id.
     */
    fun editOrderProducts(
        quantity: Double,
        productId: Int,
        orderPosition: Int,
        orderedQuantity: Int,
        orderId: String,
        isNew: Boolean,
        shouldCache: Boolean,
        shouldNotify: Boolean,
    ) {
        apiCall {
                // The arguments go in a different order from this method's parameters: orderId
                // first, and orderedQuantity before orderPosition.
                requestEditOrderProducts(
                    orderId,
                    quantity,
                    productId,
                    orderedQuantity,
                    orderPosition,
                    isNew
                )
        }.onStart {
                setLoading(true)
        }.onSuccess {
                handleEditOrderProductsResponse(
                    it,
                    productId,
                    quantity,
                    shouldNotify,
                    shouldCache,
                    orderId,
                )
        }.execute()
    }

    /**
     * A retry calls this method again, which builds a new chain and returns a new Job rather than
     * reusing the first.
     */
    fun productViewCount(productId: Int): Job? = apiCall {
            productsRepo.productViewCount(productId)
    }.onRetry {
            productViewCount(productId)
    }.execute()

    fun addComplementaryProductToFavorite(productModel: ProductUIModel, isCart: Boolean = false, isOutsource: Boolean = false) = apiCall {
            // The product's current cart quantity and list flag are sent along with its id.
            favouriteProductUseCase(productModel.id, productModel.cartProductQuantity, productModel.isAddedToList)
    }.onStart { setLoading(true)
    }.onSuccess {
            // The complementary list is patched before caching, so the heart updates even though
            // the details are not reloaded.
            makeComplementaryProductFavorite(true, productModel.id)
            cacheProduct(
                productId = productModel.id,
                quantity = productModel.cartProductQuantity,
                wishlist = true,
                isAddedToList = productModel.isAddedToList
            )
            setLoading(false)
    }.onError {
            setLoading(false)
            if (it is UserNotLoggedInException)
                navigateToLoginScreen()
            else handleError(it)
    }.execute()

    fun removeComplementaryProductFromFavorites(productModel: ProductUIModel) = apiCall {
            // On success the whole model, not just its id, is passed to the removal handler.
            unFavouriteProductUseCase(productModel.id, productModel.cartProductQuantity, productModel.isAddedToList)
    }.onStart { setLoading(true)
    }.onSuccess {
            onComplementaryProductRemoved(productModel)
    }.onError {
            setLoading(false)
            if (it is UserNotLoggedInException)
                navigateToLoginScreen()
            else handleError(it)
    }.execute()

    fun addRelatedProductToFavorite(productModel: ProductUIModel) = apiCall {
            // Unlike the other favourite calls, this one goes through
            // requestFavouriteRelatedProduct instead of calling the use case directly.
            requestFavouriteRelatedProduct(productModel)
    }.onStart { setLoading(true)
    }.onSuccess {
            handleRelatedProductFavorite(productModel)
    }.onError {
            setLoading(false)
            if (it is UserNotLoggedInException)
                navigateToLoginScreen()
            else handleError(it)
    }.execute()

    fun removeRelatedProductFromFavorites(productModel: ProductUIModel) = apiCall {
            // This mirrors the complementary removal, but on success onRelatedProductRemoved is
            // called.
            unFavouriteProductUseCase(productModel.id, productModel.cartProductQuantity, productModel.isAddedToList)
    }.onStart { setLoading(true)
    }.onSuccess {
            onRelatedProductRemoved(productModel)
    }.onError {
            setLoading(false)
            if (it is UserNotLoggedInException)
                navigateToLoginScreen()
            else handleError(it)
    }.execute()

    // Loads the details again whenever the order type changes; see collectProductDetails.
    fun getProductDetails(productId: Int, orderId: String) = ProductDetailsRetry(this, productId, orderId).invoke()

    fun notifyMe(productId: Int) = apiCall {
            // The repository takes the id as a Long, so the Int is widened here.
            productsRepo.notifyMe(productId.toLong())
    }.onStart { setLoading(true)
    }.onSuccess {
            // The view model and the response are both passed to the handler.
            handleNotifyMeResponse(this, it)
    }.execute()

    fun makeComplementaryProductFavorite(isFavourite: Boolean, productId: Int) {
        // If no list has been posted yet, the value stays null. Otherwise the item with this id is
        // rebuilt with the new isFavorite and the list is assigned back, so observers receive it
        // again. For example, with ids [5, 7] and productId 7, only the item with id 7 changes.
        complementaryProductsObserver.value = complementaryProductsObserver.value
            ?.replaceFirst({ it.id == productId }) { it.copy(isFavorite = isFavourite) }
    }

    fun makeRelatedProductFavorite(isFavourite: Boolean, productId: Int) {
        // This is the same id-based patch applied to the related list, and a null value is left
        // unchanged.
        relatedProductsObserver.value = relatedProductsObserver.value
            ?.replaceFirst({ it.id == productId }) { it.copy(isFavorite = isFavourite) }
    }

}

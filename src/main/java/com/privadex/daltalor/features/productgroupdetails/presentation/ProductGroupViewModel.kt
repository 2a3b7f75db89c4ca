/*
 * Drives a product-group screen: it loads sub-categories and paged product lists, keeps the shown
 * list in step with cart, list and favourite changes, and turns cart and favourite actions into
 * side effects. Product loading starts in init, which reloads page one whenever the order type
 * changes. Later pages come from direct getProductsList calls that advance pageNumber. A
 * generation counter shared by init and getProductsList drops responses from superseded loads.
 * Product and sub-category results go out through LiveData observers, while only the cart item
 * count goes into the MVI state.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.productgroupdetails.data.ProductGroupRepo
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import com.privadex.daltalor.features.products.presentation.models.mapToProductsUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.extensions.replaceFirst
import com.daltalor.shared.models.NetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ProductGroupViewModel(
    val productGroupRepo: ProductGroupRepo,
    val getOrderTypeUseCase: IGetOrderTypeUseCase,
    val cacheProductUseCase: CacheProductUseCase,
    val addProductToCartUseCase: IAddProductToCartUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    private val cartRepo: CartRepo,
) : MviViewModel<ProductGroupUiState, ProductGroupUiAction, ProductGroupUiEffect>(ProductGroupUiState()) {

    /**
     * Next page to request. It is reset to 1 on a reset load and incremented after each accepted
     * response, so a reset load of page 1 leaves it at 2.
     */
    private var pageNumber: Int = 1
    private var orderType: OrderType = OrderType.SCHEDULED
    /**
     * Set true after the first accepted product response and never cleared here.
     */
    var isProductsListLoaded: Boolean = false
    var isSubCategoriesListLoaded: Boolean = false


    /**
     * Sub-categories from the last successful getSubCategories call; holds null when the response
     * had no sub-category list.
     */
    val productGroupSubCategoriesObserver: SingleLiveEvent<List<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>> =
        SingleLiveEvent()

    var isGridView: Boolean = true

    /**
     * Products currently shown. Reset loads replace it, later pages append to it, and cart, list
     * and favourite updates rewrite the matching items.
     */
    val productsListObserver: SingleLiveEvent<List<ProductUIModel>> = SingleLiveEvent()

    var scrolledNum: Int = 0
    /**
     * Total item count reported by the latest accepted reset load.
     */
    val totalCountsObserver: MutableLiveData<Int> = MutableLiveData()
    /**
     * True when a reset load returned an explicitly empty product list.
     */
    val emptyProductObserver = SingleLiveEvent<Boolean>()
    val onApiRetryObserver = SingleLiveEvent<Unit>()

    /**
     * Collector launched by init; it is cancelled before each new init call starts its own.
     */
    private var getProductsJob: Job? = null
    /**
     * Incremented by each init call. getProductsList captures it when it builds a request and
     * ignores the response if the value has changed by the time the response arrives.
     */
    private var productsRequestGeneration: Int = 0

    /**
     * This keeps totalCartItems in state in step with the cart for as long as viewModelScope
     * lives.
     */
    init {
        viewModelScope.launch {
            cartRepo.getCartTotalItemsCount().collect { numberOfItemsInCart ->
                updateState { copy(totalCartItems = numberOfItemsInCart) }
            }
        }
    }

    /**
     * Shows the loader here; onSubCategoriesFetched hides it on success.
     */
    fun getSubCategories(productGroupId: Int) {
        setLoading(true)
        apiCall { fetchSubCategories(productGroupId) }
            .onSuccess { onSubCategoriesFetched(it) }
            .execute()
    }

    /**
     * Builds the query for one page and requests it. With resetPageNumber the result replaces the
     * list and refreshes the empty flag and total count; otherwise it is appended to the current
     * list.
     */
    fun getProductsList(
        productGroupId: Int,
        resetPageNumber: Boolean = false,
        onlyOnDemand: Boolean = false,
        subCategoryId: String,
        isDiscount: Boolean,
        sort: String,
        selectedBrandsList: List<Int>,
        showFullLoading: Boolean = false,
        fromPrice: String,
        toPrice: String
    ) {
        if (resetPageNumber) {
            pageNumber = 1
        }
        val queryFields = HashMap<String, Any>()
        // City and store are read from the session service each time a request is built.
        queryFields["city_id"] = productGroupRepo.sessionService.cityId
        queryFields["store_id"] = productGroupRepo.sessionService.storeId
        queryFields["is_discount"] = isDiscount
        // Fixed page size of 100 items.
        queryFields["limit"] = 100
        queryFields["sort"] = sort
        queryFields["page"] = pageNumber
        queryFields["from_price"] = fromPrice
        queryFields["to_price"] = toPrice
        queryFields["only_on_demand"] = onlyOnDemand
        // An empty subCategoryId means no sub-category filter, so the key is left out.
        if (subCategoryId.isNotEmpty()) {
            queryFields["sub_category_id"] = subCategoryId
        }
        if (selectedBrandsList.isNotEmpty()) {
            // Each brand becomes an indexed key; for example, brands [7, 9] give brand_id[0]=7 and
            // brand_id[1]=9.
            selectedBrandsList.forEachIndexed { index, brand ->
                queryFields["brand_id[$index]"] = brand
            }
        }
        // Captured before the request, so an init call made while it is in flight makes this
        // response stale.
        val requestGeneration = productsRequestGeneration
        apiCall { productGroupRepo.getProductsList(productGroupId, queryFields) }
            .onStart { if (showFullLoading) setLoading(true) }
            .onSuccess { response ->
                if (requestGeneration != productsRequestGeneration) return@onSuccess

                val products = response.mapToProductsUIModel().products?.data
                // Advanced only for responses that pass the generation check.
                pageNumber++

                productsListObserver.apply {
                    if (resetPageNumber) {
                        // The empty flag is set only by reset loads; null data counts as not
                        // empty.
                        emptyProductObserver.postValue(response.products?.data?.isEmpty() == true)
                        postValue(products.orEmpty())
                        totalCountsObserver.postValue(response.mapToProductsUIModel().products?.totalItems)
                    } else if (products != null) {
                        // Appends to the current list value, so a list must already be set, which
                        // a reset load does.
                        postValue(value?.toMutableList()?.apply { addAll(products) }!!)
                    }
                }
                isProductsListLoaded = true
                // The loader is cleared here only on success.
                if (showFullLoading) setLoading(false)
            }
            .execute()
    }

    /**
     * Updates only the shown list and makes no request. The matching item gets the new quantity,
     * and every other item is copied unchanged. Because it assigns value directly, it must run on
     * the main thread.
     */
    fun addProductToCart(productId: Int, quantity: Double) {
        productsListObserver.apply {
            value = value?.map { productItem ->
                if (productItem.id == productId) {
                    productItem.copy(
                        cartProductQuantity = quantity
                    )
                } else {
                    productItem.copy()
                }
            }
        }
    }

    /**
     * Sets isAddedToList on the matching item to isDelete exactly as given, and copies all other
     * items unchanged.
     */
    fun addProductToList(productId: Int, isDelete: Boolean) {
        productsListObserver.apply {
            value = value?.map { productItem ->
                if (productItem.id == productId) {
                    productItem.copy(
                        isAddedToList = isDelete
                    )
                } else {
                    productItem.copy()
                }
            }
        }
    }

    /**
     * Parses the JSON stored under "scales_group" with Gson; an empty stored string gives an empty
     * list.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val scalesGroupJson = productGroupRepo.sharedPreferences.getString("scales_group")
        return if (scalesGroupJson.isEmpty()) listOf()
        else Gson().fromJson(scalesGroupJson, object : TypeToken<List<ScaleGroupsUIModel>>() {}.type)
    }

    override fun handleActions(action: ProductGroupUiAction) {
        when (action) {
            is ProductGroupUiAction.AddProductToCart -> {
                val product = action.addToCartRequest
                apiCall { addProductToCartUseCase(product) }
                    .onStart { setLoading(true) }
                    .onError { throwable ->
                        setLoading(false)
                        // AddProductToCartException carries a string resource and arguments for
                        // the failure message. Every other error goes to the shared handler.
                        when (throwable) {
                            is AddProductToCartException -> {
                                sendSideEffect {
                                    ProductGroupUiEffect.AddProductFailed(
                                        throwable.resId,
                                        throwable.args
                                    )
                                }
                            }

                            else -> {
                                handleError(throwable)
                            }
                        }
                    }
                    .onSuccess {
                        setLoading(false)
                        // The success effect is sent only for ADD_PRODUCT. Other add types just
                        // hide the loader.
                        if (product.addToCartType == AddToCartType.ADD_PRODUCT) {
                            sendSideEffect {
                                ProductGroupUiEffect.ProductAddedToCart(product.productId, product.quantity)
                            }
                        }
                    }.execute()
            }

            is ProductGroupUiAction.AddProductToFavorite -> {
                val productId = action.id
                // Sends the product's current cart quantity and list flag along with its id.
                apiCall{favouriteProductUseCase.invoke(productId,action.cartProductQuantity,action.isAddedToList)}
                    .onStart { setLoading(true) }
                    .onSuccess {
                        setLoading(false)
                        // Only the first item with this id is marked as favourite, and only after
                        // the call succeeds.
                        productsListObserver.value = productsListObserver.value?.replaceFirst(
                            predicate = { cat -> cat.id == productId },
                            replaceWith = { cat -> cat.copy(isFavorite = true) }
                        )
                    }.onError { throwable ->
                        setLoading(false)
                        when (throwable) {
                            is UserNotLoggedInException -> {
                                // A user who is not logged in is sent to login instead of seeing
                                // an error.
                                navigateToLoginScreen()
                            }

                            else -> {
                                handleError(throwable)
                            }
                        }
                    }.execute()
            }

            is ProductGroupUiAction.RemoveProductFromFavorites -> {
                val productId = action.id
                // Mirrors the favourite branch but clears isFavorite on success.
                apiCall{unFavouriteProductUseCase.invoke(action.id,action.cartProductQuantity,action.isAddedToList)}
                    .onStart { setLoading(true) }
                    .onSuccess {
                        setLoading(false)
                        productsListObserver.value = productsListObserver.value?.replaceFirst(
                            predicate = { cat -> cat.id == productId },
                            replaceWith = { cat -> cat.copy(isFavorite = false) }
                        )
                    }.onError { throwable ->
                        setLoading(false)
                        when (throwable) {
                            is UserNotLoggedInException -> {
                                navigateToLoginScreen()
                            }

                            else -> {
                                handleError(throwable)
                            }
                        }
                    }.execute()
            }
            is ProductGroupUiAction.CacheProduct -> cacheProductUseCase(
                action.productId, action.quantity, action.isFavorite, action.addedToList
            )
        }
    }

    /**
     * Starts a fresh product load. It cancels the previous collector and increments the generation
     * so in-flight responses are dropped. It then reloads page one for the first order type and
     * again for each change.
     */
    fun init(
        productGroupId: Int,
        subCategoryId: String,
        isDiscount: Boolean,
        sort: String,
        selectedBrandsList: List<Int>,
        showFullLoading: Boolean,
        fromPrice: String,
        toPrice: String
    ) {
        getProductsJob?.cancel()
        productsRequestGeneration++

        if (showFullLoading) setLoading(true)
        getProductsJob = viewModelScope.launch {
            // distinctUntilChanged stops a repeated emission of the same order type from
            // triggering a refetch.
            getOrderTypeUseCase().distinctUntilChanged().onEach {
                getProductsList(
                    productGroupId = productGroupId,
                    subCategoryId = subCategoryId,
                    resetPageNumber = true,
                    isDiscount = isDiscount,
                    sort = sort,
                    selectedBrandsList = selectedBrandsList,
                    showFullLoading = showFullLoading,
                    fromPrice = fromPrice,
                    toPrice = toPrice
                )
            }.collect()
        }
    }

    /**
     * Replaces the shown list with recommendations and requests them again when the order type
     * changes. transformLatest drops the previous recommendation flow when a new order type
     * arrives.
     */
    fun getRecommendedProducts(showLoading: Boolean = true, limit: Int = 40) {
        viewModelScope.launch {
            if (showLoading) setLoading(true)
            getOrderTypeUseCase().transformLatest {
                emitAll(productGroupRepo.getRecommendedProducts(limit, it))
            }.catch {
                // Only a NetworkError gets a retry; other errors are swallowed. The retry uses the
                // default arguments, not the original showLoading and limit.
                if (it is NetworkError)
                    handleError(it, onRetry = { getRecommendedProducts() })
            }.collect {
                if (showLoading) setLoading(false)
                productsListObserver.value = it.productResponseList?.map {
                    it.mapToProductUIModel()
                }.orEmpty()
            }
            // Runs once the flow finishes or fails, so the loader is cleared even when nothing was
            // emitted.
            if (showLoading) setLoading(false)
        }
    }

    private fun navigateToLoginScreen() {
        // The IS_NOTIFY_USER preference decides which target the login effect carries.
        val uiEffect = if (productGroupRepo.sharedPreferences.getBoolean("IS_NOTIFY_USER")) {
            ProductGroupUiEffect.NavigateToLoginScreen("open_access_location")
        } else {
            ProductGroupUiEffect.NavigateToLoginScreen("open_login")
        }
        sendSideEffect { uiEffect }

    }
}

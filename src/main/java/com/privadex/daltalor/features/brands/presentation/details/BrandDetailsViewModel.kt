/*
 * Backs a brand details screen. It loads the brand's name, banner slider, sub-categories and a
 * paged product list, and publishes each through its own LiveData observer, while the cart item
 * count and loading flag go through the MviViewModel state. Calling init(...) starts product
 * loading: it follows the order type and reloads from page one each time that type changes.
 * getProductsList shares pageNumber and productsLoadJob across calls, so reset loads and follow-up
 * page loads depend on each other's results. Cart and favourite actions arrive through
 * handleActions and patch the already loaded list in place instead of reloading it.
 */
package com.privadex.daltalor.features.brands.presentation.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.brands.data.BrandsRepo
import com.privadex.daltalor.features.brands.presentation.ProductListModel
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.categorieslist.presentation.mapToSubCategoryResponseUIModel
import com.privadex.daltalor.features.home.presentation.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.home.presentation.models.mapToPageBannerResponseUIModel
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.products.presentation.models.mapToProductsUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.extensions.replaceFirst
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BrandDetailsViewModel(
    val brandsRepo: BrandsRepo,
    val cacheProductUseCase: CacheProductUseCase,
    private val productListUseCase: GetProductListUseCase,
    private val productCountUseCase: GetProductCountUseCase,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase,
    private val addProductToCartUseCase: IAddProductToCartUseCase,
    private val favouriteProductUseCase: IFavouriteProductUseCase,
    private val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    private val cartRepo: CartRepo,
) :
    MviViewModel<BrandDetailsUiState, BrandDetailsUiAction, BrandDetailsUiEffect>(
        initialState = BrandDetailsUiState(totalCartItems = null)
    ) {
    /**
     * Becomes true after the first product page succeeds and is never set back to false here.
     */
    var isProductsLoaded: Boolean = false
    /**
     * Holds the resetPageNumber flag of the most recent getProductsList call, whether or not that
     * call has finished.
     */
    var productPagesIsReset: Boolean = false
    var scrolledNum: Int = 0
    private var pageNumber: Int = 1
    /**
     * Reads and writes pageNumber directly, so setting it changes which page the next non-reset
     * load asks for.
     */
    var currentPage: Int
        get() = pageNumber
        set(value) { pageNumber = value }
    var isGridView = true
    /**
     * Updated by the order type flow in init and turned into showOnDemandProducts on every product
     * request.
     */
    private var orderType = OrderType.ON_DEMAND
    private var getProductsJob: Job? = null
    private var productsLoadJob: Job? = null
    val brandSliderObserver = SingleLiveEvent<List<PageBannerResponseUIModel>?>()
    val brandSubCategoriesObserver =
        SingleLiveEvent<List<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>?>()
    val brandNameObserver = SingleLiveEvent<String>()
    val productsListObserver = SingleLiveEvent<List<ProductUIModel>?>()
    val totalCountsObserver = MutableLiveData<Int>()
    val emptyProductObserver = SingleLiveEvent<Boolean>()
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()
    val onApiRetryObserver = SingleLiveEvent<Unit?>()

    /**
     * Mirrors the cart repository's running item count into UI state for the whole life of the
     * view model.
     */
    init {
        viewModelScope.launch {
            cartRepo.getCartTotalItemsCount()
                .collect { cartTotalItems ->
                    updateState {
                        copy(totalCartItems = cartTotalItems)
                    }
                }
        }
    }

    fun getBrandName(brandId: String) {
        apiCall {
            brandsRepo.getBrandName(brandId)
        }.apply {
            onRetry { onApiRetryObserver.postValue(Unit) }
            // If getSyncedLanguageUseCase returns "ar", the Arabic title is shown, and for any
            // other value the English one.
            onSuccess { brand ->
                brandNameObserver.value =
                    if (getSyncedLanguageUseCase() == "ar")
                        brand.titleAr else brand.titleEn
            }
        }.execute()
    }

    fun getBrandSlider() {
        apiCall {
            brandsRepo.getBrandSlider()
        }.apply {
            onRetry { onApiRetryObserver.postValue(Unit) }
            onSuccess { homeResponse ->
                brandSliderObserver.value = homeResponse.pageBannerList.map {
                    it.mapToPageBannerResponseUIModel()
                }
            }
        }.execute()
    }

    fun getBrandSubCategories(brandId: String) {
        apiCall {
            brandsRepo.getBrandSubCategories(brandId)
        }.apply {
            onRetry { onApiRetryObserver.postValue(Unit) }
            // A null sub-category list from the response is passed on as null rather than as an
            // empty list.
            onSuccess { data ->
                brandSubCategoriesObserver.value =
                    data.subCategories?.map { it.mapToSubCategoryResponseUIModel() }
            }
        }.execute()
    }

    /**
     * Loads one page of up to 100 products for a brand. With resetPageNumber the paging restarts
     * at page 1, and otherwise the next page is appended to what is already shown. For example, a
     * reset call requests page 1 and its success moves pageNumber to 2, so the next non-reset call
     * requests page 2 and then moves it to 3.
     */
    fun getProductsList(
        resetPageNumber: Boolean,
        subCategoryId: String,
        isDiscount: Boolean,
        sort: String,
        brandId: String,
        fromPrice: String,
        toPrice: String,
    ) {
        productPagesIsReset = resetPageNumber
        val productListModel =
            ProductListModel(
                city_id = brandsRepo.getActiveCityId(),
                store_id = brandsRepo.getActiveBranchId(),
                sub_category_id = subCategoryId,
                is_discount = isDiscount,
                limit = 100,
                brand_id = arrayListOf(brandId),
                from_price = fromPrice,
                to_price = toPrice,
                sort = sort,
                showOnDemandProducts = orderType == OrderType.ON_DEMAND
            )
        if (resetPageNumber) {
            // Cancelling the previous page load keeps a late response for the old filters from
            // being appended to the new list.
            productsLoadJob?.cancel()
            pageNumber = 1
            productListModel.page = pageNumber
            // The total count is only refreshed when the list starts over
            apiCall {
                productCountUseCase.invoke(productListModel)
            }.apply {
                onSuccess { response ->
                    totalCountsObserver.postValue(response.mapToProductsUIModel().totalItems ?: 0)
                }
                errorStrategy = ErrorStrategy.SCREEN
            }.execute()
        }
        productListModel.page = pageNumber
        productsLoadJob = apiCall {
            productListUseCase.invoke(productListModel)
        }.apply {
            onStart {
                setLoading(true)
            }
            onSuccess { response ->
                isProductsLoaded = true
                val data = response.mapToProductsUIModel().products?.data
                // Only a successful response advances the page, so a failed page is asked for
                // again on the next call.
                pageNumber++
                if (resetPageNumber) {
                    // Emptiness is read from the raw response, so a null data list counts as not
                    // empty here, though the list observer still gets an empty list.
                    emptyProductObserver.postValue(
                        response.products?.data?.isEmpty() == true
                    )
                    productsListObserver.postValue(data ?: emptyList())
                } else if (data != null) {
                    // Non-reset pages are added to the end of the list currently held by the
                    // observer. A page whose data is null leaves the list unchanged.
                    productsListObserver.postValue(
                        productsListObserver.value?.toMutableList()?.apply { addAll(data) }!!
                    )
                }
                setLoading(false)
            }
        }.execute()
    }

    override fun handleActions(action: BrandDetailsUiAction) {
        when(action){
            is BrandDetailsUiAction.AddProductToCart -> {
                val addToCartRequest = action.addToCartRequest
                apiCall {
                    addProductToCartUseCase.invoke(addToCartRequest)
                }.apply {
                    onStart { setLoading(true) }
                    onError {
                        setLoading(false)
                        if (it is AddProductToCartException) {
                            sendSideEffect { BrandDetailsUiEffect.AddProductFailed(it.resId, it.args) }
                        } else {
                            handleError(it)
                        }
                    }
                    onSuccess {
                        // Only the ADD_PRODUCT type patches the item's cart quantity and sends
                        // ProductAddedToCart. Other types only clear loading.
                        if (addToCartRequest.addToCartType == AddToCartType.ADD_PRODUCT) {
                            updateItemFromProductList(
                                addToCartRequest.productId,
                                { it.copy(cartProductQuantity = addToCartRequest.quantity) }
                            )
                            sendSideEffect { BrandDetailsUiEffect.ProductAddedToCart(addToCartRequest.productId,addToCartRequest.quantity)
                            }
                        }
                        setLoading(false)
                    }
                }.execute()
            }
            is BrandDetailsUiAction.AddProductToFavorite -> {
                val productId = action.id
                apiCall {
                    favouriteProductUseCase.invoke(
                        productId = productId,
                        quantity = action.cartProductQuantity,
                        isLocal = action.isAddedToList,
                    )
                }.apply {
                    onStart { setLoading(true) }
                    onSuccess {
                        setLoading(false)
                        updateItemFromProductList(
                            productId,
                            { it.copy(isFavorite = true) }
                        )
                    }
                    onError {
                        setLoading(false)
                        if (it is UserNotLoggedInException) {
                            navigateToLoginScreen()
                        } else handleError(it)
                    }
                }.execute()
            }
            is BrandDetailsUiAction.RemoveProductFromFavorites -> {
                val productId = action.id
                apiCall {
                    unFavouriteProductUseCase.invoke(
                        productId = productId,
                        quantity = action.cartProductQuantity,
                        isLocal = action.isAddedToList,
                    )
                }.apply {
                    onStart { setLoading(true) }
                    onSuccess {
                        setLoading(false)
                        updateItemFromProductList(
                            productId,
                            { it.copy(isFavorite = false) }
                        )
                    }
                    onError {
                        setLoading(false)
                        if (it is UserNotLoggedInException) {
                            navigateToLoginScreen()
                        } else handleError(it)
                    }
                }.execute()
            }
        }
    }

    /**
     * The updater returns the changed copy of the matching item. Reassigning the value makes observers redraw
     * the list. If no list has been loaded, the value stays null.
     */
    private fun updateItemFromProductList(productId: Int, updater: (ProductUIModel) -> ProductUIModel) {
        val updatedList = productsListObserver.value?.replaceFirst(
            { it.id == productId },
            { updater(it) }
        )
        productsListObserver.value = updatedList
    }

    /**
     * Entry point for product loading. Cancelling the earlier job keeps a single order type
     * collector running. distinctUntilChanged means repeated emissions of the same type do not
     * reload. Each distinct type, including the first, is stored before getProductsList runs, so
     * the request's showOnDemandProducts matches it.
     */
    fun init(
        subCategoryId: String,
        sort: String,
        brandId: String,
        fromPrice: String,
        toPrice: String,
        isDiscount: Boolean,
    ) {
        getProductsJob?.cancel()
        // Loading is turned on before the flow emits, and the first product page's success turns
        // it off.
        setLoading(true)
        getProductsJob = viewModelScope.launch {
            getOrderTypeUseCase.invoke()
                .distinctUntilChanged()
                .onEach { orderType ->
                    this@BrandDetailsViewModel.orderType = orderType
                    getProductsList(
                        resetPageNumber = true,
                        subCategoryId = subCategoryId,
                        isDiscount = isDiscount,
                        sort = sort,
                        brandId = brandId,
                        fromPrice = fromPrice,
                        toPrice = toPrice,
                    )
                }.collect()
        }
    }

    /**
     * The login effect's key depends on the repository's show-notify-user flag:
     * "open_access_location" when it is set, "open_login" otherwise.
     */
    fun navigateToLoginScreen() {
        val deepLink = if (brandsRepo.getShowNotifyUser()) {
            BrandDetailsUiEffect.NavigateToLoginScreen(
                loginKey = "open_access_location"
            )
        } else BrandDetailsUiEffect.NavigateToLoginScreen(
            loginKey = "open_login"
        )
        sendSideEffect { deepLink }
    }
}

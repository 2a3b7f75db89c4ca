/*
 * Drives a product search screen. Query suggestions and paged product results come straight from
 * Algolia indexes, while cart, favourite, cache and order-edit actions go through use cases
 * wrapped in apiCall with loading and error handling. Search results depend on mutable properties
 * (sort type, price bounds, brand ids, page number, isOnDemand) that callers set before a search,
 * because the filter string and index name are built from them at query time. Suggestions are
 * published to a SingleLiveEvent, product responses go to a completion handler object, and action
 * outcomes go to helper classes that receive this ViewModel. A cart count subscription starts in
 * init.
 */
package com.privadex.daltalor.features.productsearch

import android.os.StrictMode
import androidx.lifecycle.viewModelScope
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.products.domain.EditCartProductsRequest
import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IEditOrderProductsUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.presentation.models.BrandsDataUIModel
import com.privadex.daltalor.features.productsearch.models.AlgoliaSuggestionsModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.ValidationUtils
import com.privadex.daltalor.utils.extensions.replaceArNumToEn
import com.daltalor.analytics.AnalyticsData
import com.daltalor.analytics.ClientAnalyticsEvents
import com.daltalor.shared.models.NetworkError
import com.daltalor.util.network_monitor.NetworkMonitor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductsSearchViewModel(
    val productsRepo: ProductsRepo,
    val getCachedProductsUseCase: GetCachedProductsUseCase,
    val getOrderTypeUseCase: IGetOrderTypeUseCase,
    val addProductToCartUseCase: IAddProductToCartUseCase,
    val favouriteProductUseCase: IFavouriteProductUseCase,
    val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
    val cacheProductUseCase: CacheProductUseCase,
    val editOrderProductsUseCase: IEditOrderProductsUseCase,
    val networkMonitor: NetworkMonitor,
    val cartRepo: CartRepo,
) : MviViewModel<ProductSearchUiState, ProductSearchUiAction, ProductSearchUiEffect>(
    initialState = ProductSearchUiState()
) {

    /**
     * This property, not the argument of the same name, decides whether the next-page filter adds
     * the on-demand clause.
     */
    var isOnDemand = false
    /**
     * Zero-based Algolia page sent as "page". The only assignment here resets it to 0; the
     * next-page query sends whatever value it holds at that moment.
     */
    var pageNumber = 0
    var productPagesIsReset = false
    var productsIsLoaded = false
    var scrolledNum = 0
    var showOnDemandProducts = false
    var isGridView = true

    /**
     * Chooses the index suffix: "low_to_high", "high_to_low" and "alphabetically" map to sorted
     * indexes, and any other value maps to the plain "production" index.
     */
    var selectedSortingType = ""
    /**
     * Free-text bounds passed to collectPriceRange; a bound that is not numeric is left out of the
     * filter.
     */
    var minPrice = ""
    var maxPrice = ""
    /**
     * Brand ids are joined into an OR group in the filter; an empty list leaves out the brand
     * clause entirely.
     */
    var selectedBrandsIds: List<Int> = mutableListOf()
    /**
     * Holds the latest search launch so that a new search can cancel it first.
     */
    private var orderTypeSearchJob: Job? = null

    /**
     * Read from shared preferences once, on first access, then kept for the ViewModel's lifetime.
     */
    val isStoreOnDemand by lazy { productsRepo.sharedPreferences.getBoolean("IS_STORE_ON_Demand") }
    val searchInfoObserver = SingleLiveEvent<SearchInfoUIModel>()
    val suggestionResultsObserver = SingleLiveEvent<List<AlgoliaSuggestionsModel>>()
    /**
     * The linked set keeps brands in insertion order and ignores a brand that is already present.
     */
    val algoliaBrandsList = linkedSetOf<BrandsDataUIModel.BrandsUIModel>()
    val algoliaException = "AlgoliaException"

    /**
     * Starts the cart count subscription as soon as the ViewModel exists, in viewModelScope, so it
     * ends when the ViewModel is cleared.
     */
    init {
        subscribeToProductsService()
    }

    companion object {
        const val ALGOLIA_APP_ID = "daltalor"
        const val ALGOLIA_SEARCH_KEY = "search-only"

        /**
         * Builds the price clause appended to the filter. Bounds 10 and 50 give "AND final_price:
         * 10 TO 50". A numeric max of 50 alone gives "AND final_price < 50", and a numeric min of
         * 10 alone gives "AND final_price > 10". With neither numeric it returns an empty clause.
         */
        fun collectPriceRange(minPrice: String, maxPrice: String): String =
            if (ValidationUtils.isNumeric(minPrice) && ValidationUtils.isNumeric(maxPrice)) {
                "AND final_price: $minPrice TO $maxPrice"
            } else if (ValidationUtils.isNumeric(maxPrice)) {
                "AND final_price < $maxPrice"
            } else if (ValidationUtils.isNumeric(minPrice)) {
                "AND final_price > $minPrice"
            } else ""
    }

    // Algolia is reached on the host of the app's API setting (SessionService.apiConfig).
    fun algoliaClient() = Client(
        ALGOLIA_APP_ID, ALGOLIA_SEARCH_KEY,
        arrayOf(productsRepo.sessionService.apiConfig.host.substringAfter("://"))
    )

    /**
     * Fetches up to 10 suggestions from the suggestions index and publishes them from the async
     * callback; the callback's error argument is ignored.
     */
    fun getAlgoliaSuggestions(query: String) {
        val algoliaQuery = Query(query.replaceArNumToEn())
        algoliaQuery["hitsPerPage"] = 10
        algoliaClient().getIndex("production_query_suggestions").searchAsync(algoliaQuery) { contents, _ ->
            val hits = contents?.optJSONArray("hits")
            suggestionResultsObserver.value = (0 until (hits?.length() ?: 0)).map { i ->
                val hit = hits!!.getJSONObject(i)
                // keyword uses optString, so a missing field does not throw; highlighted is null
                // when a hit has no highlight result for its query.
                AlgoliaSuggestionsModel(
                    keyword = hit.optString("query"),
                    highlighted = hit.optJSONObject("_highlightResult")?.optJSONObject("query")?.optString("value")
                )
            }
        }
    }

    private fun subscribeToProductsService() {
        viewModelScope.launch {
            CartCountSubscription(this@ProductsSearchViewModel)()
        }
    }

    /**
     * Starts a fresh search and shows loading before the launch. The previous job is cancelled
     * first, so a quickly typed new keyword replaces the in-flight search rather than racing it.
     */
    fun getAlgoliaProductsResults(
        keyword: String,
        orderId: String,
        pageResetValue: Boolean,
        hasDiscount: Boolean,
        isOnDemand: Boolean,
        idsList: Array<String>
    ) {
        setLoading(true)
        orderTypeSearchJob?.cancel()
        orderTypeSearchJob = viewModelScope.launch {
            GetAlgoliaProductsResultsAction(
                orderId,
                this@ProductsSearchViewModel,
                isOnDemand,
                keyword,
                pageResetValue,
                idsList,
                hasDiscount
            )(this)
        }
    }

    /**
     * Builds and sends one Algolia page query from the current filter properties, then hands the
     * response to ProductsSearchCompletionHandler together with the original arguments. When
     * offline, no query is sent and a screen-level NoConnection error is shown instead.
     */
    fun getAlgoliaProductsResultsNextPage(
        query: String,
        orderId: String,
        pageResetValue: Boolean,
        isOnDemand: Boolean,
        hasDiscount: Boolean,
        idsList: Array<String>,
    ) {
        if (networkMonitor.isOnline().value) {
            setLoading(true)

            // The normalised keyword is what gets searched, while the analytics event below logs
            // the raw query.
            val keyWord = query.replaceArNumToEn()

            productPagesIsReset = pageResetValue

            val policy: StrictMode.ThreadPolicy =
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)

            // A reset restarts from page 0, so the query below asks for the first page.
            if (pageResetValue) {
                pageNumber = 0
            }

            productPagesIsReset = pageResetValue
            val algoliaQuery = Query(keyWord)
            // 100 hits per page, compared with 10 for suggestions.
            algoliaQuery["hitsPerPage"] = 100
            algoliaQuery["page"] = pageNumber
            val client = algoliaClient()
            // The index name is "production" plus this suffix, so "low_to_high" targets
            // "production_price_asc". Alphabetical order picks the Arabic or English name index
            // according to the synced language.
            val sortedAlgoliaKey = when (selectedSortingType) {
                "low_to_high" -> "_price_asc"
                "high_to_low" -> "_price_desc"
                "alphabetically" -> if (getSyncedLanguageUseCase.invoke() == "ar") "_name_ar_asc" else "_name_en_asc"
                else -> ""
            }
            val index = client.getIndex("production$sortedAlgoliaKey")

            ClientAnalyticsEvents.fireEvents(
                AnalyticsData.Search(
                    query
                )
            )
            // Example: store 7, brands [3, 5], prices 10 and 50, discount requested and on-demand
            // off give "stores:7 AND (brand_id:3 OR brand_id:5) AND final_price: 10 TO 50 AND
            // has_discount:true", with extra spaces wherever a part is empty.
            val filterData = if (selectedBrandsIds.isNotEmpty()) {
                val storeId = productsRepo.sessionService.storeId
                // joinToString places " OR brand_id:" between ids and the template supplies the
                // leading "brand_id:", so [3, 5] becomes "brand_id:3 OR brand_id:5".
                val brandNames = selectedBrandsIds.joinToString(" OR brand_id:") { it.toString() }

                val priceRange = collectPriceRange(minPrice, maxPrice)
                // Reads the property this.isOnDemand, while the isOnDemand parameter only goes to
                // the completion handler.
                val onDemand = if (!this.isOnDemand) "" else " AND is_on_demand:true"
                val hasDiscount = if (hasDiscount) " AND has_discount:true" else ""

                "stores:$storeId AND (brand_id:$brandNames) $priceRange $onDemand $hasDiscount"

            } else {
                val storeId = productsRepo.sessionService.storeId
                val priceRange = collectPriceRange(minPrice, maxPrice)
                val onDemand = if (!this.isOnDemand) "" else " AND is_on_demand:true"
                val hasDiscount = if (hasDiscount) " AND has_discount:true" else ""


                "stores:$storeId $priceRange $onDemand $hasDiscount"

            }

            var fullFilterData = filterData
            // Each id in idsList is excluded, so ["12", "40"] appends " AND NOT id:12 AND NOT
            // id:40".
            idsList.forEach {
                fullFilterData = "$fullFilterData AND NOT id:$it"
            }

            algoliaQuery["filters"] = fullFilterData

            index.searchAsync(
                algoliaQuery,
                ProductsSearchCompletionHandler(
                    this@ProductsSearchViewModel,
                    orderId,
                    pageResetValue,
                    query,
                    isOnDemand,
                    idsList,
                    hasDiscount, )
            )

        } else {
            handleError(NetworkError.NoConnection, ErrorStrategy.SCREEN)
        }

    }

    /**
     * Loads search info with screen-level errors. A retry repeats the whole call, and
     * GetSearchInfoDone receives the result.
     */
    fun getSearchInfo() {
        apiCall { GetSearchInfoAction(this@ProductsSearchViewModel)() }.apply {
            errorStrategy = ErrorStrategy.SCREEN
            onStart = { setLoading(true) }
            onRetry = { getSearchInfo() }
            onSuccess = { GetSearchInfoDone(this@ProductsSearchViewModel)(it) }
        }.execute()
    }

    fun clearSearchHistory() {
        // Shows loading, then passes the result to ClearSearchHistoryFinish; no error strategy or
        // onError is set here.
        apiCall { ClearSearchHistoryAction(this)() }.apply {
            onStart = { setLoading(true) }
            onSuccess = { ClearSearchHistoryFinish(this@ProductsSearchViewModel)(it) }
        }.execute()
    }

    /**
     * Each network branch wraps its use case in apiCall, turns loading on at start and routes
     * success to a dedicated handler class. Failures either become a specific side effect or fall
     * back to handleError.
     */
    override fun handleActions(action: ProductSearchUiAction) {
        when (action) {
            is ProductSearchUiAction.AddProductToCart -> {
                val addToCartRequestParams = action.addToCartRequest

                apiCall { AddProductToCartAction(this@ProductsSearchViewModel, addToCartRequestParams)() }.apply {
                    onStart = { setLoading(true) }
                    // An AddProductToCartException becomes an AddProductFailedAction side effect;
                    // any other error goes to handleError.
                    onError = {
                        setLoading(false)
                        if (it is AddProductToCartException) {
                            sendSideEffect { AddProductFailedAction(it)() }
                        } else {
                            handleError(it)
                        }
                    }
                    onSuccess = { AddProductToCartSuccess(this@ProductsSearchViewModel, addToCartRequestParams)(it) }
                }.execute()
            }

            is ProductSearchUiAction.AddProductToFavorite -> {
                val productId = action.id
                val productsCount = action.cartProductQuantity
                val isAddedToList = action.isAddedToList

                apiCall {
                    FavouriteProductAction(
                        this@ProductsSearchViewModel,
                        productId,
                        productsCount,
                        isAddedToList
                    )()
                }.apply {
                    onStart = { setLoading(true) }
                    onSuccess = { FavouriteProductDone(this@ProductsSearchViewModel, productId)(it) }
                    // A UserNotLoggedInException sends the user to login instead of showing an
                    // error.
                    onError = {
                        setLoading(false)
                        if (it is UserNotLoggedInException) navigateToLoginScreen() else handleError(
                            it
                        )
                    }
                }.execute()
            }

            is ProductSearchUiAction.RemoveProductFromFavorites -> {
                val productId = action.id
                val productsCount = action.cartProductQuantity
                val isAddedToList = action.isAddedToList

                apiCall {
                    UnFavouriteProductCall(
                        this@ProductsSearchViewModel,
                        productId,
                        productsCount,
                        isAddedToList
                    )()
                }.apply {
                    onStart = { setLoading(true) }
                    onSuccess = { UnFavouriteProductDone(this@ProductsSearchViewModel, productId)() }
                    onError = {
                        setLoading(false)
                        if (it is UserNotLoggedInException) navigateToLoginScreen() else handleError(it)
                    }
                }.execute()
            }

            is ProductSearchUiAction.CacheProduct -> {
                val isFavorite = action.isFavorite
                val addedToList = action.addedToList

                // Stores the product state through the use case directly, without apiCall, so no
                // loading or error handling runs.
                cacheProductUseCase.invoke(
                    action.productId,
                    action.quantity,
                    isFavorite,
                    addedToList
                )
            }

            is ProductSearchUiAction.EditOrderProducts -> {
                // The action's originPricesId becomes the request's priceId, and the same request
                // object is passed to EditOrderProductsDone on success.
                val editOrderProductsRequest = EditCartProductsRequest(
                    orderId = action.orderId,
                    quantity = action.quantity,
                    productId = action.productId,
                    priceId = action.originPricesId,
                    discountId = action.discountId,
                    callMe = action.callMe
                )
                val isList = action.isList
                val isFavorite = action.isFavorite

                apiCall {
                    editOrderProductsUseCase(
                        editOrderProductsRequest,
                        isFavorite,
                        isList
                    )
                }.apply {
                    onStart = { setLoading(true) }
                    onError = {
                        setLoading(false)
                        if (it is AddProductToCartException) {
                            sendSideEffect { AddProductFailedAction(it)() }
                        } else {
                            handleError(it)
                        }
                    }
                    // Loading is turned off explicitly here before the done handler runs.
                    onSuccess = {
                        setLoading(false)
                        EditOrderProductsDone(this@ProductsSearchViewModel, editOrderProductsRequest)(it)
                    }
                }.execute()

            }
        }
    }

    /**
     * Picks the login target by isNotifyMe: true sends "open_access_location" and false sends
     * "open_login".
     */
    fun navigateToLoginScreen() {
        if (productsRepo.isNotifyMe()) {
            sendSideEffect { ProductSearchUiEffect.NavigateToLoginScreen("open_access_location") }
        } else {
            sendSideEffect { ProductSearchUiEffect.NavigateToLoginScreen("open_login") }
        }
    }

    /**
     * Records a search keyword on the server. A productId of 0 means there is no first result, so
     * algolia_first_product_id is left out of the form.
     */
    fun saveSearchKeyword(productId: Int, keyWord: String) {
        val formMap = HashMap<String, Any>()

        formMap["key"] = keyWord
        if (productId != 0) {
            formMap["algolia_first_product_id"] = productId
        }

        // Only the call runs: no loading, success or error callbacks are set.
        apiCall { SaveSearchKeywordCall(this@ProductsSearchViewModel, formMap)() }.execute()
    }
}

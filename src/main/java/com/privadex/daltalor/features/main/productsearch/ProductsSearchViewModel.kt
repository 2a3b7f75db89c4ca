/*
 * Runs product search against Algolia and exposes the results to the screen through LiveData. It
 * fetches query suggestions, builds paged product queries from the store, brand, price, on-demand,
 * discount and exclusion filters, and maps the JSON hits into ProductUIModel lists.
 * getAlgoliaProductsResults starts a search, either once for a given order id or again on each
 * distinct order type, and hands off to getAlgoliaProductsResultsNextPage, which the screen also
 * calls for later pages. Paging state and the filter fields the screen sets are shared across
 * calls and read each time a query is built. The update methods at the end rebuild the current
 * product list to reflect favorite, list and cart changes taken from the cached products use case.
 */
package com.privadex.daltalor.features.main.productsearch

import android.os.StrictMode
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import com.google.gson.Gson
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.BrandsDataUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductImageUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.productsearch.models.AlgoliaSuggestionsModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.privadex.daltalor.utils.ValidationUtils
import com.privadex.daltalor.utils.extensions.replaceArNumToEn
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import com.daltalor.model.OrderType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds search state between calls, so filter fields and sorting must be set before a search
 * starts to affect it.
 */
class ProductsSearchViewModel(
    private val productsRepo: ProductsRepo,
    private val getCachedProductsUseCase: GetCachedProductsUseCase,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase
) :
    BaseViewModel<ProductsRepo>(productsRepo) {
    var isGridView = true
    /**
     * Used only as a prefix when logging JSON parse failures.
     */
    private var algoliaException = "AlgoliaException"

    /**
     * Only "low_to_high", "high_to_low" and "alphabetically" change the index; any other value,
     * including the empty default, searches the unsorted index.
     */
    var selectedSortingType = ""

    /**
     * Adds the on-demand filter when true; set from forceOnDemand when an order id is given,
     * otherwise from the observed order type.
     */
    private var isOnDemand: Boolean = false
    /**
     * Page to request next; reset to 0 on a new search and incremented only after a page that
     * returned hits.
     */
    var pageNumber: Int = 0
    var productPagesIsReset: Boolean = false
    /**
     * Set on every successful response; the screen can read it to stop requesting further pages.
     */
    var isLastPage: Boolean = false
    /**
     * Set to true on the first response of any kind, including a null one, and never set back to
     * false here.
     */
    var productsIsLoaded = false
    var scrolledNum: Int = 0

    /**
     * Kept as raw text; only values that ValidationUtils.isNumeric accepts end up in the price
     * filter.
     */
    var minPrice = ""
    var maxPrice = ""
    /**
     * When non-empty, results are limited to these brand ids, joined with OR.
     */
    var selectedBrandsIds: List<Int> = arrayListOf()
    private var orderType: OrderType = OrderType.SCHEDULED
    /**
     * Cancelled at the start of every new search so that only one order-type collection keeps
     * re-running searches.
     */
    private var orderTypeSearchJob: Job? = null

    var showOnDemandProducts: Boolean = false
    /**
     * Read once on first use, so a later change to this preference is not seen by this ViewModel.
     */
    private val getIsStoreOnDemand: Boolean by lazy {
        productsRepo.sharedPreference.getBoolean("IS_STORE_ON_Demand")
    }

    val searchInfoObserver = SingleLiveEvent<SearchInfoUIModel>()

    val suggestionResultsObserver =
        SingleLiveEvent<List<AlgoliaSuggestionsModel>>()
    val productsModelObserver =
        SingleLiveEvent<List<ProductUIModel>?>()
    val emptyProductObserver = SingleLiveEvent<Boolean>()
    /**
     * Collects the brands of every hit across all pages; no method here clears it.
     */
    val algoliaBrandsList: MutableSet<BrandsDataUIModel.BrandsUIModel> =
        mutableSetOf()
    /**
     * Starts at 0, is reset to 0 when a search restarts from page 0, then holds the server's total
     * hit count.
     */
    val totalCountsObserver = MutableLiveData<Int>(0)
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()

    /**
     * Suggestion lookup; it is skipped entirely when offline, and the keyword passes through
     * replaceArNumToEn before it is sent.
     */
    fun getAlgoliaSuggestionResults(keyWord: String) {
        if (productsRepo.networkFactory.isNetworkConnected()) {
            val query = Query(keyWord.replaceArNumToEn())
            query.hitsPerPage = 20
            // The matched part of each suggestion comes back wrapped in these tags inside
            // _highlightResult, ready for styled display.
            query["highlightPreTag"] = "<strong>"
            query["highlightPostTag"] = "</strong>"
            val client = Client()
            val index: Index = client.getIndex("production_query_suggestions")
            // The error argument is ignored; a null response or a missing hits array both post an
            // empty list, so the screen always gets a result.
            index.searchAsync(query) { content: JSONObject?, _: AlgoliaException? ->
                val arrHits: JSONArray? = content?.getJSONArray("hits")
                if (arrHits != null) {
                    if (arrHits.length() > 0) {
                        val list: ArrayList<AlgoliaSuggestionsModel> =
                            ArrayList<AlgoliaSuggestionsModel>()
                        for (i in 0 until arrHits.length()) {
                            val jsonobject: JSONObject =
                                arrHits[i] as JSONObject
                            // Each model pairs the plain suggestion text with its highlighted
                            // copy.
                            list.add(
                                AlgoliaSuggestionsModel(
                                    jsonobject.get("query").toString(),
                                    jsonobject.getJSONObject("_highlightResult")
                                        .getJSONObject("query")
                                        .get("value")
                                        .toString()
                                )
                            )
                        }
                        suggestionResultsObserver.postValue(list)
                    } else {
                        suggestionResultsObserver.postValue(emptyList())
                    }
                } else {
                    suggestionResultsObserver.postValue(emptyList())
                }
            }
        } else {
            // No request is made; only the repository's offline observer is notified.
            productsRepo.noNetworkConnectionObserver.postValue(Pair(true, false))
        }
    }

    /**
     * Errors from the history flow are swallowed by catch, so the white loader is still cleared
     * once the flow completes.
     */
    fun getSearchInfo() {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            productsRepo.getSearchInfoHistory().catch { }.collect {
                // A null history item posts null rather than an empty model.
                searchInfoObserver.value = it?.mapToSearchInfoUIModel()
            }
            setIsWhiteLoading(false)
        }
    }

    fun clearSearchHistory() {
        viewModelScope.launch {
            setIsLoading(true)
            // On success the history is reloaded through getSearchInfo; on failure only the loader
            // is stopped.
            productsRepo.clearSearchHistory().catch { setIsLoading(false) }.collect {
                getSearchInfo()
                setIsLoading(false)
            }
        }
    }

    /**
     * Builds a price clause that starts with AND and so relies on the store clause before it; e.g.
     * "10" and "50" give "AND final_price: 10 TO 50", "10" and "" give "AND final_price > 10", and
     * two non-numeric values give "".
     */
    private fun collectPriceRange(minPrice: String, maxPrice: String): String {
        return if (ValidationUtils.isNumeric(minPrice) && ValidationUtils.isNumeric(maxPrice)) {
            "AND final_price: $minPrice TO $maxPrice"
        } else if (ValidationUtils.isNumeric(minPrice)) {
            "AND final_price > $minPrice"
        } else if (ValidationUtils.isNumeric(maxPrice)) {
            "AND final_price < $maxPrice"
        } else {
            ""
        }
    }

    /**
     * Returns a suffix for the base index name; e.g. "low_to_high" selects "production_price_asc",
     * and "alphabetically" picks the Arabic or English name index from the current language.
     */
    private fun getSorting(sortingType: String): String {
        return when (sortingType) {
            "low_to_high" -> {
                "_price_asc"
            }
            "high_to_low" -> {
                "_price_desc"
            }
            "alphabetically" -> {
                if (getCurrentLanguage() == "ar")
                    "_name_ar_asc"
                else "_name_en_asc"
            }
            else -> ""
        }
    }

    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        return productsRepo.getScalesGroups()
    }

    /**
     * Requests page pageNumber; with resetPageNumber it restarts at page 0 and replaces the list,
     * otherwise it appends to the list already shown.
     */
    fun getAlgoliaProductsResultsNextPage(
        resetPageNumber: Boolean = false,
        query: String,
        showFullLoading: Boolean = false,
        orderId: String,
        idsList: Array<String>,
        hasDiscount: Boolean = false
    ) {
        if (productsRepo.networkFactory.isNetworkConnected()) {
            val newText: String = query.replaceArNumToEn()
            productPagesIsReset = resetPageNumber

            // The matching loader is cleared in the search callback, so both branches must stay in
            // step with the ones there.
            if (showFullLoading) {
                setIsWhiteLoading(true)
            } else {
                setIsLoading(true)
            }

            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            if (resetPageNumber) {
                pageNumber = 0
                totalCountsObserver.postValue(0)
            }
            productPagesIsReset = resetPageNumber
            val algoliaQuery = Query(newText)
            // Up to 100 hits per page, compared with 20 for suggestions.
            algoliaQuery.hitsPerPage = 100

            algoliaQuery.page = pageNumber
            val index: Index = Client().getIndex(
                "production" +
                        getSorting(
                            selectedSortingType
                        )
            )

            ClientAnalyticsEvents().fireEvents(AnalyticsData.Search(query))
            // For store 5, brands [3, 7] and a min price of 10 this gives "stores:5 AND
            // (brand_id:3 OR brand_id:7) AND final_price > 10" followed by the optional on-demand
            // and discount clauses.
            val brandFilter = if (selectedBrandsIds.isNotEmpty()) {
                "stores:${productsRepo.getStoreID()} AND (${
                    selectedBrandsIds.joinToString(
                        separator = " OR brand_id:",
                        prefix = "brand_id:"
                    )
                }) ${collectPriceRange(minPrice, maxPrice)} ${
                    showOnDemandProducts(isOnDemand)
                } ${showDiscountProducts(hasDiscount)}"
            } else {
                "stores:${productsRepo.getStoreID()} ${
                    collectPriceRange(minPrice, maxPrice)
                } ${showOnDemandProducts(isOnDemand)} ${showDiscountProducts(hasDiscount)}"
            }
            var filterValue = brandFilter
            // Each id passed in is excluded from the results, e.g. ["4"] appends " AND NOT id:4".
            for (id in idsList) {
                filterValue += " AND NOT id:" + id
            }
            algoliaQuery["filters"] = filterValue
            index.searchAsync(
                algoliaQuery
            ) { content: JSONObject?, _: AlgoliaException? ->
                productsIsLoaded = true
                if (showFullLoading) {
                    setIsWhiteLoading(false)
                } else {
                    setIsLoading(false)
                }
                // A failed search, whose exception is ignored, is shown as an empty result without
                // changing the current list or the page number.
                if (content == null) {
                    emptyProductObserver.postValue(true)
                    return@searchAsync
                }
                try {
                    val arrHits: JSONArray = content.getJSONArray("hits") //the Data list.
                    val nbPages: Int =
                        content.getString("nbPages")?.toInt() ?: 0
                    val nbHits: Int =
                        content.getString("nbHits")?.toInt() ?: 0
                    totalCountsObserver.postValue(nbHits)


                    // Compares the page count with the page just requested, before the increment
                    // below; a response with zero pages also counts as last.
                    isLastPage = nbPages == pageNumber || nbPages == 0
                    if (arrHits.length() > 0) {
                        val list: ArrayList<ProductUIModel> =
                            ArrayList<ProductUIModel>()
                        for (i in 0 until arrHits.length()) {
                            val jsonobject = ProductUIModel()
                            val algJsonObject: JSONObject =
                                arrHits[i] as JSONObject
                            jsonobject.id = algJsonObject.getInt("objectID")
                            if (getCurrentLanguage() == "ar") {
                                jsonobject.name = algJsonObject.getString("name_ar")
                                // org.json returns the text "null" for JSON null, so these checks
                                // turn a null unit into an empty string.
                                jsonobject.sellingTitle =
                                    if (algJsonObject.getString("uom_ar") == "null") "" else algJsonObject.getString(
                                        "uom_ar"
                                    )

                            } else {
                                jsonobject.name = algJsonObject.getString("name_en")
                                jsonobject.sellingTitle =
                                    if (algJsonObject.getString("uom") == "null") "" else algJsonObject.getString(
                                        "uom"
                                    )

                            }
                            jsonobject.productDiscountsPrice =
                                if (algJsonObject.getString("discount") == "null") "" else algJsonObject.getString(
                                    "discount"
                                )
                            // A null discount id becomes 0.
                            jsonobject.productDiscountsId =
                                if (algJsonObject.getString("discount_id") == "null") 0 else algJsonObject.getInt(
                                    "discount_id"
                                )

                            jsonobject.image = ProductImageUIModel(
                                url = algJsonObject.getString("image")
                            )
                            jsonobject.originPricesPrice = algJsonObject.getString("price")
                            jsonobject.originPricesId = algJsonObject.getInt("price_id")
                            // Quantity comes from the cached cart of the given order; a product
                            // not in that cart shows 0.0.
                            jsonobject.cartProductQuantity =
                                if (getCartItems(orderId).get(algJsonObject.getInt("objectID")) != null) getCartItems(
                                    orderId
                                ).get(
                                    algJsonObject.getInt(
                                        "objectID"
                                    )
                                )?.quantity ?: 0.0 else 0.0
                            // The scale group is only set when the field exists and is not JSON
                            // null; otherwise the model keeps its default.
                            if (algJsonObject.has("scale_group_id") && algJsonObject.getString("scale_group_id") != "null")
                                jsonobject.scaleGroupId =
                                    algJsonObject.getInt("scale_group_id")
                            // Favorite and list flags are read from the cache with the default
                            // empty order id, unlike the quantity above.
                            jsonobject.favorite =
                                getCartItems()[algJsonObject.getInt("objectID")]?.isFavorite
                                    ?: false
                            jsonobject.addedToList =
                                getCartItems()[algJsonObject.getInt("objectID")]?.addToList
                                    ?: false
                            // A product is on demand only when the store preference allows it and
                            // the hit has the flag.
                            jsonobject.onDemand = if (
                                algJsonObject.has("is_on_demand") && getIsStoreOnDemand
                            ) {
                                algJsonObject.getBoolean("is_on_demand")
                            } else {
                                false
                            }
                            // Parses the stored config again for every hit.
                            jsonobject.addToCartDisabled = isCartDisabled()
                            list.add(jsonobject)
                            // A hit with no brand_id is recorded under brand id 0.
                            val brandModel = BrandsDataUIModel.BrandsUIModel(
                                if (algJsonObject.has("brand_id")) algJsonObject.getInt("brand_id") else 0,
                                if (getCurrentLanguage() == "ar") algJsonObject.getString("brand_title_ar") else algJsonObject.getString(
                                    "brand_title_en"
                                ),
                                image = null,
                                logo = if (algJsonObject.has("brand_logo")) algJsonObject.getString("brand_logo") else "",
                                selected = false
                            )
                            algoliaBrandsList.add(brandModel)
                        }
                        // Advanced only for a page that had hits, so an empty page leaves the next
                        // request on the same page.
                        pageNumber++
                        if (resetPageNumber) {
                            // A fresh search replaces the list and saves the keyword with the
                            // first hit's id; a later page is appended instead.
                            if (list.isEmpty()) {
                                emptyProductObserver.postValue(true)
                            } else {
                                emptyProductObserver.postValue(false)
                                saveSearchKeyword(
                                    query, list.first().id
                                )
                            }
                            productsModelObserver.postValue(list)
                        } else {
                            addNewProducts(list)
                        }
                    } else {
                        // An empty later page changes nothing; an empty fresh search clears the
                        // list and saves the keyword without a product id.
                        if (resetPageNumber) {
                            emptyProductObserver.postValue(true)
                            productsModelObserver.postValue(emptyList())
                            saveSearchKeyword(query, 0)
                        }
                    }
                } catch (e: JSONException) {
                    // A parse failure only logs; the loaders were already cleared, but the page
                    // number and the list stay unchanged.
                    Timber.d("$algoliaException $e")
                }
            }
        } else {
            // Only the normal loader is cleared here, even if a full-screen search was requested.
            setIsLoading(false)
            productsRepo.noNetworkConnectionObserver.postValue(Pair(true, false))
        }
    }

    /**
     * Appends a page to the list currently held by the observer.
     */
    private fun addNewProducts(data: List<ProductUIModel>) {
        val tempList = productsModelObserver.value?.toMutableList()
        tempList?.addAll(data)
        productsModelObserver.postValue(tempList!!)
    }

    /**
     * Entry point for a new search; it always starts from page 0.
     */
    fun getAlgoliaProductsResults(
        query: String,
        forceOnDemand: Boolean,
        showFullLoading: Boolean = false,
        orderId: String,
        idsList: Array<String>,
        hasDiscount: Boolean = false
    ) {
        // With showFullLoading the white loader is instead started inside
        // getAlgoliaProductsResultsNextPage.
        if (!showFullLoading) setIsLoading(true)
        orderTypeSearchJob?.cancel()
        orderTypeSearchJob = viewModelScope.launch {
            if (orderId.isNotEmpty()) {
                // forceOnDemand is honored only when an order id is given; otherwise the order
                // type decides the on-demand filter.
                isOnDemand = forceOnDemand
                getAlgoliaProductsResultsNextPage(
                    true,
                    query,
                    showFullLoading,
                    orderId,
                    idsList,
                    hasDiscount
                )
            } else {
                // Without an order id, the search re-runs from page 0 on each distinct order type
                // change. collect() suspends until the next search starts or viewModelScope ends.
                getOrderTypeUseCase().distinctUntilChanged().onEach {
                    // Must run before the search so the new order type's on-demand filter is used.
                    setOrderType(it)
                    getAlgoliaProductsResultsNextPage(
                        true,
                        query,
                        showFullLoading,
                        orderId,
                        idsList,
                        hasDiscount
                    )
                }.collect()
            }
        }
    }

    /**
     * Keeps the stored order type and the on-demand flag consistent; only ON_DEMAND turns the
     * on-demand filter on.
     */
    internal fun setOrderType(type: OrderType) {
        orderType = type
        isOnDemand = type == OrderType.ON_DEMAND
    }

    /**
     * The leading space and AND let this be appended directly to the filter string.
     */
    private fun showDiscountProducts(hasDiscount: Boolean): String {
        return if (hasDiscount) " AND has_discount:true" else ""
    }

    private fun showOnDemandProducts(showOnDemand: Boolean): String {
        return if (showOnDemand) {
            " AND is_on_demand:true"
        } else {
            ""
        }
    }

    /**
     * The empty default reads the cache without an order id.
     */
    private fun getCartItems(orderItemsId: String = ""): ConcurrentHashMap<Int, CartItemsRemoteResponse> {
        return getCachedProductsUseCase(orderItemsId)
    }

    /**
     * Fire-and-forget: errors are swallowed, and a product id of 0 is left out of the request.
     */
    fun saveSearchKeyword(keyWord: String, firstProductId: Int) {
        val params = HashMap<String, Any>()
        params["key"] = keyWord
        if (firstProductId != 0)
            params["algolia_first_product_id"] = firstProductId
        viewModelScope.launch {
            productsRepo.saveSearchKeyword(
                params
            ).catch { }.collect {
            }
        }
    }

    /**
     * True only when the stored config's flag is exactly true; a null flag counts as enabled.
     */
    fun isCartDisabled(): Boolean {
        return Gson().fromJson(
            productsRepo.sharedPreference.getString(
                "CONFIG_DATA"
            ),
            AppConfigRemoteResponse::class.java
        ).addToCartDisabled == true
    }

    fun isNotifyMe(): Boolean {
        return productsRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")
    }

    fun isGuest(): Boolean {
        return productsRepo.sharedPreference.getBoolean("IS_GUEST_USER")
    }

    fun getCurrentLanguage(): String {
        return productsRepo.getCurrentLanguage()
    }

    //change favorite icon in product modal after add or remove product from fav
    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        // Every item is copied, not only the matching one, and the result is set with value, so it
        // must run on the main thread; a null list stays null.
        val newList = productsModelObserver.value?.map {
            if (it.id == productId) {
                it.copy(favorite = isFavorite)
            } else it.copy()
        }
        productsModelObserver.value = newList
    }
    /**
     * Same copy-and-replace approach as makeProductFavorite, for the list flag.
     */
    fun addProductToList(isList: Boolean, productId: Int) {
        val newList = productsModelObserver.value?.map {
            if (it.id == productId) {
                it.copy(addedToList = isList)
            } else it.copy()
        }
        productsModelObserver.value = newList
    }

    //add product to cart
    fun addProductToCart(productId: Int, productQuantity: Double) {
        // Only updates the shown list; it does not change the cached cart.
        val newList = productsModelObserver.value?.map {
            if (it.id == productId) {
                it.copy(cartProductQuantity = productQuantity)
            } else it.copy()
        }
        productsModelObserver.value = newList
    }

    /**
     * Syncs the list with the cached cart of the given order; products missing from the cache get
     * quantity 0.0 but keep their favorite and list flags.
     */
    fun updateProductFromLocal(orderId: String = "") {
        val newList = productsModelObserver.value?.map {
            if (getCartItems(orderId).containsKey(it.id))
                it.copy(
                    cartProductQuantity = getCartItems(orderId)[it.id]?.quantity ?: 0.0,
                    favorite = getCartItems(orderId)[it.id]?.isFavorite ?: false,
                    addedToList = getCartItems(orderId)[it.id]?.addToList ?: false
                )
            else {
                it.copy(cartProductQuantity = 0.0)
            }
        }
        productsModelObserver.value = newList
    }
}

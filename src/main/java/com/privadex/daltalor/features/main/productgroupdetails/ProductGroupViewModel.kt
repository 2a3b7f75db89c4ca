/*
 * Loads a product group's sub-categories and its paged product list, then publishes them through
 * LiveData observers for the screen to watch. init cancels any earlier loader, bumps a generation
 * counter and re-requests the first page each time the order-type flow emits a new value.
 * getProductsList builds the query from stored preferences and filters, then either replaces the
 * list or appends a page to it, dropping any response from an older generation. The add, make and
 * update methods rewrite the current list with new cart, favorite or list state, and
 * getRecommendedProducts feeds the same list observer.
 */
package com.privadex.daltalor.features.main.productgroupdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.ProductGroupRepo
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
import com.privadex.daltalor.features.main.categorieslist.mapToSubCategoryResponseUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductsUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import com.daltalor.model.OrderType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ProductGroupViewModel constructor(
    private val productGroupRepo: ProductGroupRepo,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase
) :
    BaseViewModel<ProductGroupRepo>(productGroupRepo) {

    /**
     * Holds only the order-type collector started by init. Each page request runs in its own
     * coroutine outside this job, so cancelling the job does not stop a request already sent.
     */
    private var getProductsJob: Job? = null
    /**
     * Each page request captures this value when it is made and ignores its response if the value
     * has changed since. Example: init with one sort sets it to 1, a second init sets it to 2, and
     * the late page-1 response for the first sort sees 1 != 2 and is dropped.
     */
    private var productsRequestGeneration: Int = 0
    /**
     * Next 1-based page to request. It goes back to 1 on a reset and rises after every accepted
     * response, even an empty or null one.
     */
    private var pageNumber = 1

    private val productGroupSubCategoriesObserver =
        SingleLiveEvent<List<SubCategoryResponse>>()
    private val productsListObserver = SingleLiveEvent<List<ProductUIModel>>()
    private val totalCountsObserver = MutableLiveData<Int>()
    private val emptyProductObserver = SingleLiveEvent<Boolean>()

    var isSubCategoriesListLoaded = false
    var isProductsListLoaded = false
    private var orderType: OrderType = OrderType.SCHEDULED


    fun init(
        productGroupId: Int,
        subCategoryId: String,
        isDiscount: Boolean = false,
        sort: String = "",
        selectedBrandsList: List<Int> = listOf(),
        showFullLoading: Boolean = true,
        fromPrice: String = "",
        toPrice: String = ""
    ) {

        // The old collector is cancelled before the counter moves, so it cannot start another
        // request under the new generation.
        getProductsJob?.cancel()
        productsRequestGeneration++

        if (showFullLoading) {
            // This overlay is cleared by getProductsList, which receives the same showFullLoading
            // flag.
            setIsWhiteLoading(true)
        }

        // Because of distinctUntilChanged, repeated emissions of the same order type do not
        // reload. Each new type reloads page 1 with the filters captured here.
        getProductsJob = viewModelScope.launch {
            getOrderTypeUseCase()
                .distinctUntilChanged()
                .onEach {
                    orderType = it
                    getProductsList(
                        productGroupId,
                        true,
                        subCategoryId = subCategoryId,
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

    fun getSubCategories(productGroupId: Int) {
        viewModelScope.launch {
            setIsLoading(true)
            productGroupRepo.getSubCategories(productGroupId.toString())
                .catch { }
                .collect {
                    productGroupSubCategoriesObserver.value =
                        it?.subCategories?.map {
                            it.mapToSubCategoryResponseUIModel()
                        }
                    isSubCategoriesListLoaded = true
                }
            setIsLoading(false)
        }
    }

    fun getProductsList(
        productGroupId: Int,
        resetPageNumber: Boolean = false,
        showOnDemandProducts: Boolean = false,
        subCategoryId: String = "",
        isDiscount: Boolean = false,
        sort: String = "",
        selectedBrandsList: List<Int> = listOf(),
        showFullLoading: Boolean = false,
        fromPrice: String = "",
        toPrice: String = ""
    ) {

        if (resetPageNumber)
            pageNumber = 1
        val map: HashMap<String, Any> = HashMap()

        // City and store ids are read from preferences on every call, so a change there applies to
        // the next page.
        map["city_id"] = productGroupRepo.sharedPreference.getString("CITY_ID")
        map["store_id"] = productGroupRepo.sharedPreference.getString("STORE_ID")
        map["is_discount"] = isDiscount
        // Pages hold up to 100 products.
        map["limit"] = 100
        map["sort"] = sort
        map["page"] = pageNumber
        map["from_price"] = fromPrice
        map["to_price"] = toPrice

        map["only_on_demand"] = showOnDemandProducts

        if (subCategoryId.isNotEmpty()) {
            map["sub_category_id"] = subCategoryId
        }

        if (selectedBrandsList.isNotEmpty()) {
            // Brands become indexed keys. For example, [7, 12] gives brand_id[0]=7 and
            // brand_id[1]=12.
            selectedBrandsList.forEachIndexed { index, i ->
                map["brand_id[$index]"] = i
            }
        }

        val requestGeneration = productsRequestGeneration
        viewModelScope.launch {
            if (showFullLoading)
                setIsWhiteLoading(true)
         // catch {} swallows request errors. The collect then ends without posting anything, and
         // the loading overlay is still cleared below.
         productGroupRepo.getProductsList(productGroupId, map).catch {}.collect { response ->
             if (requestGeneration != productsRequestGeneration) return@collect

             val products=response?.mapToProductsUIModel()?.products?.data
                    // This increments before the page is handled. After a reset, page 1 loads,
                    // pageNumber becomes 2, and the next load-more call asks for page 2.
                    pageNumber++

                    if (resetPageNumber) {

                        // The empty flag is true only when the data list exists and is empty. A
                        // null response or null data posts false.
                        if (response?.products?.data?.isEmpty() == true)
                            emptyProductObserver.postValue(true)
                        else
                            emptyProductObserver.postValue(false)
                        // A first page replaces whatever list was shown. Later pages go through
                        // addNewProducts and are appended.
                        productsListObserver.postValue(products ?: emptyList())
                        // The total item count comes only from a first page, by mapping the
                        // response a second time.
                        totalCountsObserver.postValue(response?.mapToProductsUIModel()?.products?.totalItems)
                    } else
                        if (products != null) {
                            val newProductsResponse = products
                            val newProductsList = newProductsResponse
                            addNewProducts(newProductsList)
                        }
                    isProductsListLoaded = true
                }
            if (showFullLoading)
                setIsWhiteLoading(false)
        }
    }

    fun getRecommendedProducts(showLoading: Boolean = false, limit: Int = 40) {
        viewModelScope.launch {
            if (showLoading)
                setIsWhiteLoading(true)
            // With transformLatest, a new order type cancels any recommended-products request
            // still running and starts one for the new type.
            getOrderTypeUseCase.invoke().transformLatest {
                emitAll(productGroupRepo.getRecommendedProducts(limit, it))
            }.catch { }
                .collect { response ->
                    productsListObserver.value =
                        response?.productResponseRemoteList?.map { it.mapToProductUIModel() }
                            ?: emptyList()
                    // The overlay is cleared after the first emission, and again below if the flow
                    // completes.
                    if (showLoading)
                        setIsWhiteLoading(false)
                }
            if (showLoading)
                setIsWhiteLoading(false)
        }
    }

    /**
     * Reads the list the observer holds now, appends the new page, and posts the combined list.
     */
    private fun addNewProducts(newProducts: List<ProductUIModel>){
        val list = productsListObserver.value?.toMutableList()

        list?.addAll(newProducts)

        productsListObserver.postValue(list!!)

    }

    /**
     * Sets isList only on the product with the matching id. Every other item is copied unchanged,
     * and a null list stays null.
     */
    fun addProductToList(isList: Boolean, productId: Int) {

        val value = productsListObserver.value

        productsListObserver.value = value?.map {
            if (it.id == productId) {
                it.copy(
                    isList = isList
                )
            } else {
                it.copy()
            }
        }

    }

    /**
     * Same rewrite as addProductToList, but it sets the cart quantity of the matching product.
     */
    fun addProductToCart(productId: Int, productQuantity: Double) {

        val value = productsListObserver.value

        productsListObserver.value = value?.map {
            if (it.id == productId) {
                it.copy(
                    quantity = productQuantity
                )
            } else {
                it.copy()
            }
        }

    }

    /**
     * Same rewrite, but it flips isFavorite on the matching product.
     */
    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        val value = productsListObserver.value
        productsListObserver.value = value?.map {
            if (it.id == productId) {
                it.copy(isFavorite = isFavorite)
            } else {
                it.copy()
            }
        }
    }

    /**
     * Builds a one-item list that holds only a preselected entry named allString. No request is
     * made.
     */
    fun getSubCategoriesList(allString: String): List<SubCategoryResponse> {
        val list = ArrayList<SubCategoryResponse>()
        list.add(SubCategoryResponse(name = allString, selected = true))
        return list
    }

    /**
     * Syncs the shown list with the cart map, keyed by product id. A product in the cart takes its
     * quantity, favorite and list flags from the cart entry, falling back to 0.0 or false. A
     * product not in the cart gets quantity 0.0 and keeps its other flags.
     */
    fun updateProductFromLocal() {
        val value = productsListObserver.value
        productsListObserver.postValue(value?.map {
            if (productGroupRepo.getCartItems().containsKey(it.id)) {
                it.copy(
                    quantity = productGroupRepo.getCartItems()[it.id]?.quantity ?: 0.0,
                    isFavorite = productGroupRepo.getCartItems()[it.id]?.isFavorite ?: false,
                    isList = productGroupRepo.getCartItems()[it.id]?.addToList ?: false
                )
            } else {
                it.copy(quantity = 0.0)
            }
        })
    }

    /**
     * The scale groups are stored as a JSON array string in preferences. An empty string returns
     * an empty list without calling Gson.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val scalesGroupsString =
            productGroupRepo.sharedPreference.getString("scales_group")

        if (scalesGroupsString.isEmpty()) {
            return emptyList()
        }
        // TypeToken keeps the generic element type, so Gson builds ScaleGroupsUIModel items rather
        // than untyped maps.
        val type = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type

        return Gson().fromJson<List<ScaleGroupsUIModel>>(scalesGroupsString, type)
    }

    fun getCurrentLanguage(): String {
        return productGroupRepo.sharedPreference.getString("language")
    }

    /**
     * Both flags are read from preferences on every call, not cached.
     */
    fun isNotifyMe() =
        productGroupRepo.sharedPreference.getBoolean(key = "IS_NOTIFY_USER")

    fun isGuest() =
        productGroupRepo.sharedPreference.getBoolean(key = "IS_GUEST_USER")

    /**
     * These getters return the mutable observers themselves, so callers can both watch them and
     * set their values.
     */
    fun getProductGroupSubCategoriesObserver(): SingleLiveEvent<List<SubCategoryResponse>> {
        return productGroupSubCategoriesObserver
    }

    fun getProductsListObserver(): SingleLiveEvent<List<ProductUIModel>> {
        return productsListObserver
    }

    fun getTotalCountsObserver(): MutableLiveData<Int> {
        return totalCountsObserver
    }

    fun getEmptyProductObserver(): SingleLiveEvent<Boolean> {
        return emptyProductObserver
    }

}

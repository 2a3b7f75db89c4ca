/*
 * Backs the category-products, favorites and user-list screens by collecting flows from
 * ProductsRepo and the injected use cases inside viewModelScope and pushing the results into
 * LiveData and SingleLiveEvent observers that the UI watches. Product loading starts in init,
 * which follows the order-type flow and rebuilds the request through getProductsList whenever the
 * type changes. The request's on-demand flag comes from the orderType field that init sets. Local
 * edits such as quantity, favorite and list changes copy the list currently held by an observer,
 * change the matching id and store the new list. They do not refetch anything.
 */
package com.privadex.daltalor.features.main.categoryproducts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.ProductsRepo
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.features.main.brands.ProductListModel
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import com.daltalor.model.OrderType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProductsViewModel(
    private val productsRepo: ProductsRepo,
    private val cacheProductUseCase: CacheProductUseCase,
    private val getCachedProductsUseCase: GetCachedProductsUseCase,
    private val getProductListUseCase: GetProductListUseCase,
    private val getProductCountUseCase: GetProductCountUseCase,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase
) : BaseViewModel<ProductsRepo>(productsRepo) {

    val categoriesListObserver = MutableLiveData<CategoriesListUIModel>()
    val favoriteProductsListObserver = MutableLiveData<List<ProductUIModel>>()
    /**
     * Starts at 0 and is set back to 0 whenever a first page is requested again, so the count from
     * an earlier filter is not shown while the new count loads.
     */
    val totalCountsObserver = MutableLiveData(0)
    val emptyProductObserver = MutableLiveData<Boolean>()
    /**
     * The Boolean is true only when addNewList stores the list; every other path that updates this
     * observer sends false.
     */
    val listProductsObserver = MutableLiveData<Pair<List<ListsUIModel>, Boolean>>()
    val addNewListObserver = SingleLiveEvent<ListsUIModel>()
    val addNewListErrorObserver = SingleLiveEvent<Int>()
    val updateListObserver = SingleLiveEvent<ListsUIModel>()
    val addProductToListObserver = SingleLiveEvent<Pair<Int, Boolean>>()
    val removeProductFromListObserver = SingleLiveEvent<Pair<Int, Boolean>>()
    val removeListObserver = SingleLiveEvent<Boolean>()
    val productsInListObserver = MutableLiveData<List<ProductUIModel>>()
    val listOutOfStockProductsObserver = SingleLiveEvent<List<ProductUIModel>>()
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()
    val errorMessagesObserver = SingleLiveEvent<Pair<Int, String>>()
    /**
     * Holds the order-type collection that init starts; it is cancelled on the next init so only
     * one collector triggers product reloads.
     */
    private var getProductsJob: Job? = null

    var isProductsListLoaded: Boolean = false
    var isCategoriesListLoaded: Boolean = false
    var isFavoriteProductsListLoaded: Boolean = false

    /**
     * Page number sent with each product request; set back to 1 when a request asks for a reset.
     */
    private var pageNumber: Int = 1
    var mainCategoryId: String? = null
    var subCategoryId: String? = null
    var catIdForApi: String? = null
        set(value) {
            field = value
        }
    var isGridView = true
    var scrolledNum = 0
    /**
     * Replaced by each distinct order-type emission collected in init; a null type falls back to
     * SCHEDULED.
     */
    private var orderType: OrderType = OrderType.SCHEDULED
    var appBareExpanded = true
    var productPagesIsReset = false

    /**
     * Only the two local tabs from getTempCategoriesList are posted. Server categories add their
     * sub_categories to a local tab with the same id; for example, a server entry with id "-6" and
     * three sub-categories appends those three to the "-6" tab. On error the stack trace is
     * printed and nothing is posted.
     */
    fun getCategoriesList() {
        viewModelScope.launch {
            productsRepo.getCategoriesList().catch {
                it.printStackTrace()
            }.collect { list ->
                val tempList = getTempCategoriesList("", "")
                // With no server categories, a fresh pair of local tabs is posted with no
                // sub-categories.
                if (list.categories.size > 0) {
                    tempList.forEach { catNav ->
                        list.categories.find { it.id == catNav.id }?.sub_categories?.let {
                            catNav.sub_categories.addAll(
                                it
                            )
                        }
                    }

                    categoriesListObserver.postValue(
                        CategoriesListUIModel(tempList))
                } else {
                    categoriesListObserver.postValue(
                        CategoriesListUIModel(getTempCategoriesList("", "")))
                }
            }
        }
    }

    /**
     * Errors are only printed, so totalCountsObserver keeps its previous value, which is 0 right
     * after a reset.
     */
    fun getProductsCount(productListModel: ProductListModel) {
        viewModelScope.launch {
            getProductCountUseCase.invoke(productListModel).catch {
                it.printStackTrace()
            }.collect { count ->
                totalCountsObserver.postValue(count)
            }
        }

    }

    /**
     * Builds a ProductListModel from the repo's city and store ids and the filter arguments, with
     * a fixed limit of 100. The list result is not posted from here; each emission goes to
     * productsRepo.cacheProductsData together with the loading and reset flags.
     */
    fun getProductsList(
        resetPageNumber: Boolean = false,
        subCategoryId: String,
        isDiscount: Boolean = false,
        sort: String = "",
        selectedBrandsList: List<Int> = listOf(),
        showFullLoading: Boolean = true,
        fromPrice: String = "",
        toPrice: String = ""
    ) {
        if (resetPageNumber) totalCountsObserver.postValue(0)
        productPagesIsReset = resetPageNumber

        val data = ProductListModel()

        data.city_id = productsRepo.cityId
        data.store_id = productsRepo.storeID
        data._discount = isDiscount
        data.limit = 100
        data.from_price = fromPrice
        data.to_price = toPrice
        data.sort = sort
        // Depends on orderType, so the value init sets before calling here decides whether
        // on-demand products are requested.
        data.showOnDemandProducts = orderType == OrderType.ON_DEMAND

        // "-5" is the offers tab, "-6" lists all products
        if (subCategoryId.equals("-5")) {
            // The offers tab sends "0" as the sub-category and forces the discount flag on,
            // ignoring isDiscount.
            data.sub_category_id = "0"
            data._discount = true
        } else if (subCategoryId.equals("-6")) {
            // No sub_category_id is set here, so the request carries whatever ProductListModel
            // starts with.
            data._discount = isDiscount
        } else {
            data.sub_category_id = subCategoryId
            data._discount = isDiscount
        }

        // Brand ids are sent as strings; for example, [3, 7] adds "3" and "7" to brand_id.
        for (id in selectedBrandsList) {
            data.brand_id.add(id.toString())
        }

        // The total count is fetched only on a reset, using the same filters with page 1.
        if (resetPageNumber) {
            pageNumber = 1
            data.page = pageNumber
            getProductsCount(data)
        }

        data.page = pageNumber

        viewModelScope.launch {
            getProductListUseCase.invoke(data).collect {
                productsRepo.cacheProductsData(it, showFullLoading, resetPageNumber)
            }
        }

    }

    /**
     * Each call cancels the previous order-type collection, then reloads products once per
     * distinct order type. resetPageNumber is left at its default of false, so this path neither
     * resets the page nor fetches the count.
     */
    fun init(
        subCategoryId: String,
        isDiscount: Boolean = false,
        sort: String = "",
        selectedBrandsList: List<Int> = listOf(),
        showFullLoading: Boolean = true,
        fromPrice: String = "",
        toPrice: String = ""
    ) {
        getProductsJob?.cancel()
        if (showFullLoading) setIsWhiteLoading(true)
        getProductsJob = viewModelScope.launch {
            // distinctUntilChanged compares whole emitted values, so repeated equal values do not
            // trigger another request.
            getOrderTypeUseCase.invoke().distinctUntilChanged().onEach {
                orderType = it?.type ?: OrderType.SCHEDULED

                getProductsList(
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

    /**
     * Loading is hidden on both error and success. Fetched favorites are appended to the list
     * already held instead of replacing it.
     */
    fun getFavoriteProducts(showWhiteLoading: Boolean = true) {
        viewModelScope.launch {
            if (showWhiteLoading) setIsWhiteLoading(true)
            productsRepo.getFavoriteProducts().catch {
                it.printStackTrace()
                setIsWhiteLoading(false)
            }.collect { products ->
                setIsWhiteLoading(false)
                isFavoriteProductsListLoaded = true
                addNewProducts(products.map { it.toProductUIModel() })
            }
        }
    }

    /**
     * Passes the product state straight to the cache use case; unspecified values default to 0
     * quantity and false flags.
     */
    fun cacheProduct(
        productId: Int, quantity: Double = 0.0,
        isFavorite: Boolean = false, addedToList: Boolean = false
    ) {
        cacheProductUseCase.invoke(
            productId,
            quantity,
            isFavorite,
            addedToList
        )
    }

    /**
     * Every item is copied, so observers get a new list even for unchanged products. If no
     * favorites are loaded yet, the null value is stored again.
     */
    fun updateProduct(productId: Int, productQuantity: Double) {
        val list = favoriteProductsListObserver.value?.map { productUIModel ->
            val newModel = if (productUIModel.id == productId) {
                productUIModel.copy(quantity = productQuantity)
            } else {
                productUIModel.copy()
            }
            newModel
        }

        favoriteProductsListObserver.value = list
    }

    /**
     * Same copy-and-replace pattern as updateProduct, changing only isFavorite for the matching
     * id.
     */
    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        val list = favoriteProductsListObserver.value?.map { productUIModel ->
            val newModel = if (productUIModel.id == productId) {
                productUIModel.copy(isFavorite = isFavorite)
            } else {
                productUIModel.copy()
            }
            newModel
        }

        favoriteProductsListObserver.value = list
    }

    /**
     * Same pattern applied to the products of an open list rather than to favorites.
     */
    fun makeProductInListsFavorite(isFavorite: Boolean, productId: Int) {
        val list = productsInListObserver.value?.map { productUIModel ->
            val newModel = if (productUIModel.id == productId) {
                productUIModel.copy(isFavorite = isFavorite)
            } else {
                productUIModel.copy()
            }
            newModel
        }

        productsInListObserver.value = list
    }

    /**
     * Local-only change to the addToList flag of favorites, unlike the overload taking listId,
     * which calls the repo.
     */
    fun addProductToList(isList: Boolean, productId: Int) {
        val list = favoriteProductsListObserver.value?.map { productUIModel ->
            val newModel = if (productUIModel.id == productId) {
                productUIModel.copy(addToList = isList)
            } else {
                productUIModel.copy()
            }
            newModel
        }

        favoriteProductsListObserver.value = list
    }

    /**
     * Builds the two local tabs in a fixed order, offers ("-5") first and all ("-6") second, both
     * unselected and marked isLocal. The caller supplies the titles.
     */
    fun getTempCategoriesList(
        offerTitle: String,
        allTitle: String
    ): List<CategoriesListUIModel.CategoriesResponse.CategoryResponse> {
        val list = arrayListOf<CategoriesListUIModel.CategoriesResponse.CategoryResponse>()
        val offersCat = CategoriesListUIModel.CategoriesResponse.CategoryResponse(
            "-5",
            offerTitle,
            isSelected = false,
            isLocal = true
        )
        list.add(offersCat)

        val allCat = CategoriesListUIModel.CategoriesResponse.CategoryResponse(
            "-6",
            allTitle,
            isSelected = false,
            isLocal = true
        )
        list.add(allCat)

        return list
    }

    /**
     * Removes only the first item with that id; with no list loaded, an empty list is stored.
     */
    fun removeProductFromFavoriteScreen(productId: Int) {
        val list = favoriteProductsListObserver.value?.toMutableList() ?: arrayListOf()
        val product = list.firstOrNull { it.id == productId }
        product?.let { list.remove(it) }
        favoriteProductsListObserver.value = list
    }

    /**
     * Loading is cleared on each emission and again once collection ends. Because catch swallows
     * errors, the final setIsLoading(false) also runs after a failure.
     */
    fun getProductsInList(listId: Int) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.getProductsInList(listId).catch {
                it.printStackTrace()
            }.collect { response ->
                setIsLoading(false)
                val list = response.products.map { product ->
                    product.toProductUIModel()
                }
                productsInListObserver.value = list
            }
            setIsLoading(false)
        }
    }

    /**
     * productId defaults to 0 and is passed unchanged to the repo.
     */
    fun getLists(productId: Int = 0) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.getLists(productId).catch {
                it.printStackTrace()
            }.collect { list ->
                setIsLoading(false)
                listProductsObserver.postValue(Pair(list.map { it.toListsUIModel() }, false))
            }
            setIsLoading(false)
        }
    }

    /**
     * On success the current lists are reposted unchanged with the flag false, and (listId, true)
     * is sent so the UI can mark that list.
     */
    fun addProductToList(listId: Int, productId: Int) {
        viewModelScope.launch {
            productsRepo.addProductToList(listId, productId).catch {
                it.printStackTrace()
            }.collect {
                val list =
                    listProductsObserver.value?.first?.toMutableList()
                        ?: arrayListOf()
                listProductsObserver.postValue(Pair(list, false))
                addProductToListObserver.postValue(Pair(listId, true))
            }
        }
    }

    /**
     * Clears the error event synchronously with value = null before posting the new list.
     */
    fun callAddNewListApi(title: String) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.addNewList(title).catch {
                it.printStackTrace()
            }.collect {
                addNewListErrorObserver.value = null
                addNewListObserver.postValue(it.list.toListsUIModel())
            }
            setIsLoading(false)
        }
    }

    /**
     * Requires a non-blank name of at least 4 characters that does not start with a digit. For
     * example, "milk" passes, "1abc" and "abc" fail, and "  ab" passes because the length counts
     * spaces and the first character is not a digit.
     */
    fun validateListName(userName: String): Boolean {
        val isNotEmpty = userName.isNotBlank()
        val minLength = userName.length >= 4
        val firstDig = userName.firstOrNull()?.isDigit() ?: false
        return isNotEmpty && minLength && !firstDig
    }

    /**
     * postValue applies the change later, so reading the observer's value right after this call
     * may still return the old list.
     */
    private fun addNewProducts(data: List<ProductUIModel>) {
        val list = favoriteProductsListObserver.value?.toMutableList() ?: arrayListOf()
        list.addAll(data)
        favoriteProductsListObserver.postValue(list)
    }

    fun deleteList(listId: Int) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.deleteList(listId).catch {
                it.printStackTrace()
            }.collect {
                // Only success is reported; on error nothing is posted to removeListObserver.
                removeListObserver.postValue(true)
            }
            setIsLoading(false)
        }

    }

    fun updateListApi(title: String, listId: Int) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.updateListApi(title, listId).catch {
                it.printStackTrace()
            }.collect {
                // The updated list is mapped from the response and posted; errors leave the
                // observer untouched.
                updateListObserver.postValue(it.list.toListsUIModel())
            }
            setIsLoading(false)
        }
    }

    /**
     * Uses value =, so it must run on the main thread. It is the only place that sends true with
     * the lists.
     */
    fun addNewList(result: ListsUIModel) {
        val list = listProductsObserver.value?.first?.toMutableList() ?: arrayListOf()
        list.add(result)
        listProductsObserver.value = Pair(list, true)
    }

    /**
     * Sets isAdded on the list with the matching id and copies the rest; the result is posted with
     * false.
     */
    fun updateList(listId: Int, isAdded: Boolean) {
        val list = listProductsObserver.value?.first?.toMutableList() ?: arrayListOf()
        val mappedList = list.map {
            if (it.id == listId) it.copy(isAdded = isAdded) else it.copy()
        }
        listProductsObserver.postValue(Pair(mappedList, false))
    }

    /**
     * On success it sends (listId, false) and reposts the current lists unchanged so observers
     * refresh.
     */
    fun removeProductFromList(listId: Int, productId: Int) {
        viewModelScope.launch {
            productsRepo.removeProductFromList(listId, productId).catch {
                it.printStackTrace()
            }.collect {
                setIsLoading(false)
                removeProductFromListObserver.postValue(Pair(listId, false))
                val list = listProductsObserver.value?.first?.toMutableList() ?: arrayListOf()
                listProductsObserver.postValue(Pair(list, false))
            }
        }

    }

    /**
     * After the repo adds the list's products to the cart, it posts the response's out-of-stock
     * products.
     */
    fun addListProductsToCart(listId: Int) {
        viewModelScope.launch {
            setIsLoading(true)
            productsRepo.addListProductsToCart(listId).catch {
                it.printStackTrace()
            }.collect {
                setIsLoading(false)
                listOutOfStockProductsObserver.postValue(it.list.outOfStockProducts.map { it.toProductUIModel() })
            }
            setIsLoading(false)
        }
    }

    /**
     * For each favorite, the cached map is read and, if it holds the id, quantity, favorite and
     * list flags are taken from the cache. Otherwise only quantity is reset to 0. For example, an
     * item with quantity 2 that is missing from the cache becomes quantity 0.
     */
    fun updateProductFromLocal() {
        val newProductsList = favoriteProductsListObserver.value?.map { product ->
            val mProduct = getCachedProductsUseCase.invoke()
            if (mProduct.containsKey(product.id)) {
                mProduct[product.id].let { cachedProduct ->
                    product.copy(
                        quantity = cachedProduct?.quantity ?: 0.0,
                        isFavorite = cachedProduct?.isFavorite ?: false,
                        addToList = cachedProduct?.addToList ?: false
                    )
                }
            } else product.copy(quantity = 0.0)
        }

        favoriteProductsListObserver.postValue(newProductsList)
    }

    fun updateProductInList(productId: Int, productQuantity: Double) {
        val list = productsInListObserver.value?.map { productUIModel ->
            val newModel = if (productUIModel.id == productId) {
                productUIModel.copy(quantity = productQuantity)
            } else {
                productUIModel.copy()
            }
            newModel
        }

        productsInListObserver.value = list
    }

    fun getCurrentLanguage() = productsRepo.getCurrentLanguage()

    /**
     * Reads the stored notify flag from shared preferences each time it is accessed.
     */
    val isNotifyMe: Boolean
        get() = productsRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")

    val isGuest: Boolean
        get() = productsRepo.sharedPreference.getBoolean("IS_GUEST_USER")

    fun getScalesGroups() = productsRepo.getScalesGroups()

    /**
     * Compares the values as strings, so "10" against "10.0" counts as a change; it is true if
     * either bound differs.
     */
    fun checkIfPriceRangeChanged(
        fromPrice: String,
        toPrice: String,
        currentMin: String,
        currentMax: String
    ): Boolean {
        val recentPriceFrom = fromPrice != currentMin
        val recentPriceTo = toPrice != currentMax
        return recentPriceFrom || recentPriceTo
    }
}

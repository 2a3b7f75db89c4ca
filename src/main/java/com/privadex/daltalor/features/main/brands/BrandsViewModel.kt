/*
 * Loads a brand's name, banner slider, subcategories and brand list from the repository, and loads
 * that brand's products page by page for the UI to observe. Calling init starts a collector on the
 * order type, and each distinct order type it emits triggers a reset load of the first product
 * page and a fresh total count. Later calls to getProductsList without a reset fetch the next page
 * and append it to the current list. The cart, favorite and list edits replace the observed list
 * with updated copies, and updateProductFromLocal syncs it with the repository's cart items.
 */
package com.privadex.daltalor.features.main.brands

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.BrandsRepo
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categorieslist.mapToSubCategoryResponseUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductsUIModel
import com.privadex.daltalor.features.main.home.models.HomeResponseUIModel
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.main.home.models.mapToHomeResponseUIModel
import com.privadex.daltalor.features.main.home.models.mapToPageBannerResponseUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import com.daltalor.model.OrderType

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BrandsViewModel(
    private val brandsRepo: BrandsRepo,
    private val cacheProductUseCase: CacheProductUseCase,
    private val productListUseCase: GetProductListUseCase,
    private val productCountUseCase: GetProductCountUseCase,
    private val getOrderTypeUseCase: IGetOrderTypeUseCase
) : BaseViewModel<BrandsRepo>(brandsRepo) {
    /**
     * Holds the order-type collector started by init, so a second init call can cancel the first.
     */
    private var getProductsJob: Job? = null
    /**
     * Holds the latest page load, so a reset can cancel an earlier load before it appends stale
     * data.
     */
    private var productsLoadJob: Job? = null
    /**
     * Next page to request; it starts at 1 and goes up once for each page the list flow emits.
     */
    private var pageNumber = 1
    /**
     * Set to true on the first emitted page and never set back to false in this class.
     */
    var isProductsLoaded = false
    /**
     * Records whether the latest getProductsList call was a reset load.
     */
    var productPagesIsReset = false
    private var orderType = OrderType.SCHEDULED

    val brandsListObserver = SingleLiveEvent<HomeResponseUIModel>()
    val brandSliderObserver = SingleLiveEvent<List<PageBannerResponseUIModel>>()
    val brandSubCategoriesObserver = SingleLiveEvent<List<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>>()
    val brandNameObserver = SingleLiveEvent<String>()
    val productsListObserver = SingleLiveEvent<List<ProductUIModel>>()
    val totalCountsObserver = MutableLiveData<Int>()
    val emptyProductObserver = SingleLiveEvent<Boolean>()
    val openLoginScreenObserver = SingleLiveEvent<Boolean>()

    /**
     * Appends a page to the list already shown; it needs a first page to be present, because it
     * asserts the current value is non-null.
     */
    private fun addNewProducts(data: List<ProductUIModel>) {
        val currentProductsList = productsListObserver.value?.toMutableList()
        currentProductsList?.addAll(data)
        productsListObserver.postValue(currentProductsList!!)
    }

    /**
     * Posts the total item count from the count flow, or 0 when the response or its total is null;
     * errors end the flow with no post.
     */
    private fun getProductsCount(productListModel: ProductListModel) {
        viewModelScope.launch {
            val response = productCountUseCase(productListModel)
            response.catch { }.collect {
                totalCountsObserver.postValue(it?.mapToProductsUIModel()?.totalItems ?: 0)
            }
        }
    }

    /**
     * Picks the Arabic title when the stored language is "ar" and the English title for any other
     * value.
     */
    fun getBrandName(brandId: String) {
        viewModelScope.launch {
            brandsRepo.getBrandName(brandId).catch { }.collect {
                brandNameObserver.value = if (getCurrentLanguage() == "ar") it?.titleAr else it?.titleEn
            }
        }
    }

    fun getBrandSlider() {
        viewModelScope.launch {
            brandsRepo.getBrandSlider().catch { }.collect {
                brandSliderObserver.value = it?.pageBannerList?.map { it.mapToPageBannerResponseUIModel() }
            }
        }
    }

    fun getBrandSubCategories(brandId: String) {
        viewModelScope.launch {
            brandsRepo.getBrandSubCategories(brandId).catch { }.collect {
                brandSubCategoriesObserver.value = it?.subCategories?.map { it.mapToSubCategoryResponseUIModel() }
            }
        }
    }

    /**
     * The loading flag is cleared only after the list flow finishes, because collect suspends
     * until then.
     */
    fun getBrandsList(){
        viewModelScope.launch {
            setIsLoading(true)
            brandsRepo.getBrandsList().catch { }.collect {
                brandsListObserver.value = it?.mapToHomeResponseUIModel()
            }
            setIsLoading(false)
        }
    }

    /**
     * Builds a new list with every item copied and only the matching id given the new quantity; if
     * no list is loaded yet, the value is set to null.
     */
    fun addProductToCart(productId: Int, productQuantity: Double) {
        productsListObserver.value = productsListObserver.value?.map {
            if (it.id == productId) {
                it.copy(cartProductQuantity = productQuantity)
            } else {
                it.copy()
            }
        }
    }

    /**
     * Updates the shown list and then passes the product's id, quantity, favorite flag and new
     * list flag to the cache use case.
     */
    fun addProductToList(isList: Boolean, productModel: ProductUIModel) {
        productsListObserver.value = productsListObserver.value?.map {
            if (it.id == productModel.id) it.copy(isAddToList = isList) else it.copy()
        }
        cacheProductUseCase(productModel.id, productModel.cartProductQuantity, productModel.isFavorite, isList)
    }

    fun getCurrentLanguage(): String = brandsRepo.sharedPreference.getString("language")

    /**
     * With resetPageNumber true this loads page 1 and replaces the list; otherwise it loads
     * pageNumber and appends. For example, a reset load sets page 1, the response moves pageNumber
     * to 2, and the next plain call fetches page 2 with a limit of 100.
     */
    fun getProductsList(
        resetPageNumber: Boolean = false,
        subCategoryId: String = "0",
        isDiscount: Boolean = false,
        sort: String = "",
        brandId: String,
        fromPrice: String = "",
        toPrice: String = ""
    ) {
        productPagesIsReset = resetPageNumber
        val model = ProductListModel().apply {
            city_id = brandsRepo.sharedPreference.getString("CITY_ID")
            store_id = brandsRepo.sharedPreference.getString("STORE_ID")
            sub_category_id = subCategoryId
            is_discount = isDiscount
            limit = 100
            brand_id.add(brandId)
            from_price = fromPrice
            to_price = toPrice
            this.sort = sort
            // Products for on-demand orders are requested only when the current order type is
            // ON_DEMAND.
            showOnDemandProducts = orderType == OrderType.ON_DEMAND
        }
        // A reset cancels the load in progress, starts again at page 1 and requests a new total
        // count.
        if (resetPageNumber) {
            productsLoadJob?.cancel()
            pageNumber = 1
            model.page = pageNumber
            getProductsCount(model)
        }
        model.page = pageNumber
        productsLoadJob = viewModelScope.launch {
            setIsLoading(true)
            val response = productListUseCase(model)
            // Errors in the list flow end it with no emission, so the list and the empty flag stay
            // as they were.
            response.catch { }.collect { productsListModel ->
                isProductsLoaded = true
                val data = productsListModel?.mapToProductsUIModel()?.products?.data
                pageNumber++
                if (resetPageNumber) {
                    // The empty flag is true only for a non-null response whose data list is
                    // empty; a null response posts false and an empty list.
                    if (productsListModel != null && productsListModel.products?.data?.isEmpty() == true) {
                        emptyProductObserver.postValue(true)
                    } else {
                        emptyProductObserver.postValue(false)
                    }
                    productsListObserver.postValue(data ?: emptyList())
                } else {
                    if (data != null) {
                        addNewProducts(data)
                    }
                }
            }
            setIsLoading(false)
        }
    }

    /**
     * An empty stored string gives an empty list; any other value is parsed by Gson as a JSON list
     * of scale groups.
     */
    fun getScalesGroups(): List<ScaleGroupsUIModel> {
        val scalesGroupString = brandsRepo.sharedPreference.getString("scales_group")
        return if (scalesGroupString.isEmpty()) {
            emptyList()
        } else {
            val scalesGroupsTypeToken = object : TypeToken<List<ScaleGroupsUIModel>>() {}.type
            Gson().fromJson(scalesGroupString, scalesGroupsTypeToken)
        }
    }

    fun init(
        subCategoryId: String = "0",
        isDiscount: Boolean = false,
        sort: String = "",
        brandId: String,
        fromPrice: String = "",
        toPrice: String = ""
    ) {
        // Cancelling the earlier collector means only one order-type stream drives product reloads
        // at a time.
        getProductsJob?.cancel()
        setIsLoading(true)
        // Reload the first page whenever the order type changes
        getProductsJob = viewModelScope.launch {
            // distinctUntilChanged stops a repeated order type from reloading the first page
            // again.
            getOrderTypeUseCase().distinctUntilChanged()
                .onEach { newOrderType ->
                    orderType = newOrderType
                    getProductsList(
                        true,
                        subCategoryId,
                        isDiscount,
                        sort,
                        brandId,
                        fromPrice,
                        toPrice
                    )
                }
                .collect()
        }
    }

    fun isGuest() : Boolean {
        return brandsRepo.sharedPreference.getBoolean("IS_GUEST_USER")
    }

    fun isNotifyMe(): Boolean {
        return brandsRepo.sharedPreference.getBoolean("IS_NOTIFY_USER")
    }

    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        productsListObserver.value = productsListObserver.value?.map {
            if (it.id == productId) it.copy(isFavorite = isFavorite) else it.copy()
        }
    }

    /**
     * Products found in the cart take their quantity, favorite and list flags from it; for any
     * other product the quantity is set to 0.0 and the other flags stay as they are.
     */
    fun updateProductFromLocal() {
        productsListObserver.postValue(productsListObserver.value?.map {
            if (brandsRepo.getCartItems().containsKey(it.id)) {
                it.copy(
                    cartProductQuantity = brandsRepo.getCartItems()[it.id]?.quantity ?: 0.0,
                    isFavorite = brandsRepo.getCartItems()[it.id]?.isFavorite ?: false,
                    isAddToList = brandsRepo.getCartItems()[it.id]?.addToList ?: false
                )
            } else {
                it.copy(cartProductQuantity = 0.0)
            }
        })
    }
}

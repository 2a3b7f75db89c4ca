/*
 * ProductsViewModel drives a product listing screen. It loads categories, fetches paged product
 * lists filtered by sub-category, discount, price range, sort and brands, and keeps the
 * accumulated items in favoriteProductsListObserver. init collects the order type flow, and each
 * change of order type runs a reset fetch that requests the total count and page 1. Later
 * getProductsList calls without reset append the next page. Cart, favourite and unfavourite
 * actions arrive through handleActions and either send side effects or patch the matching item in
 * the list. The cart item count is mirrored into UI state for the view model's whole life.
 */
package com.privadex.daltalor.features.products.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.IGetOrderTypeUseCase
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.features.brands.presentation.ProductListModel
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel
import com.privadex.daltalor.features.categorieslist.presentation.mapToCategoriesListUIModel
import com.privadex.daltalor.features.products.data.ProductsRepo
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
import timber.log.Timber

class ProductsViewModel(
  val productsRepo: ProductsRepo,
  val cacheProductUseCase: CacheProductUseCase,
  val getCachedProductsUseCase: GetCachedProductsUseCase,
  private val getProductListUseCase: GetProductListUseCase,
  private val getProductCountUseCase: GetProductCountUseCase,
  private val getOrderTypeUseCase: IGetOrderTypeUseCase,
  private val addProductToCartUseCase: IAddProductToCartUseCase,
  private val favouriteProductUseCase: IFavouriteProductUseCase,
  private val unFavouriteProductUseCase: IUnFavouriteProductUseCase,
  private val cartRepo: CartRepo
) : MviViewModel<ProductsUiState, ProductsUiAction, ProductsUiEffect>(ProductsUiState(null)) {
  /**
   * Set to true after the first successful products load and never reset by this class.
   */
  var isProductsListLoaded = false
  /**
   * Set to true once categories have loaded successfully.
   */
  var isCategoriesListLoaded = false
  var mainCategoryId: String? = null
  var subCategoryId: String? = null
  var catIdForApi: String? = null
  /**
   * Next page to request. A reset sets it to 1, and each successful page increments it, so after a
   * reset page 1 succeeds, it becomes 2 and the next non-reset call asks for page 2.
   */
  var pageNumber = 1
  var orderType = OrderType.ON_DEMAND

  /**
   * Records the reset flag of the latest getProductsList call; the success callback uses the
   * parameter, not this field.
   */
  var productPagesIsReset = false
  /**
   * The coroutine collecting order type changes; init cancels the previous one so that only one
   * collector can trigger reloads.
   */
  var getProductsJob: Job? = null

  var appBarExpanded: Boolean = true

  var isGridView: Boolean = true

  val categoriesListObserver: MutableLiveData<CategoriesListUIModel> = MutableLiveData()
  var scrolledNum: Int = 0
  val favoriteProductsListObserver: MutableLiveData<List<ProductUIModel>> = MutableLiveData()
  /**
   * Starts at 0 and is zeroed again at the start of every reset fetch, before the count request
   * returns.
   */
  val totalCountsObserver: MutableLiveData<Int> = MutableLiveData(0)

  /**
   * Sets isFavorite on the first item whose id matches. If the list has no value yet, it stays
   * null.
   */
  fun addProductToList(productId: Int, isFav: Boolean) {
    val products = favoriteProductsListObserver.value
    val modifiedList = products?.replaceFirst(
      { it.id == productId },
      { it.copy(isFavorite = isFav) },
    )
    favoriteProductsListObserver.value = modifiedList
  }

  /**
   * Same pattern as above, but writes cartProductQuantity instead of the favourite flag.
   */
  fun updateProductQuantity(productId: Int, quantity: Double) {
    favoriteProductsListObserver.value = favoriteProductsListObserver.value?.replaceFirst(
      { it.id == productId },
      { it.copy(cartProductQuantity = quantity) },
    )
  }

  /**
   * Errors use the screen strategy, and retry simply calls this method again. Success maps the
   * response and marks categories as loaded.
   */
  fun getCategoriesList() {
    apiCall { productsRepo.getCategoriesList() }
      .onError(ErrorStrategy.SCREEN)
      .onRetry { getCategoriesList() }
      .onSuccess {
        categoriesListObserver.setValue(it.mapToCategoriesListUIModel())
        isCategoriesListLoaded = true
      }
      .execute()
  }

  /**
   * Collects the cart item count for as long as viewModelScope lives, copying each emitted value
   * into the UI state.
   */
  init {
    viewModelScope.launch {
      cartRepo.getCartTotalItemsCount().collect { quantity ->
        updateState { copy(totalCartItems = quantity) }
      }
    }
  }

  fun getProductsList(
    productPagesIsReset: Boolean = false,
    subCategoryId: String,
    is_discount: Boolean,
    sort: String,
    selectedBrandsList: List<Int>,
    showFullLoading: Boolean = true,
    fromPrice: String,
    toPrice: String,
  ) {
    // Zeroes the count so a previous filter's total is not shown while the new count loads.
    if (productPagesIsReset) totalCountsObserver.postValue(0)
    this.productPagesIsReset = productPagesIsReset
    val params = buildCommonProductParams(
      productsRepo,
      showOnDemandProducts = orderType == OrderType.ON_DEMAND,
      is_discount = is_discount,
      from_price = fromPrice,
      to_price = toPrice,
      sort,
      selectedBrandsList
    ) {
      // "-5": discounted products of all sub-categories; "-6": no sub-category filter
      if (subCategoryId == "-5") {
        // For "-5" the request is sent with sub-category "0" and discount forced to true, whatever
        // is_discount was passed.
        sub_category_id = "0"
        this.is_discount = true
      } else if (subCategoryId == "-6")
        // For "-6" sub_category_id is left as the builder set it; only the discount flag is
        // applied.
        this.is_discount = is_discount
      else {
        sub_category_id = subCategoryId
        this.is_discount = is_discount
      }
    }
    // A reset restarts paging at 1 and fires a separate count request, whose result feeds
    // totalCountsObserver.
    if (productPagesIsReset) {
      this.pageNumber = 1
      params.page = pageNumber
      apiCall { getProductCountUseCase(params) }
        .onError(ErrorStrategy.SCREEN)
        .onSuccess {
          val productListUi = it.mapToProductsUIModel()
          totalCountsObserver.postValue(productListUi.totalItems ?: 0)
        }
        .execute()
    }
    // Set again because the non-reset path skips the block above. On a reset both assignments give
    // 1.
    params.page = pageNumber
    apiCall { getProductListUseCase(params) }
      .onStart { if (showFullLoading) setLoading(true) }
      .onError { throwable ->
        setLoading(false)
        // Loading is cleared here even when showFullLoading was false.
        Timber.d(throwable.localizedMessage)
        handleError(throwable, ErrorStrategy.SCREEN)
      }
      .onSuccess {
        val productList = it.mapToProductsUIModel().products?.data
        // Incremented only on success, so a failed page is requested again with the same number
        // next time.
        pageNumber++
        if (productPagesIsReset) {
          // The empty flag is only updated on a reset fetch; appended pages never change it.
          if (it.products?.data?.isEmpty() == true) {
            emptyProductObserver.postValue(true)
          } else {
            emptyProductObserver.postValue(false)
          }
          // A reset replaces the whole list, and null data becomes an empty list.
          favoriteProductsListObserver.postValue(productList.orEmpty())
        } else if (productList != null) {
          // Appending: with 20 items shown and 20 fetched, 40 are posted. A null page leaves the
          // list as it was.
          val oldList = favoriteProductsListObserver.value?.toMutableList() ?: mutableListOf()
          oldList.addAll(productList)
          favoriteProductsListObserver.postValue(oldList)
        }
        isProductsListLoaded = true
        // Cleared only when it was shown, matching onStart.
        if (showFullLoading) setLoading(false)
      }
      .execute()
  }

  /**
   * Posted true when a reset fetch returns an empty product page, false otherwise.
   */
  val emptyProductObserver = MutableLiveData<Boolean>()
  val openLoginScreenObserver = SingleLiveEvent<Boolean>()
  val onApiRetryObserver = SingleLiveEvent<Unit>()

  override fun handleActions(action: ProductsUiAction) {
    when (action) {
      is ProductsUiAction.AddProductToCart -> {
        apiCall { addProductToCartUseCase(action.addToCartRequest) }
          .onStart { setLoading(true) }
          .onError { error ->
            setLoading(false)
            // The cart exception carries a string resource id and its arguments, which are passed
            // to the UI effect; every other error goes through the generic handler.
            if (error is AddProductToCartException) {
              sendSideEffect { ProductsUiEffect.AddProductFailed(error.resId, error.args) }
            } else {
              handleError(error)
            }
          }
          .onSuccess {
            setLoading(false)
            // Only the ADD_PRODUCT type reports ProductAddedToCart. Other cart request types
            // finish by just clearing loading.
            if (action.addToCartRequest.addToCartType == AddToCartType.ADD_PRODUCT) {
              sendSideEffect {
                ProductsUiEffect.ProductAddedToCart(
                  action.addToCartRequest.productId,
                  action.addToCartRequest.quantity
                )
              }
            }
          }
          .execute()
      }

      is ProductsUiAction.AddProductToFavorite -> {
        apiCall {
          favouriteProductUseCase(
            action.id, action.cartProductQuantity, action.isAddedToList
          )
        }
          .onStart { setLoading(true) }
          .onSuccess {
            setLoading(false)
            // On success the item with this id is marked as a favourite in the displayed list.
            val newList =
              favoriteProductsListObserver.value?.replaceFirst({ it.id == action.id }) { product ->
                product.copy(isFavorite = true)
              }
            favoriteProductsListObserver.value = newList
          }
          .onError { error ->
            setLoading(false)
            // A not-logged-in failure becomes login navigation instead of an error message.
            if (error is UserNotLoggedInException) {
              navigateToLoginScreen()
            } else handleError(error)
          }
          .execute()
      }

      is ProductsUiAction.RemoveProductFromFavorites -> {
        apiCall {
          unFavouriteProductUseCase(
            action.id, action.cartProductQuantity, action.isAddedToList
          )
        }
          .onStart { setLoading(true) }
          .onSuccess {
            setLoading(false)
            // Mirrors the favourite branch and clears the flag on the matching item.
            val newList =
              favoriteProductsListObserver.value?.replaceFirst({ it.id == action.id }) { product ->
                product.copy(isFavorite = false)
              }
            favoriteProductsListObserver.value = newList
          }
          .onError { error ->
            setLoading(false)
            if (error is UserNotLoggedInException) {
              navigateToLoginScreen()
            } else handleError(error)
          }
          .execute()
      }
    }
  }

  /**
   * Entry point for a new filter set. Each order type emitted by the flow triggers a reset fetch
   * with these same arguments.
   */
  fun init(
    subCategoryId: String,
    isDiscount: Boolean,
    sort: String,
    selectedBrandsList: List<Int>,
    showFullLoading: Boolean,
    fromPrice: String,
    toPrice: String,
  ) {
    // Cancels the previous collector so an older filter set cannot reload the list when the order
    // type changes.
    getProductsJob?.cancel()
    if (showFullLoading) setLoading(true)
    getProductsJob = viewModelScope.launch {
      getOrderTypeUseCase()
        .distinctUntilChanged()
        .onEach {
          // Stored before fetching because getProductsList derives showOnDemandProducts from
          // orderType.
          orderType = it
          getProductsList(
            productPagesIsReset = true,
            subCategoryId = subCategoryId,
            is_discount = isDiscount,
            sort = sort,
            selectedBrandsList = selectedBrandsList,
            showFullLoading = showFullLoading,
            fromPrice = fromPrice,
            toPrice = toPrice,
          )
        }
        .collect()
    }
  }

  /**
   * The effect argument depends on productsRepo.isNotifyMe(): "open_access_location" when it is
   * true, "open_login" otherwise.
   */
  private fun navigateToLoginScreen() {
    val screen =
      if (productsRepo.isNotifyMe()) ProductsUiEffect.NavigateToLoginScreen("open_access_location")
      else ProductsUiEffect.NavigateToLoginScreen("open_login")
    sendSideEffect { screen }
  }
}

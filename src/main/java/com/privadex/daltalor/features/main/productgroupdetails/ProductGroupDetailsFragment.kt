/*
 * Shows one product group: a banner pager, a row of subcategory chips and a product list that
 * switches between grid and linear layouts, with sort and filter sheets, paging on scroll, and
 * cart, favorite and list actions per product. The navigation arguments supply the banner and area
 * models, which fillViewWithData must store before setupToolbar and fetchData read them. Query
 * state lives in fields and is passed in full to every ProductGroupViewModel init or
 * getProductsList call. That state is the sort type, subcategory, brands, discount and on-demand
 * flags, and price bounds. LiveData observers on both view models feed the adapters and views.
 * Results of product actions from ProductMainActionsViewModel are passed back to
 * ProductGroupViewModel so it can update the affected rows.
 */
package com.privadex.daltalor.features.main.productgroupdetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProductGroupDetailsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.adapters.SubCategoriesAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterProductsSheet
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterSheetParametersModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.SortingProductsSheet
import com.privadex.daltalor.features.main.home.adapters.OneSliceOneRowAdapter
import com.privadex.daltalor.features.main.home.models.AreaResponseUIModel
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.setViewVisible
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The suppression covers lambda parameters that reuse an outer name, as the inner list lambda in
 * addCallBack does.
 */
@Suppress("NAME_SHADOWING")
class ProductGroupDetailsFragment :
    BaseFragment<FragmentProductGroupDetailsBinding, ProductGroupViewModel>() {

    /**
     * Resolved through Koin and also returned to BaseFragment by getViewModel; it owns the
     * product, subcategory and count streams and the loaded flags.
     */
    private val productGroupViewModel: ProductGroupViewModel by viewModel()
    /**
     * Holds the grid-or-linear choice and the scrolled item count, which the list rows and the
     * bottom counter read.
     */
    private val productsViewModel: ProductsViewModel by viewModel()
    /**
     * Performs cart, favorite and product-cache actions; its result streams are observed in
     * observeOnLiveData.
     */
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()

    /**
     * Carries the product group model that fillViewWithData unpacks into the two fields below.
     */
    private val args: ProductGroupDetailsFragmentArgs by navArgs()
    /**
     * Its id is the banner id for every query; while it is null, fetchData and the filter button
     * do nothing.
     */
    private var productGroupBannerModel: BannersResponseUIModel? = null
    /**
     * Only supplies the localized toolbar title.
     */
    private var productGroupAreaModel: AreaResponseUIModel? = null

    /**
     * An empty string means no sorting; the sort sheet receives it to mark the current choice.
     */
    private var selectedSortingType: String = ""
    /**
     * Used by the first load and by load-more queries. The subcategory callback sets it, and the
     * filter callback does not change it.
     */
    private var subCategoryId: String? = "0"
    /**
     * The fields from here to maxPrice are the filter state, cleared by resetFilterAndSorting;
     * empty price strings mean no bound.
     */
    private var selectedBrandsIds: List<Int> = arrayListOf()
    private var hasDiscounts: Boolean = false
    private var showOnDemandProducts: Boolean = false
    private var minPrice: String = ""
    private var maxPrice: String = ""

    /**
     * The server's total for the current query; load-more stops requesting once the adapter holds
     * this many items.
     */
    private var totalItems: Int = 0
    /**
     * The view passed by the last add-to-cart tap; handleAddToCartResult casts it to ImageView for
     * the fly-to-cart animation.
     */
    private var copyProductImage: View? = null
    /**
     * Set on every add-to-cart tap and read when the cart result arrives, so the animation follows
     * the most recent tap.
     */
    private var firstTime: Boolean = false

    /**
     * Both managers are built in setUpProductsRecyclerView, swapped onto the list by
     * setGridAndLinearBtnColors and dropped in onDestroyView.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Lazy, so it is built the first time setUpSubCategoriesRecyclerView attaches it; the current
     * language is read at that moment.
     */
    private val subCategoriesAdapter: SubCategoriesAdapter by lazy {
        SubCategoriesAdapter(productGroupViewModel.currentLanguage) {
            resetFilterAndSorting()
            val categoryId = it.id ?: ""
            // Filters and sorting are reset first, so the new subcategory is queried with
            // defaults. The tapped id is stored in the subCategoryId field, so later load-more
            // and sort queries use it. A null id is sent as an empty string.
            subCategoryId = categoryId
            productGroupViewModel.init(
                bannerId = productGroupBannerModel?.id!!,
                subCategoryId = categoryId,
                hasDiscounts = hasDiscounts,
                sortType = selectedSortingType,
                brandsIds = selectedBrandsIds,
                minPrice = minPrice,
                maxPrice = maxPrice
            )
        }
    }

    /**
     * Built lazily with the view model's scale groups, which callProductApi also reads to find a
     * weighable product's first value.
     */
    private val productsAdapter: ProductsAdapter by lazy {
        ProductsAdapter(
            scaleGroupList = productGroupViewModel.scalesGroups,
            addToListCallBack = { product ->
                if (productGroupViewModel.isGuest) {
                    // Guests are sent to the intro screen, the same choice openLoginScreenResult
                    // makes: "open_access_location" when isNotifyMe is set, otherwise
                    // "open_login".
                    if (productGroupViewModel.isNotifyMe) {
                        openIntroActivity(intentExtraParam = "open_access_location")
                    } else {
                        openIntroActivity(intentExtraParam = "open_login")
                    }
                } else {
                    // The sheet returns the lists; if any list has isAdd set, the product is
                    // marked as in a list, otherwise as not in one.
                    AddProductToListSheet(
                        productId = product.id,
                        addCallBack = { list ->
                            list.firstOrNull { list -> list.isAdd }?.let {
                                productGroupViewModel.addProductToList(true, product.id)
                                // The cache copy keeps the row's current cart quantity and
                                // favorite flag and changes only the list flag.
                                productMainActionsViewModel.cacheProduct(
                                    id = product.id,
                                    cartQuantity = product.cartProductQuantity,
                                    isFavorite = product.isFavorite,
                                    isAddedToList = true
                                )
                            } ?: kotlin.run {
                                productGroupViewModel.addProductToList(false, product.id)
                                productMainActionsViewModel.cacheProduct(
                                    id = product.id,
                                    cartQuantity = product.cartProductQuantity,
                                    isFavorite = product.isFavorite,
                                    isAddedToList = false
                                )
                            }
                        },
                        createListsCallBack = { }
                    ).show(parentFragmentManager, "AddProductToListSheet")
                }
            },
            favoriteCallBack = {
                if (it.isFavorite)
                    productMainActionsViewModel.removeProductFromFavorites(
                        id = it.id,
                        cartQuantity = it.cartProductQuantity,
                        isAddedToList = it.isAddedToList
                    )
                else
                    productMainActionsViewModel.addProductToFavorite(
                        id = it.id,
                        quantity = it.cartProductQuantity,
                        isAddItToList = it.isAddedToList
                    )
            },
            addToCartCallBack = { product, quantity, view, firstTime ->
                copyProductImage = view
                this.firstTime = firstTime
                callProductApi(product, quantity, firstTime)
            },
            openItemCallBack = {
                (activity as MainActivity).openProductDetailsScreen(productId = it.id)
            }
        )
    }

    /**
     * Picks how to add a product to the cart. If scaleGroupId is 0, the tapped quantity is sent as
     * is, for example 2.0. A weighable product on its first add gets the first value of its scale
     * group. A later change opens WeightableProductSheet with the current cart quantity. In every
     * case the price sent is the discount price when it is non-empty, else the original price, as
     * a string.
     */
    private fun callProductApi(product: ProductUIModel, quantity: Double, firstTime: Boolean) {
        if (product.scaleGroupId == 0) {
            productMainActionsViewModel.addProductToCart(
                AddToCartParameter(
                    product.id,
                    product.originPricesId,
                    product.productDiscountsId,
                    quantity,
                    false,
                    product.isFavorite,
                    product.isAddedToList,
                    product.name.toString(),
                    (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
                    else product.productDiscountsPrice).toString()
                )
            )
        } else if (firstTime) {
            // A weighable product is first added with the first value of its scale group
            val firstScaleValue = productGroupViewModel.scalesGroups
                .firstOrNull { it.id == product.scaleGroupId }
                ?.scaleValuesList?.first()?.value
            // The value comes from the scale group whose id equals the product's scaleGroupId;
            // only that value is sent, not the tapped quantity.
            productMainActionsViewModel.addProductToCart(
                AddToCartParameter(
                    product.id,
                    product.originPricesId,
                    product.productDiscountsId,
                    firstScaleValue!!,
                    false,
                    product.isFavorite,
                    product.isAddedToList,
                    product.name.toString(),
                    (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
                    else product.productDiscountsPrice).toString()
                )
            )
        } else {
            // The sheet is seeded with the current cart quantity and the product's scale group,
            // and it adds the chosen scale value.
            WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) { scaleValue ->
                productMainActionsViewModel.addProductToCart(
                    AddToCartParameter(
                        product.id,
                        product.originPricesId,
                        product.productDiscountsId,
                        scaleValue.value,
                        false,
                        product.isFavorite,
                        product.isAddedToList,
                        product.name.toString(),
                        (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
                        else product.productDiscountsPrice).toString()
                    )
                )
            }.show(parentFragmentManager, "ScaleGroupAddressSheet")
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and a
     * recreated view registers afresh.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun observeOnLiveData() {
        productGroupViewModel.productGroupSubCategoriesObserver.observe(
            viewLifecycleOwner,
            ::handleBrandSubCategoriesResult
        )
        productGroupViewModel.productsListObserver.observe(viewLifecycleOwner, ::handleProductsResult)
        productMainActionsViewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        productGroupViewModel.totalCountsObserver.observe(viewLifecycleOwner, ::handleTotalCountsResult)
        productGroupViewModel.emptyProductObserver.observe(viewLifecycleOwner, ::handleEmptyProductsResult)
        productMainActionsViewModel.favoriteObserver.observe(viewLifecycleOwner, ::handleFavoriteResult)
        productMainActionsViewModel.notFavoriteObserver.observe(viewLifecycleOwner, ::handleNotFavoriteResult)
        productMainActionsViewModel.addToCartUIModelObserver.observe(viewLifecycleOwner, ::handleAddToCartResult)
        productMainActionsViewModel.outOfStockObserver.observe(viewLifecycleOwner, ::handleOutOfStockResult)
        productMainActionsViewModel.limitOrderObserver.observe(viewLifecycleOwner, ::handleLimitOrderResult)
        productMainActionsViewModel.openLoginScreenObserver.observe(viewLifecycleOwner, ::openLoginScreenResult)
        productMainActionsViewModel.errorMessagesObserver.observe(viewLifecycleOwner, ::handleErrorMessageResult)
        productMainActionsViewModel.totalCartItemsObserver.observe(
            viewLifecycleOwner,
            ::handleTotalCartItemsResult
        )
    }

    /**
     * The chip list starts from what getSubCategoriesList builds from the localized "all" label,
     * and the server's subcategories are appended after it.
     */
    private fun handleBrandSubCategoriesResult(
        result: List<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>
    ) {
        val subCategoriesList = productGroupViewModel.getSubCategoriesList(getString(R.string.all))
        subCategoriesList.addAll(result)
        subCategoriesAdapter.submitList(subCategoriesList)
    }

    /**
     * Each product is copied with the current grid flag so rows bind in the layout the user chose.
     */
    private fun handleProductsResult(result: List<ProductUIModel>) {
        productsAdapter.submitList(result.map { product ->
            product.copy(
                isGridView = productsViewModel.isGridView
            )
        })
    }

    /**
     * Cart-action loading is passed on to the group view model so that one loading state covers
     * both.
     */
    private fun handleLoading(result: Boolean) {
        productGroupViewModel.setIsLoading(result)
    }

    /**
     * The stored total drives load-more and the counter; the label shows it after the scrolled
     * count, as in "8 / 40".
     */
    private fun handleTotalCountsResult(totalItems: Int) {
        Timber.d("total_counts$totalItems")
        this.totalItems = totalItems
        binding.childLayout.lvResultsBottomCountLayout.tvTotalCount.text = " / $totalItems"
    }

    /**
     * Exactly one of the product list and the empty-state layout is shown.
     */
    private fun handleEmptyProductsResult(result: Boolean) {
        if (result) {
            binding.childLayout.run {
                rvProducts.isVisible = false
                noProducts.layoutNoProducts.isVisible = true
            }
        } else {
            binding.childLayout.run {
                rvProducts.isVisible = true
                noProducts.layoutNoProducts.isVisible = false
            }
        }
    }

    /**
     * Only a true first value marks the row; the second value is passed on to makeProductFavorite
     * as the row key.
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first)
            productGroupViewModel.makeProductFavorite(true, result.second)
    }

    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first)
            productGroupViewModel.makeProductFavorite(false, result.second)
    }

    /**
     * The row is always updated with the returned pair, but the fly animation runs only when the
     * last tap was a first add and stored a view.
     */
    private fun handleAddToCartResult(result: Pair<Int, Double>) {
        productGroupViewModel.addProductToCart(result.first, result.second)

        if (firstTime) {
            copyProductImage?.let {
                (activity as MainActivity).flyProductToCart(it as ImageView)
            }
        }
    }

    /**
     * Shows a fixed out-of-stock string resource.
     */
    private fun handleOutOfStockResult(message: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.out_of_stock),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    /**
     * Shows a fixed limit string resource.
     */
    private fun handleLimitOrderResult(message: String) {
        Toasty.error(requireContext(), getString(R.string.add_to_cart_limited), Toast.LENGTH_SHORT, false)
            .show()
    }

    private fun openLoginScreenResult(result: Boolean) {
        if (result) {
            if (productGroupViewModel.isNotifyMe) {
                openIntroActivity(intentExtraParam = "open_access_location")
            } else {
                openIntroActivity(intentExtraParam = "open_login")
            }
        }
    }

    /**
     * The first value is a string resource id used as a format pattern, and the second is inserted
     * into it.
     */
    private fun handleErrorMessageResult(result: Pair<Int, String>) {
        Toasty.error(
            requireContext(),
            String.format(getString(result.first), result.second),
            Toast.LENGTH_LONG,
            false
        ).show()
    }

    /**
     * Updates the cart badge on the hosting activity.
     */
    private fun handleTotalCartItemsResult(count: Int) {
        (activity as MainActivity).showCartItemsCount(count)
    }

    private fun addListenersOnViews() {
        binding.run {
            childLayout.run {
                // Clearing isProductsListLoaded makes fetchData reissue the product query; the
                // spinner is hidden at once, and fetchData passes showSwipeToRefresh as false.
                swipeToRefresh.setOnRefreshListener {
                    productGroupViewModel.isProductsListLoaded = false
                    fetchData(true)
                    swipeToRefresh.isRefreshing = false
                }
                // The adapter and the stored preference change before setGridAndLinearBtnColors,
                // because that method reads the preference to choose the layout manager.
                ivGrid.setOnClickListener {
                    productsAdapter.showGridView(true)
                    productsViewModel.setGridView(true)
                    setGridAndLinearBtnColors()
                }
                ivLinear.setOnClickListener {
                    productsAdapter.showGridView(false)
                    productsViewModel.setGridView(false)
                    setGridAndLinearBtnColors()
                }
                // The sort callback shows the indicator for a non-empty sort and reloads with that
                // sort. It stores the sort only after init, so the field still holds the previous
                // value while the query is issued.
                layoutSort.setOnClickListener {
                    SortingProductsSheet(
                        sortCallBack = { sortType ->
                            ivSortingIndicator.isVisible = sortType.isNotEmpty()
                            productGroupViewModel.init(
                                bannerId = productGroupBannerModel?.id!!,
                                sortType = sortType,
                                subCategoryId = subCategoryId!!,
                                brandsIds = selectedBrandsIds,
                                hasDiscounts = hasDiscounts,
                                minPrice = minPrice,
                                maxPrice = maxPrice
                            )
                            selectedSortingType = sortType
                        },
                        showFilterIndicator = ivSortingIndicator.isVisible,
                        selectedSortingType = selectedSortingType
                    ).show(parentFragmentManager, "SortingProductsSheet")
                }
                // The filter sheet opens only when a banner id is present, and it is seeded with
                // the current filter state.
                layoutFilter.setOnClickListener {
                    productGroupBannerModel?.id?.let { id ->
                        FilterProductsSheet(
                            FilterSheetParametersModel(
                                bannerId = id,
                                hasDiscounts = hasDiscounts,
                                showOnDemandProducts = showOnDemandProducts,
                                selectedBrandsIds = selectedBrandsIds,
                                pricesRange = Pair(minPrice, maxPrice)
                            )
                        ) { filteredValues ->
                            selectedBrandsIds = filteredValues.selectedBrandsIds.orEmpty()
                            hasDiscounts = filteredValues.hasDiscounts
                            showOnDemandProducts = filteredValues.showOnDemandProducts
                            // If pricesRange is null, both prices become an empty string, meaning
                            // no price bound.
                            filteredValues.pricesRange.let {
                                minPrice = it?.first.orEmpty()
                            }
                            filteredValues.pricesRange.let {
                                maxPrice = it?.second.orEmpty()
                            }
                            // The indicator shows when any filter is set; a null brand list counts
                            // as set, because null != true is true.
                            ivFilterIndicator.isVisible = filteredValues.hasDiscounts
                                    || filteredValues.showOnDemandProducts
                                    || filteredValues.selectedBrandsIds?.isEmpty() != true
                                    || !productsViewModel.checkIfPriceRangeChanged(
                                        fromPrice = minPrice,
                                        toPrice = maxPrice,
                                        fromSelectedPrice = minPrice,
                                        toSelectedPrice = maxPrice
                                    )
                            // A filter change queries with the current subCategoryId field, the
                            // same id that load-more uses.
                            productGroupViewModel.init(
                                bannerId = id,
                                subCategoryId = subCategoryId!!,
                                brandsIds = selectedBrandsIds,
                                hasDiscounts = hasDiscounts,
                                sortType = selectedSortingType,
                                minPrice = minPrice,
                                maxPrice = maxPrice
                            )
                        }.show(parentFragmentManager, "FilterProductsSheet")
                    }
                }
                // Tapping the bottom counter jumps the list back to the first item.
                lvResultsBottomCountLayout.root.setOnClickListener {
                    rvProducts.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Clears the indicators and all sort and filter fields, but leaves subCategoryId as it is.
     */
    private fun resetFilterAndSorting() {
        binding.childLayout.ivSortingIndicator.isVisible = false
        binding.childLayout.ivFilterIndicator.isVisible = false
        selectedSortingType = ""
        selectedBrandsIds = listOf()
        hasDiscounts = false
        showOnDemandProducts = false
        minPrice = ""
        maxPrice = ""
    }

    /**
     * The check runs on every scroll event. When the list cannot scroll further down and fewer
     * items are loaded than the total, the next page is requested with the current query state.
     * For example, with 20 of 40 items loaded at the bottom, one request is made. The counter is
     * refreshed on every scroll as well.
     */
    private fun handleLoadMore() {
        binding.childLayout.rvProducts.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Check if we've reached the end of the list
                if (!recyclerView.canScrollVertically(1) && (totalItems > productsAdapter.currentList.size)) {
                    productGroupViewModel.getProductsList(
                        bannerId = productGroupBannerModel!!.id,
                        subCategoryId = subCategoryId!!,
                        brandsIds = selectedBrandsIds,
                        hasDiscounts = hasDiscounts,
                        showOnDemandProducts = showOnDemandProducts,
                        sortType = selectedSortingType,
                        minPrice = minPrice,
                        maxPrice = maxPrice
                    )
                }
                loadProductCount()
            }
        })
    }

    /**
     * The activity's action bar is pointed at this screen's toolbar, with a transparent app bar, a
     * back arrow and a search button.
     */
    private fun setupToolbar() {
        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(binding.brandDetailsToolbar.toolbar)
        binding.brandDetailsToolbar.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.brandDetailsToolbar.tvTitle.isVisible = true
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // The Arabic title is used when the language is "ar", else the English one; a null area
        // model leaves the title null.
        binding.brandDetailsToolbar.tvTitle.text = if (productGroupViewModel.currentLanguage == "ar") {
            productGroupAreaModel?.titleAr
        } else {
            productGroupAreaModel?.titleEn
        }

        binding.brandDetailsToolbar.ivSearch.setOnClickListener {
            (activity as? MainActivity)?.openProductSearchScreen()
        }
    }

    /**
     * Restores the counter from the view model, which keeps the scrolled count across view
     * recreation.
     */
    override fun onResume() {
        super.onResume()
        binding.childLayout.lvResultsBottomCountLayout.tvItemCount.text =
            productsViewModel.scrolledNum.toString()
    }

    /**
     * fillViewWithData runs first because setupToolbar, fillViewPagerWithData and fetchData all
     * read the fields it sets. The adapters and layout managers are attached afterwards, and the
     * observers are registered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fillViewWithData()
        setupToolbar()
        fillViewPagerWithData()
        fetchData(false)
        addListenersOnViews()
        handleLoadMore()
        setUpSubCategoriesRecyclerView()
        setUpProductsRecyclerView()
        observeOnLiveData()
    }

    /**
     * Does nothing without a banner id. Subcategories and products are each fetched only while
     * their loaded flag is false. If products are already loaded, updateProductFromLocal is called
     * instead, which is what returning to this screen does. A pull-to-refresh passes true, which
     * turns into showSwipeToRefresh false.
     */
    private fun fetchData(isRefresh: Boolean) {
        productGroupBannerModel?.id?.let {
            // Subcategories are fetched only while they are not loaded yet
            if (!productGroupViewModel.isSubCategoriesListLoaded) {
                productGroupViewModel.getSubCategories(it)
            }
            if (!productGroupViewModel.isProductsListLoaded) {
                productGroupViewModel.init(
                    bannerId = it,
                    subCategoryId = subCategoryId!!,
                    hasDiscounts = hasDiscounts,
                    sortType = selectedSortingType,
                    brandsIds = selectedBrandsIds,
                    showSwipeToRefresh = !isRefresh,
                    minPrice = minPrice,
                    maxPrice = maxPrice
                )
                // Returning here keeps updateProductFromLocal from running in the same pass as a
                // fresh product query.
                return
            }
            productGroupViewModel.updateProductFromLocal()
        }
    }

    /**
     * first() requires the banner list, when present, to be non-empty.
     */
    private fun fillViewWithData() {
        productGroupBannerModel = args.productGroupBannerModel?.bannersListResponseUIModel?.first()
        productGroupAreaModel = args.productGroupBannerModel?.areaResponseUIModel
    }

    /**
     * The pager shows the banner's own nested banner list; when that list is null, only the dots
     * are hidden.
     */
    private fun fillViewPagerWithData() {
        productGroupBannerModel?.productBannerArea?.bannersListResponseUIModel?.let { bannersList ->
            setUpBannersViewPager(bannersList)
        } ?: kotlin.run {
            binding.dotsIndicator.isVisible = false
        }
    }

    private fun setUpSubCategoriesRecyclerView() {
        binding.childLayout.rvSubCategories.run {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            adapter = subCategoriesAdapter
        }
    }

    private fun setUpProductsRecyclerView() {
        // Two columns in grid mode.
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        setGridAndLinearBtnColors()

        binding.childLayout.rvProducts.run {
            // Removing the animator keeps row rebinds, such as cart quantity changes, from
            // animating.
            itemAnimator = null
            itemAnimator?.changeDuration = 0
            adapter = productsAdapter
        }
    }

    /**
     * Colors the active toggle button and installs the matching manager. It first scrolls the
     * incoming manager to the outgoing one's first visible item, or 0 if there is none, so the
     * position is kept across the switch.
     */
    private fun setGridAndLinearBtnColors() {
        if (productsViewModel.isGridView) {
            binding.childLayout.run {
                ivGrid.backgroundTint(R.color.primaryLightColor)
                ivLinear.backgroundTint(R.color.white_smoke)
            }
            gridLayoutManager?.scrollToPosition(linearLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            binding.childLayout.rvProducts.layoutManager = this@ProductGroupDetailsFragment.gridLayoutManager
        } else {
            binding.childLayout.run {
                ivLinear.backgroundTint(R.color.primaryLightColor)
                ivGrid.backgroundTint(R.color.white_smoke)
            }
            linearLayoutManager?.scrollToPosition(
                gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            )
            binding.childLayout.rvProducts.layoutManager = this@ProductGroupDetailsFragment.linearLayoutManager
        }
    }

    /**
     * Banner taps are ignored by the empty callback; the dots show only for more than one banner.
     */
    private fun setUpBannersViewPager(bannersListResponseUIModel: List<BannersResponseUIModel>) {
        val adapter = OneSliceOneRowAdapter(
            { _, _, _, _, _ -> },
            productGroupViewModel.currentLanguage,
            bannersListResponseUIModel
        )
        binding.dotsIndicator.isVisible = bannersListResponseUIModel.size > 1
        binding.run {
            viewPagerBanners.adapter = adapter
            viewPagerBanners.offscreenPageLimit = -1 // default offscreen page limit
            dotsIndicator.setViewPager2(viewPagerBanners)
        }
    }

    /**
     * The count is the last visible position plus one from the manager for the current layout, so
     * position 9 gives 10; with no manager it is 0. The count is stored in the view model and
     * shown, and the bottom layout's visibility is set from it and the total.
     */
    private fun loadProductCount() {
        productsViewModel.run {

            val lastVisibleItemIndex = if (isGridView)
                gridLayoutManager?.let { it.findLastVisibleItemPosition() + 1 } ?: 0
            else
                linearLayoutManager?.let { it.findLastVisibleItemPosition() + 1 } ?: 0
            setScrolledNum(lastVisibleItemIndex)

            binding.childLayout.lvResultsBottomCountLayout.root.setViewVisible(
                lastVisibleItemIndex, this@ProductGroupDetailsFragment.totalItems
            )
            binding.childLayout.lvResultsBottomCountLayout.tvItemCount.text =
                scrolledNum.toString()
        }
    }

    /**
     * Adapters are detached and both managers dropped before super, while the binding can still be
     * reached.
     */
    override fun onDestroyView() {
        binding.childLayout.rvProducts.adapter = null
        binding.childLayout.rvSubCategories.adapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        super.onDestroyView()
    }

    /**
     * Called by BaseFragment to retry; it repeats the initial fetch, which skips any part already
     * loaded.
     */
    override fun reCallApi() {
        fetchData(false)
    }

    /**
     * BaseFragment receives the same instance this fragment uses for its group queries.
     */
    override fun getViewModel(): ProductGroupViewModel {
        return productGroupViewModel
    }

    override fun inflate(inflater: LayoutInflater): FragmentProductGroupDetailsBinding {
        return FragmentProductGroupDetailsBinding.inflate(inflater)
    }
}

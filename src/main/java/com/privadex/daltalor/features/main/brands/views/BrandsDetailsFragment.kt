/*
 * Shows one brand's screen: banners filtered to this brand, a row of subcategory chips, and a
 * paged product list that can be sorted, filtered, shown as a grid or a list, and used to favorite
 * products, add them to lists or add them to the cart. onViewCreated sets up the views, listeners
 * and LiveData observers, and only then calls callScreenApis, so every response has a handler
 * ready when it arrives. Requests go out through BrandsViewModel and ProductMainActionsViewModel,
 * and each result comes back to a matching handle* method that updates an adapter or a view. The
 * sort, filter and subcategory fields are shared state, and the same values are passed again to
 * every init and getProductsList call.
 */
package com.privadex.daltalor.features.main.brands.views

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
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentBrandDetailsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.brands.BrandsViewModel
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.adapters.SubCategoriesAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterProductsSheet
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterSheetParametersModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.SortingProductsSheet
import com.privadex.daltalor.features.main.home.adapters.OneSliceOneRowAdapter
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.setViewVisible

import es.dmoral.toasty.Toasty

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Fragment bound to FragmentBrandDetailsBinding that coordinates three Koin view models.
 * BrandsViewModel owns the brand data and product paging, ProductMainActionsViewModel handles
 * favorites and cart, and ProductsViewModel holds the grid-or-list choice and the scrolled-item
 * count.
 */
class BrandsDetailsFragment : BaseFragment<FragmentBrandDetailsBinding, BrandsViewModel>() {

    /**
     * Hands BaseFragment the same BrandsViewModel instance that the rest of this fragment uses.
     */
    override fun getViewModel(): BrandsViewModel = brandsViewModel

    private val brandsViewModel by viewModel<BrandsViewModel>()

    /**
     * Source of the favorite, cart, stock-limit, login and error signals observed in
     * observeOnLiveData.
     */
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()
    /**
     * Read for isGridView and scrolledNum, so the layout choice and the counter text can be
     * restored after the view is rebuilt.
     */
    private val productsViewModel by viewModel<ProductsViewModel>()
    /**
     * brandId goes into every brand request and is also converted with toInt to match banners
     * against this brand.
     */
    private val args: BrandsDetailsFragmentArgs by navArgs()

    /**
     * Current sort and filter choices. An empty string or false means the option is not set, and
     * resetFilterAndSorting puts every one of them back to that state.
     */
    private var selectedSortingType: String = ""
    private var hasDiscounts: Boolean = false
    private var showOnDemandProducts: Boolean = false
    private var minPrice: String = ""
    private var maxPrice: String = ""
    /**
     * Starts as "0" before any chip is tapped. The sort, filter and load-more paths check it for
     * null before they send a request.
     */
    private var subCategoryId: String? = "0"
    /**
     * Set by the adapter's addToCart callback and read later in handleAddToCartResult, so the
     * fly-to-cart animation can run once the cart response arrives.
     */
    private var copyProductImage: View? = null
    private var firstTime = false

    /**
     * Two managers are kept and swapped on the same RecyclerView. Both are created in
     * setUpProductsRecyclerView and nulled in onDestroyView.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Total number of products reported by the server. Load-more compares it with the loaded
     * count, and the bottom counter displays it.
     */
    private var totalItems = 0

    /**
     * Tapping a chip clears sorting and filters first, so the init call below always gets an empty
     * sort type, hasDiscounts false and empty prices for the newly chosen subcategory.
     */
    private val subCategoriesAdapter by lazy {
        SubCategoriesAdapter(brandsViewModel.getCurrentLanguage()) { subCategory ->
            resetFilterAndSorting()
            // A chip with a null id is stored and requested as an empty string.
            subCategoryId = subCategory.id ?: ""
            brandsViewModel.init(
                subCategoryId = subCategory.id ?: "",
                hasDiscounts = hasDiscounts,
                SortingType = selectedSortingType,
                brandId = args.brandId,
                minPrice = minPrice,
                maxPrice = maxPrice
            )
        }
    }

    /**
     * Product cards report favorite, details, list and cart actions through these lambdas. Results
     * come back later through the ProductMainActionsViewModel observers.
     */
    private val productsAdapter: ProductsAdapter by lazy {
        ProductsAdapter(
            isOrderFlow = false,
            scalesGroups = brandsViewModel.getScalesGroups(),
            addRemoveFavorites = { product ->
                if (product.isFavorite) {
                    productMainActionsViewModel.removeProductFromFavorites(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                } else {
                    productMainActionsViewModel.addProductToFavorite(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                }

            },
            openProductDetailsScreen = { product ->
                (activity as? MainActivity)?.openProductDetailsScreen(product.id)
            },
            addToGroup = { product ->
                if (brandsViewModel.isGuest) {
                    if (brandsViewModel.isNotifyMe)
                        openIntroActivity("open_access_location")
                    else openIntroActivity("open_login")
                } else {
                    // The sheet reports the lists the user picked. addProductToList receives true
                    // when at least one picked list has isAdd set. For example, two lists where
                    // only the second has isAdd still give true.
                    AddProductToListSheet(product.id!!,
                        callBack = { selectedLists ->
                            val listsHaveProduct = selectedLists.firstOrNull { it.isAdd }
                            if (listsHaveProduct != null) {
                                brandsViewModel.addProductToList(true, product)
                            } else {
                                brandsViewModel.addProductToList(false, product)
                            }
                        }) { }.show(parentFragmentManager, "AddProductToListSheet")
                }
            },
            addToCart = { product, quantity, copyProductImage, firstTime ->
                this.copyProductImage = copyProductImage
                this.firstTime = firstTime
                callProductApi(product, quantity)
            }
        )
    }

    private fun addListenersOnViews(): Unit = with(binding) {

        // Clearing isProductsLoaded makes callScreenApis run a full init again instead of
        // updateProductFromLocal.
        childLayout.swipeToRefresh.setOnRefreshListener {
            brandsViewModel.isProductsLoaded = false
            callScreenApis()
        }

        brandDetailsToolbar.ivSearch.setOnClickListener {
            (activity as? MainActivity)?.openProductSearchScreen()
        }

        // The adapter, the stored preference and the active layout manager are all changed
        // together, so handleProductsResult and loadProductCount keep reading a consistent
        // isGridView.
        childLayout.ivGrid.setOnClickListener {
            productsAdapter.showGridView(isGrid = true)
            productsViewModel.setGridView(isGrid = true)
            setGridAndLinearBtnColors()
        }
        childLayout.ivLinear.setOnClickListener {
            productsAdapter.showGridView(isGrid = false)
            productsViewModel.setGridView(isGrid = false)
            setGridAndLinearBtnColors()
        }

        // The sort indicator shows only for a non-empty sort type. Whether the sheet opens with a
        // selection is taken from that indicator's visibility.
        childLayout.layoutSort.setOnClickListener {
            SortingProductsSheet(
                callback = { sortingType ->
                    childLayout.ivSortingIndicator.isVisible = sortingType.isNotEmpty()
                    if (subCategoryId != null) {
                        selectedSortingType = sortingType
                        brandsViewModel.init(
                            subCategoryId = subCategoryId!!,
                            hasDiscounts = hasDiscounts,
                            SortingType = sortingType,
                            brandId = args.brandId,
                            minPrice = minPrice,
                            maxPrice = maxPrice,
                        )
                        selectedSortingType = sortingType
                    }
                },
                isSelectedSorting = childLayout.ivSortingIndicator.visibility == View.VISIBLE,
                currentSort = selectedSortingType
            ).show(parentFragmentManager, "SortingProductsSheet")

        }

        // Opens only when subCategoryId is non-null. The shadowing parameter is captured for the
        // init call inside the callback.
        childLayout.layoutFilter.setOnClickListener {
            subCategoryId?.let { subCategoryId ->
                FilterProductsSheet(
                    filterParametersModel = FilterSheetParametersModel(
                        categoryId = subCategoryId,
                        hasDiscounts = hasDiscounts,
                        showOnDemandProducts = showOnDemandProducts,
                        pricesRange = Pair(minPrice, maxPrice),
                        brandId = args.brandId,
                        isFromMainList = true
                    ),
                    callback = { filterCallBackModel ->
                        childLayout.ivFilterIndicator.isVisible =
                            filterCallBackModel.hasDiscounts || filterCallBackModel.showOnDemandProducts
                                    || (filterCallBackModel.selectedBrandsIds?.isEmpty() != true)
                                    || (filterCallBackModel.pricesRange?.first.toString()
                                .isNotEmpty()
                                    || filterCallBackModel.pricesRange?.second.toString()
                                .isNotEmpty())
                        hasDiscounts = filterCallBackModel.hasDiscounts
                        showOnDemandProducts = filterCallBackModel.showOnDemandProducts
                        minPrice = filterCallBackModel.pricesRange?.first.toString()
                        maxPrice = filterCallBackModel.pricesRange?.second.toString()
                        if (minPrice.isEmpty() && maxPrice.isNotEmpty())
                            minPrice = filterCallBackModel.minPriceRange.toString()
                        else if (minPrice.isNotEmpty() && maxPrice.isEmpty())
                            maxPrice = filterCallBackModel.maxPriceRang.toString()

                        brandsViewModel.init(
                            subCategoryId = subCategoryId,
                            hasDiscounts = filterCallBackModel.hasDiscounts,
                            SortingType = selectedSortingType,
                            brandId = args.brandId,
                            minPrice = minPrice,
                            maxPrice = maxPrice
                        )
                    }).show(parentFragmentManager, "FilterProductsSheet")
            }
        }

        // Tapping the result counter jumps back to the first product.
        childLayout.lvResultsBottomCountLayout.root.setOnClickListener {
            childLayout.rvProducts.scrollToPosition(0)
        }
    }


    /**
     * Products with scaleGroupId 0 are added straight to the cart with the given quantity. Any
     * other scale group opens WeightableProductSheet first, and the value picked there becomes
     * newQuantity. The price sent is the discount price when it is non-empty, otherwise the origin
     * price.
     */
    private fun callProductApi(product: ProductUIModel, newQuantity: Double) {
        if (product.scaleGroupId == 0)
            productMainActionsViewModel.addProductToCart(
                AddToCartParameter(
                    productID = product.id,
                    originPriceId = product.originPricesId,
                    productDiscountId = product.productDiscountsId,
                    newQuantity = newQuantity,
                    buyFromList = false,
                    product.isFavorite,
                    product.isAddedToList,
                    product.name.toString(),
                    if (!product.productDiscountsPrice.isNullOrEmpty()) product.productDiscountsPrice.toString() else product.originPricesPrice.toString()
                )
            )
        else WeightableProductSheet(
            product.cartProductQuantity,
            product.scaleGroupId
        ) {
            productMainActionsViewModel.addProductToCart(
                AddToCartParameter(
                    productID = product.id,
                    originPriceId = product.originPricesId,
                    productDiscountId = product.productDiscountsId,
                    newQuantity = it.value,
                    buyFromList = false,
                    product.isFavorite,
                    product.isAddedToList,
                    product.name.toString(),
                    if (!product.productDiscountsPrice.isNullOrEmpty()) product.productDiscountsPrice.toString() else product.originPricesPrice.toString()
                )
            )
        }.show(parentFragmentManager, "ScaleGroupAddressSheet")
    }

    /**
     * The brand name, slider and subcategories are fetched on every call. Products are paged from
     * the start only when isProductsLoaded is false. Otherwise updateProductFromLocal runs, which
     * is the path a return to this screen takes unless a refresh reset the flag.
     */
    private fun callScreenApis() {
        brandsViewModel.getBrandName(args.brandId)
        brandsViewModel.getBrandSlider()
        brandsViewModel.getBrandSubCategories(args.brandId)
        if (!brandsViewModel.isProductsLoaded) {
            brandsViewModel.init(
                subCategoryId = subCategoryId.toString(),
                hasDiscounts = hasDiscounts,
                SortingType = selectedSortingType,
                brandId = args.brandId,
                minPrice = minPrice,
                maxPrice = maxPrice
            )
        } else brandsViewModel.updateProductFromLocal()
    }

    /**
     * Builds a new list on every access that holds one selected "All" entry, named from the Arabic
     * or English string depending on the current language.
     */
    private val subCategoriesList: ArrayList<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>
        get() {
            val tempSubCategory: ArrayList<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse> =
                ArrayList()
            tempSubCategory.add(
                CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse(
                    name = if (brandsViewModel.getCurrentLanguage() == "ar") getString(R.string.all) else getString(
                        R.string.all_en
                    ),
                    isSelected = true
                )
            )
            return tempSubCategory
        }

    /**
     * Forwards both values of the cart result to BrandsViewModel. The product image flies to the
     * cart only when the tap was a first add and the card supplied an image view.
     */
    private fun handleAddToCartResult(result: Pair<Int, Double>) {
        brandsViewModel.addProductToCart(result.first, result.second)
        if (firstTime && copyProductImage != null)
            (activity as? MainActivity)?.flyProductToCart(copyProductImage as ImageView)
    }

    /**
     * The brand name response also ends the pull-to-refresh spinner.
     */
    private fun handleBrandNameResult(result: String) {
        binding.childLayout.swipeToRefresh.isRefreshing = false
        binding.brandDetailsToolbar.tvTitle.text = result
    }

    /**
     * Keeps only banners whose objectType id equals this brand's id. For example, brandId "12"
     * keeps a banner with objectType id 12 and drops one with id 7 or with no objectType.
     */
    private fun handleBrandSliderResult(result: List<PageBannerResponseUIModel>) {
        val listBannersOfBrand = mutableListOf<BannersResponseUIModel>()
        result.forEach { pageBanner ->
            if (!pageBanner.bannersListResponseUIModel.isNullOrEmpty()) {
                pageBanner.bannersListResponseUIModel.forEach { banner ->
                    if (banner.objectType != null && args.brandId.toInt() == banner.objectType?.id)
                        listBannersOfBrand.add(banner)
                }
            }
        }
        setUpBannersViewPager(listBannersOfBrand)
    }

    /**
     * Because the getter returns a fresh list, a refresh submits "All" plus the new results
     * instead of appending them to the previous chips.
     */
    private fun handleBrandSubCategoriesResult(result: List<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>) {
        val subCategoriesList = subCategoriesList
        subCategoriesList.addAll(result)
        subCategoriesAdapter.submitList(subCategoriesList)
    }

    /**
     * An empty result hides the list, shows the empty layout, clears the scroll flags so the
     * collapsing toolbar stops collapsing, and hides the counter. Any other result restores the
     * scroll-and-exit-until-collapsed behavior.
     */
    private fun handleEmptyProductsResult(result: Boolean) = with(binding) {
        childLayout.swipeToRefresh.isRefreshing = false
        if (result) {
            childLayout.rvProducts.visibility = View.GONE
            childLayout.noProducts.layoutNoProducts.visibility = View.VISIBLE
            (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            loadProductCount(false)
        } else {
            childLayout.rvProducts.visibility = View.VISIBLE
            childLayout.noProducts.layoutNoProducts.visibility = View.GONE
            (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
    }

    /**
     * message.first is a string resource with a format placeholder, and message.second fills that
     * placeholder.
     */
    private fun handleErrorMessageResult(message: Pair<Int, String>) {
        Toasty.error(
            requireContext(),
            String.format(
                getString(message.first),
                message.second
            ),
            Toast.LENGTH_LONG,
            false
        ).show()
    }

    /**
     * The product with this id is marked favorite only when the action reports success.
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) brandsViewModel.makeProductFavorite(true, result.second)
    }

    private fun handleLimitOrderResult(result: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.the_requested_quantity_exceeds_the_maximum_order_limit),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    /**
     * Requests the next page when the list cannot scroll further down and fewer items are loaded
     * than the server total. For example, with a total of 45 and 20 loaded, reaching the bottom
     * asks for more, and with 45 loaded it does not. The counter is refreshed on every scroll
     * event.
     */
    private fun handleLoadMore() = with(binding.childLayout.rvProducts) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1) && totalItems > productsAdapter.currentList.size) {
                    if (subCategoryId != null) brandsViewModel.getProductsList(
                        categoryId = subCategoryId!!,
                        hasDiscounts = hasDiscounts,
                        SortingType = selectedSortingType,
                        brandId = args.brandId,
                        minPrice = minPrice,
                        maxPrice = maxPrice
                    )
                }
                loadProductCount()
            }
        })
    }

    /**
     * Mirrors the cart and favorite loading state into BrandsViewModel.
     */
    private fun handleLoading(result: Boolean) {
        brandsViewModel.setIsLoading(result)
    }

    /**
     * The product with this id is marked not favorite only when the removal reports success.
     */
    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) brandsViewModel.makeProductFavorite(false, result.second)
    }

    private fun handleOutOfStockResult(result: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.out_of_stock),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    /**
     * After a reset, submitting null first clears the old pages so the new list replaces them
     * instead of being diffed against them. The flag is then cleared so later pages append
     * normally. Each item is copied with the current grid flag.
     */
    private fun handleProductsResult(result: List<ProductUIModel>) {
        if (brandsViewModel.productPagesIsReset) {
            productsAdapter.submitList(null)
            brandsViewModel.productPagesIsReset = false
        }
        productsAdapter.submitList(
            result.map {
                it.copy(
                    isGrid = productsViewModel.isGridView
                )
            }
        )
    }

    private fun handleTotalCartItemsResult(result: Int) {
        (activity as? MainActivity)?.showCartItemsCount(cartItemsCount = result)
    }

    /**
     * A total of 0 hides the bottom counter.
     */
    private fun handleTotalCountsResult(total: Int) {
        Timber.d("total_counts${total}")
        totalItems = total
        binding.childLayout.lvResultsBottomCountLayout.tvTotalCount.text = " / ${total}"
        if (total == 0) loadProductCount(false)
    }

    /**
     * The shown count is the last visible position plus one from whichever manager matches
     * isGridView, or 0 when that manager is null. For example, in grid mode with position 9 last
     * visible and a total of 45, the counter reads "10 / 45". Passing false calls setViewVisible
     * with zero counts.
     */
    private fun loadProductCount(visible: Boolean = true) {
        if (visible) {
            productsViewModel.scrolledNum = if (productsViewModel.isGridView) {
                gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
            } else linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
            binding.childLayout.lvResultsBottomCountLayout.root.setViewVisible(
                if (productsViewModel.isGridView) {
                    (gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0)
                } else (linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0),
                totalItems
            )
            binding.childLayout.lvResultsBottomCountLayout.tvItemCount.text =
                productsViewModel.scrolledNum.toString()
            binding.childLayout.lvResultsBottomCountLayout.tvTotalCount.text = " / ${totalItems}"
        } else binding.childLayout.lvResultsBottomCountLayout.root.setViewVisible(
            0, 0
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Login
     * requests from both view models go to the same handler.
     */
    private fun observeOnLiveData() = with(brandsViewModel) {
        brandNameObserver.observe(viewLifecycleOwner, ::handleBrandNameResult)
        brandSliderObserver.observe(viewLifecycleOwner, ::handleBrandSliderResult)
        brandSubCategoriesObserver.observe(viewLifecycleOwner, ::handleBrandSubCategoriesResult)
        productsListObserver.observe(viewLifecycleOwner, ::handleProductsResult)
        productMainActionsViewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        totalCountsObserver.observe(viewLifecycleOwner, ::handleTotalCountsResult)
        emptyProductObserver.observe(viewLifecycleOwner, ::handleEmptyProductsResult)
        productMainActionsViewModel.favoriteObserver.observe(
            viewLifecycleOwner,
            ::handleFavoriteResult
        )
        productMainActionsViewModel.notFavoriteObserver.observe(
            viewLifecycleOwner,
            ::handleNotFavoriteResult
        )
        productMainActionsViewModel.addToCartUIModelObserver.observe(
            viewLifecycleOwner,
            ::handleAddToCartResult
        )
        productMainActionsViewModel.outOfStockObserver.observe(
            viewLifecycleOwner,
            ::handleOutOfStockResult
        )
        productMainActionsViewModel.limitOrderObserver.observe(
            viewLifecycleOwner,
            ::handleLimitOrderResult
        )
        productMainActionsViewModel.totalCartItemsObserver.observe(
            viewLifecycleOwner,
            ::handleTotalCartItemsResult
        )
        openLoginScreenObserver.observe(viewLifecycleOwner, ::openLoginScreenResult)
        productMainActionsViewModel.openLoginScreenObserver.observe(
            viewLifecycleOwner,
            ::openLoginScreenResult
        )
        productMainActionsViewModel.errorMessagesObserver.observe(
            viewLifecycleOwner,
            ::handleErrorMessageResult
        )

    }

    /**
     * Nothing happens for false, and for true isNotifyMe picks the intro destination just as the
     * guest check in addToGroup does.
     */
    private fun openLoginScreenResult(openLoginScreen: Boolean) {
        if (openLoginScreen) {
            if (brandsViewModel.isNotifyMe)
                openIntroActivity("open_access_location")
            else openIntroActivity("open_login")
        }
    }

    /**
     * Hides both indicators and clears all sort and filter fields. subCategoryId is left
     * unchanged.
     */
    private fun resetFilterAndSorting() {
        binding.childLayout.ivSortingIndicator.visibility = View.GONE
        binding.childLayout.ivFilterIndicator.visibility = View.GONE
        selectedSortingType = ""
        hasDiscounts = false
        showOnDemandProducts = false
        minPrice = ""
        maxPrice = ""
    }

    /**
     * Highlights the active button and moves the first visible item across before swapping
     * managers. For example, with position 14 first visible in the list layout, switching to grid
     * scrolls the grid to 14. On first setup both managers are new, so this starts at 0.
     */
    private fun setGridAndLinearBtnColors() {
        if (productsViewModel.isGridView) {
            with(binding.childLayout.ivGrid) {
                backgroundTint(R.color.colorPrimary)
            }
            with(binding.childLayout.ivLinear) {
                backgroundTint(R.color.white)
            }
            gridLayoutManager?.scrollToPosition(
                linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            )
            binding.childLayout.rvProducts.layoutManager = gridLayoutManager
        } else {
            with(binding.childLayout.ivLinear) {
                backgroundTint(R.color.colorPrimary)
            }
            with(binding.childLayout.ivGrid) {
                backgroundTint(R.color.white)
            }
            linearLayoutManager?.scrollToPosition(
                gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            )
            binding.childLayout.rvProducts.layoutManager = linearLayoutManager
        }
    }

    /**
     * The pager is hidden when no banner matched, and the dots appear only when there are at least
     * two banners.
     */
    private fun setUpBannersViewPager(
        bannersListResponseUIModel: List<BannersResponseUIModel>
    ) {
        OneSliceOneRowAdapter(
            onclickBanner = { id, path, objectType, objectTitle, productsNumber ->
            },
            currentLanguage = brandsViewModel.getCurrentLanguage(),
            bannersListResponseUIModel = bannersListResponseUIModel
        ).apply {
            binding.viewPagerBanners.isVisible = bannersListResponseUIModel.isNotEmpty()
            binding.dotsIndicator.isVisible = bannersListResponseUIModel.size > 1
            binding.viewPagerBanners.adapter = this
            binding.viewPagerBanners.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            binding.dotsIndicator.setViewPager2(
                binding.viewPagerBanners
            )
        }
    }

    /**
     * The managers must exist before setGridAndLinearBtnColors, because that call attaches one of
     * them to the RecyclerView. The grid uses two columns.
     */
    private fun setUpProductsRecyclerView() = with(binding.childLayout) {
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        setGridAndLinearBtnColors()
        // Without an item animator, list updates are applied without change animations.
        rvProducts.itemAnimator = null
        rvProducts.itemAnimator?.changeDuration = 0
        rvProducts.adapter = productsAdapter
    }

    /**
     * Subcategory chips scroll horizontally.
     */
    private fun setUpSubCategoriesRecyclerView() = with(binding.childLayout.rvSubCategories) {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        adapter = subCategoriesAdapter
    }

    /**
     * Installs this screen's toolbar as the activity's action bar with a transparent app bar, a
     * visible title and the up indicator.
     */
    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.brandDetailsToolbar.toolbar)
        binding.brandDetailsToolbar.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.brandDetailsToolbar.tvTitle.visibility = View.VISIBLE
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator()
    }

    /**
     * Inflates without a parent and without attaching to one.
     */
    override fun inflate(inflater: LayoutInflater) =
        FragmentBrandDetailsBinding.inflate(inflater, null, false)

    /**
     * The lazy adapters are fragment fields and outlive the view, so they are detached from the
     * RecyclerViews, and the managers are released, before the view is torn down.
     */
    override fun onDestroyView() {
        binding.childLayout.rvProducts.adapter = null
        binding.childLayout.rvSubCategories.adapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        super.onDestroyView()
    }

    /**
     * Restores the visible-count text from the value kept in ProductsViewModel.
     */
    override fun onResume() {
        super.onResume()
        binding.childLayout.lvResultsBottomCountLayout.tvItemCount.text =
            productsViewModel.scrolledNum.toString()
    }

    /**
     * Re-sends the same screen requests that the first load sends.
     */
    override fun reCallApi() {
        callScreenApis()
    }

    /**
     * Views and listeners are set up before the observers, and callScreenApis runs last so its
     * responses find both adapters and their handlers ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSubCategoriesRecyclerView()
        setUpProductsRecyclerView()
        addListenersOnViews()
        setupToolbar()
        observeOnLiveData()
        handleLoadMore()
        callScreenApis()
    }
}

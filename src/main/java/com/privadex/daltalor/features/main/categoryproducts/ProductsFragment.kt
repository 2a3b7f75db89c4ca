/*
 * Shows a category's products with two horizontal category strips kept scrolling together (an
 * image strip and a names strip), a sub-category strip, and a product list that switches between a
 * two-column grid and a linear list. Category and sub-category taps clear the filter and sort
 * fields, write the chosen ids into ProductsViewModel (catIdForApi, mainCategoryId, subCategoryId)
 * and request products again. The sort and filter sheets call init again with the fragment's
 * filter fields. Results come back through LiveData observers that fill the adapters, the empty
 * state and the bottom "shown / total" counter. Cart, favorite and list actions go through
 * ProductMainActionsViewModel, and their results are written back into ProductsViewModel.
 */
package com.privadex.daltalor.features.main.categoryproducts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProductsBinding
import com.privadex.daltalor.features.analyticsevent.AnalyticsData
import com.privadex.daltalor.features.analyticsevent.ClientAnalyticsEvents
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categoryproducts.adapters.CategoriesAdapter
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.adapters.SubCategoriesAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterProductsSheet
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterSheetParametersModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.SortingProductsSheet
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.setViewVisible
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * BaseFragment gets the binding from inflate and the view model from getViewModel. reCallApi runs
 * the screen requests again with the loader shown.
 */
class ProductsFragment : BaseFragment<FragmentProductsBinding, ProductsViewModel>() {

    private val productsViewModel: ProductsViewModel by viewModel()
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()
    private val args: ProductsFragmentArgs by navArgs()
    /**
     * Both managers are created in setUpProductsRecyclerView and set to null in onDestroyView.
     * Only one is attached to rvProducts at a time, chosen by productsViewModel.isGridView.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManager: LinearLayoutManager? = null


    /**
     * Adapter for binding.rvCategories, the image strip. Its clicks reach handleCategoryClick with
     * type 2, which reloads through init.
     */
    private val categoriesAdapter: CategoriesAdapter by lazy {
        CategoriesAdapter(productsViewModel.currentLanguage) {
            handleCategoryClick(
                it,
                type = 2
            )
        }
    }
    /**
     * Adapter for childLayout.rvCategories. handleCategoriesListResult submits copies with
     * showImage = false to it. Its clicks use type 1, which loads through getProductsList with
     * isGetLocal = true.
     */
    private val categoriesAdapterWithNames: CategoriesAdapter by lazy {
        CategoriesAdapter(productsViewModel.currentLanguage) {
            handleCategoryClick(
                it,
                type = 1
            )
        }
    }

    /**
     * The first entry comes from subCategoriesList and has id "0". handleSubCategoryClick treats
     * it as all products of the main category.
     */
    private val subCategoriesAdapter: SubCategoriesAdapter by lazy {
        SubCategoriesAdapter(productsViewModel.currentLanguage)
        {
            handleSubCategoryClick(it)
        }
    }
    /**
     * Filter and sort state is held in the fragment and passed in full to every products request.
     * resetFilterAndSorting clears all of it together. An empty sort type or price string means
     * none is chosen, which is how setFilterAndSortIndicator reads them.
     */
    private var hasDiscounts = false
    private var showOnDemandProducts = false
    private var selectedSortingType: String = ""
    private var selectedBrandsIds: List<Int> = mutableListOf()
    private var minPrice = ""
    private var maxPrice = ""


    /**
     * addToCart stores the tapped view and the first-add flag in fields before calling
     * openProductActions. The cart result arrives later through addToCartUIModelObserver, and
     * handleAddToCartResult reads those fields then. The favorite toggle calls remove or add
     * depending on the product's current isFavorite. The list only flips once favoriteObserver or
     * notFavoriteObserver reports success.
     */
    private val productsAdapter: ProductsAdapter by lazy {
        ProductsAdapter(productsViewModel.scalesGroups,
            addProductToList = { openAddToListDialog(it) },
            addToCart = { product, quantity, v, first ->
                copyProductImage = v
                firstTimeAddToCart = first
                openProductActions(product, quantity)
            },
            openDetail = { product ->
                (activity as MainActivity).openProductDetailsScreen(
                    productId = product.id
                )
            }, addOrRemoveFav = {
                if (it.isFavorite) {
                    productMainActionsViewModel.removeProductFromFavorites(
                        it.id,
                        it.cartProductQuantity,
                        isAddedToList = it.isAddedToList
                    )
                } else {
                    productMainActionsViewModel.addProductToFavorite(
                        it.id,
                        it.cartProductQuantity,
                        it.isAddedToList
                    )
                }
            })
    }

    /**
     * Holds the view from the latest addToCart tap only. A second tap before the first result
     * arrives replaces it.
     */
    private var copyProductImage: View? = null
    private var firstTimeAddToCart: Boolean = false


    // type 2: click in the image categories list, type 1: click in the names categories list
    private fun handleCategoryClick(
        subCategory: CategoriesListUIModel.CategoriesResponse.CategoryResponse,
        type: Int
    ) {
        // Switching category drops every filter and sort choice, so the request below is built
        // from the cleared values.
        resetFilterAndSorting()
        // subCategoriesList returns a new list on each read, headed by the "all products" entry.
        // This category's sub-categories are appended after it.
        val subCat = subCategoriesList
        subCategory.subCategories?.let { subCat.addAll(it.toMutableList()) }
        subCategoriesAdapter.submitList(subCat)
        // Both branches set catIdForApi and mainCategoryId to the tapped id and subCategoryId to
        // "0". Type 2 reloads through init. Type 1 reloads through getProductsList with isGetLocal
        // = true.
        if (type == 2) {
            productsViewModel.catIdForApi = subCategory.id
            productsViewModel.mainCategoryId = subCategory.id
            productsViewModel.subCategoryId = "0"
            productsViewModel.init(
                categoryId = productsViewModel.catIdForApi!!,
                showDiscount = hasDiscounts,
                sortBy = selectedSortingType,
                brandsIds = selectedBrandsIds,
                minimumPrice = minPrice,
                maxPrice = maxPrice
            )
            // Marks the same id in the names strip so both strips highlight one category.
            categoriesAdapterWithNames.let {
                selectItemInCategoriesNamesList(subCategory.id)
            }

        } else {
            productsViewModel.subCategoryId = "0"
            productsViewModel.catIdForApi = subCategory.id
            productsViewModel.mainCategoryId = subCategory.id
            productsViewModel.getProductsList(
                isGetLocal = true,
                catId = productsViewModel.catIdForApi.toString(),
                showDiscount = hasDiscounts,
                sortBy = selectedSortingType,
                brandsIds = selectedBrandsIds,
                minimumPrice = minPrice,
                maxPrice = maxPrice
            )
            // Marks the same id in the image strip and scrolls it there.
            categoriesAdapter.let {
                selectItemInCategoriesList(subCategory.id)
            }
        }

        // Fires a category-view analytics event for every category tap, from either strip.
        ClientAnalyticsEvents().fireEvents(
            AnalyticsData.CategoryView(subCategory)
        )

    }

    /**
     * Also hides both indicator dots, so the UI matches the cleared fields that callers then send.
     */
    private fun resetFilterAndSorting() {
        binding.childLayout.ivSortingIndicator.visibility = View.GONE
        binding.childLayout.ivFilterIndicator.visibility = View.GONE
        selectedSortingType = ""
        selectedBrandsIds = emptyList()
        hasDiscounts = false
        showOnDemandProducts = false
        minPrice = ""
        maxPrice = ""
    }

    /**
     * The "0" entry points the request back at mainCategoryId and leaves subCategoryId unchanged.
     * Any other id becomes both catIdForApi and subCategoryId. Both branches use getProductsList
     * with isGetLocal = true and the filters just cleared.
     */
    private fun handleSubCategoryClick(subCatId: CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse) {
        resetFilterAndSorting()
        if (subCatId.id == "0") {
            productsViewModel.catIdForApi = productsViewModel.mainCategoryId.toString()
            productsViewModel.getProductsList(
                isGetLocal = true,
                catId = productsViewModel.catIdForApi.toString(),
                showDiscount = hasDiscounts,
                sortBy = selectedSortingType,
                brandsIds = selectedBrandsIds,
                minimumPrice = minPrice,
                maxPrice = maxPrice
            )

        } else {
            productsViewModel.catIdForApi = subCatId.id
            productsViewModel.subCategoryId = subCatId.id
            productsViewModel.getProductsList(
                isGetLocal = true,
                catId = productsViewModel.catIdForApi.toString(),
                showDiscount = hasDiscounts,
                brandsIds = selectedBrandsIds,
                sortBy = selectedSortingType,
                minimumPrice = minPrice,
                maxPrice = maxPrice
            )
        }

    }


    /**
     * Adapters and layout managers are detached before super because the adapters are lazy
     * fragment fields that outlive the view. syncRecyclers is cleared because fillViewWithData
     * adds both strips again on the next onViewCreated.
     */
    override fun onDestroyView() {
        binding.rvCategories.adapter = null
        binding.childLayout.rvCategories.adapter = null
        binding.childLayout.rvSubCategories.adapter = null
        binding.childLayout.rvProducts.adapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        binding.childLayout.rvProducts.layoutManager = null
        syncRecyclers.clear()
        super.onDestroyView()
    }

    /**
     * Restores the app bar state and the scrolled count saved in the view model, then hides the
     * soft keyboard.
     */
    override fun onResume() {
        super.onResume()
        binding.appBar.setExpanded(productsViewModel.appBareExpanded, false, true)
        binding.childLayout.lvResultsBottomCountLayout.tvItemCount.text =
            productsViewModel.scrolledNum.toString()

        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view?.windowToken, 0
        )
    }

    /**
     * The latest total from totalCountsObserver. Load-more requests run only while the adapter
     * holds fewer products than this.
     */
    private var totalItems = 0
    /**
     * Set while SyncOnScrollListener forwards a scroll, so the scrollBy calls it makes don't
     * forward back.
     */
    private var isProgrammaticallyScrolling = false
    /**
     * Filled by fillViewWithData with both category strips. Each strip's scroll is mirrored onto
     * the other.
     */
    private val syncRecyclers = arrayListOf<RecyclerView>()

    /**
     * Order matters: the args reach the view model before any request, the layout managers exist
     * before scroll and count code reads them, and observers are registered before callScreenApis
     * starts loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupArgs()
        setUpCategoriesRecyclerView()
        setUpSubCategoriesRecyclerView()
        setUpProductsRecyclerView()
        fillViewWithData()
        handleLoadMore()
        addListenerToViews()
        observeOnLiveData()
        callScreenApis()
        setFilterAndSortIndicator()
    }

    /**
     * Runs last in onViewCreated, so after the view is recreated the dots match the filter and
     * sort fields the fragment still holds.
     */
    private fun setFilterAndSortIndicator() {
        binding.childLayout.ivFilterIndicator.visibility =
            if (!hasDiscounts && !showOnDemandProducts && selectedBrandsIds.isEmpty()
                && minPrice.isEmpty() && maxPrice.isEmpty()
            ) View.GONE else View.VISIBLE
        binding.childLayout.ivSortingIndicator.visibility =
            if (selectedSortingType.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Each id is copied from the navigation args only while the view model still holds null, so
     * ids changed by taps survive view recreation. catIdForApi prefers the sub-category:
     * subCategoryId "12" with mainCategoryId "3" gives "12", while "" or "0" gives "3". Empty arg
     * strings are stored as null.
     */
    private fun setupArgs() {
        if (productsViewModel.catIdForApi == null) {
            productsViewModel.catIdForApi =
                if (args.subCategoryId.isEmpty() || args.subCategoryId == "0") args.mainCategoryId else args.subCategoryId
        }
        if (productsViewModel.subCategoryId == null) {
            productsViewModel.subCategoryId =
                args.subCategoryId.let { if (it.isEmpty()) null else it }
        }
        if (productsViewModel.mainCategoryId == null) {
            productsViewModel.mainCategoryId =
                args.mainCategoryId.let { if (it.isEmpty()) null else it }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach with the view and are registered
     * again on the next onViewCreated. Login prompts from either view model share
     * openLoginScreenResult.
     */
    private fun observeOnLiveData() {
        productsViewModel.categoriesListObserver.observe(viewLifecycleOwner) {
            handleCategoriesListResult(it)
        }
        productsViewModel.favoriteProductsListObserver.observe(viewLifecycleOwner) {
            handleProductsResult(it)
        }
        productsViewModel.totalCountsObserver.observe(viewLifecycleOwner) {
            handleTotalCountsResult(it)
        }
        productsViewModel.emptyProductObserver.observe(viewLifecycleOwner) {
            handleEmptyProductsResult(it)
        }
        productMainActionsViewModel.favoriteObserver.observe(viewLifecycleOwner) {
            handleFavoriteResult(it)
        }
        productMainActionsViewModel.notFavoriteObserver.observe(viewLifecycleOwner) {
            handleNotFavoriteResult(it)
        }
        productMainActionsViewModel.loading.observe(viewLifecycleOwner) {
            handleLoading(it)
        }

        productMainActionsViewModel.addToCartUIModelObserver.observe(viewLifecycleOwner) {
            handleAddToCartResult(it)
        }

        productMainActionsViewModel.outOfStockObserver.observe(viewLifecycleOwner) {
            handleOutOfStockResult(it)
        }
        productMainActionsViewModel.limitOrderObserver.observe(viewLifecycleOwner) {
            handleLimitOrderResult(it)
        }
        productMainActionsViewModel.totalCartItemsObserver.observe(viewLifecycleOwner) {
            handleTotalCartItemsResult(it)
        }

        productsViewModel.openLoginScreenObserver.observe(viewLifecycleOwner) {
            openLoginScreenResult(it)
        }
        productMainActionsViewModel.openLoginScreenObserver.observe(viewLifecycleOwner) {
            openLoginScreenResult(it)
        }

        productMainActionsViewModel.errorMessagesObserver.observe(viewLifecycleOwner) {
            handleErrorMessageResult(it)
        }

    }

    /**
     * result.first is a string resource id whose format placeholder is filled with result.second.
     * The suppression silences the lint check on format argument counts.
     */
    @SuppressLint("StringFormatMatches")
    private fun handleErrorMessageResult(result: Pair<Int, String>) {
        Toasty.error(
            requireContext(),
            String.format(getString(result.first), result.second),
            Toast.LENGTH_LONG,
            false
        ).show()
    }

    private fun handleTotalCartItemsResult(count: Int) {
        (activity as MainActivity).showCartItemsCount(count)
    }

    /**
     * Forwards the loading state from product actions to ProductsViewModel.setIsLoading.
     */
    private fun handleLoading(result: Boolean) {
        productsViewModel.setIsLoading(result)
    }


    /**
     * Stops the swipe spinner in both branches. An empty result swaps the list for the no-products
     * layout and hides the counter through loadProductCount(false).
     */
    private fun handleEmptyProductsResult(result: Boolean) {
        binding.childLayout.swipeToRefresh.isRefreshing = false
        if (result) {
            binding.childLayout.rvProducts.visibility = View.GONE
            binding.childLayout.noProducts.layoutNoProducts.visibility = View.VISIBLE
            loadProductCount(false)
        } else {
            binding.childLayout.rvProducts.visibility = View.VISIBLE
            binding.childLayout.noProducts.layoutNoProducts.visibility = View.GONE
        }
    }

    /**
     * Stores the total for the load-more check. A total of 0 hides the counter bar. Otherwise the
     * text reads " / 45" next to the scrolled count that loadProductCount writes.
     */
    private fun handleTotalCountsResult(totalItems: Int) {
        Timber.d("total_counts$totalItems")
        this.totalItems = totalItems
        binding.childLayout.lvResultsBottomCountLayout.rootView.visibility =
            if (totalItems == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.childLayout.lvResultsBottomCountLayout.tvTotalCount.text = " / $totalItems"
        if (totalItems == 0) {
            loadProductCount(false)
        }

    }

    /**
     * Only a true signal opens the intro screen. isNotifyMe picks the location-access route over
     * login, the same choice openAddToListDialog makes for guests.
     */
    private fun openLoginScreenResult(result: Boolean) {
        if (result) {
            if (productsViewModel.isNotifyMe) {
                openIntroActivity("open_access_location")
            } else {
                openIntroActivity("open_login")
            }
        }
    }

    /**
     * Only a successful result (first = true) marks the product with id result.second as favorite.
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            productsViewModel.makeProductFavorite(isFavorite = true, productId = result.second)
        }
    }

    /**
     * Only a successful result marks the product with id result.second as not favorite.
     */
    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            productsViewModel.makeProductFavorite(isFavorite = false, productId = result.second)
        }
    }

    /**
     * Clearing isFirstTime lets the app bar listener start toggling the names strip.
     */
    private fun handleCategoriesListResult(result: CategoriesListUIModel) {
        isFirstTime = false
        val subCat = subCategoriesList
        var scrollPosition = 0
        // The list starts with the view model's leading entries, labelled with these two strings,
        // followed by the server categories.
        val tempCategoriesList = productsViewModel.getTempCategoriesList(
            getString(R.string.all_departments),
            getString(R.string.in_this_department)
        )
        // The !! throws if the result has no category or categoriesList.
        tempCategoriesList.addAll(result.category?.categoriesList!!)
        // The entry whose id equals mainCategoryId adds its sub-categories after the "all
        // products" entry.
        tempCategoriesList.forEach {
            if (productsViewModel.mainCategoryId == it.id) {
                it.subCategories?.let { it1 -> subCat.addAll(it1) }
                return@forEach
            }
        }
        // Both strips get copies with isSelected set only on the mainCategoryId entry, and
        // scrollPosition becomes that entry's index. Both mappings walk the same list, so they
        // assign the same index.
        categoriesAdapter.submitList(tempCategoriesList.mapIndexed { index, response ->
            if (productsViewModel.mainCategoryId == response.id) {
                scrollPosition = index
                response.copy(isSelected = true)
            } else {
                response.copy(isSelected = false)
            }
        })
        categoriesAdapterWithNames.submitList(tempCategoriesList.mapIndexed { index, response ->
            if (productsViewModel.mainCategoryId == response.id) {
                scrollPosition = index
                response.copy(isSelected = true, showImage = false)
            } else {
                response.copy(isSelected = false, showImage = false)
            }
        })

        // With a sub-category in the args, the entry equal to subCategoryId is selected. Without
        // one, selection follows whether an entry's id is null.
        subCategoriesAdapter.submitList(subCat.map {
            if (args.subCategoryId.isNotEmpty()) {
                it.copy(isSelected = productsViewModel.subCategoryId == it.id)

            } else {
                if (it.id != null) {
                    it.copy(isSelected = false)
                } else {
                    it.copy(isSelected = true)
                }
            }
        })


        // Posted to the view's message queue, so the scroll runs after this observer callback
        // returns.
        binding.rvCategories.post {
            binding.rvCategories.scrollToPosition(scrollPosition)
        }
    }

    /**
     * Marks the matching id in the image strip's current list and scrolls to it. An id that isn't
     * found leaves every entry unselected and scrolls to 0.
     */
    private fun selectItemInCategoriesList(id: String) {
        var scrollPosition = 0
        categoriesAdapter.submitList(categoriesAdapter.currentList.mapIndexed { index, response ->
            if (response.id == id) {
                scrollPosition = index
                response.copy(isSelected = true)
            } else {
                response.copy(isSelected = false)
            }
        })
        binding.rvCategories.post {
            binding.rvCategories.scrollToPosition(scrollPosition)
        }
    }

    /**
     * Same as selectItemInCategoriesList, but marks the entry in the names strip's current list.
     */
    private fun selectItemInCategoriesNamesList(id: String) {
        var scrollPosition = 0
        categoriesAdapterWithNames.submitList(categoriesAdapterWithNames.currentList.mapIndexed { index, response ->
            if (response.id == id) {
                scrollPosition = index
                response.copy(isSelected = true)
            } else {
                response.copy(isSelected = false)
            }
        })

        binding.childLayout.rvCategories.post {
            binding.rvCategories.scrollToPosition(scrollPosition)
        }
    }

    private fun addListenerToViews() {
        // Clearing isProductsListLoaded makes callScreenApis request products instead of updating
        // from local data. isRefreshing = true passes isLoader = false, since the swipe spinner is
        // already showing.
        binding.childLayout.swipeToRefresh.setOnRefreshListener {
            productsViewModel.isProductsListLoaded = false
            callScreenApis(isRefreshing = true)
        }

        // After categories load, the names strip shows only when the app bar's visible height
        // (height + negative offset) drops below 2. Example: height 300 and offset -299 give 1, so
        // the strip shows and appBareExpanded becomes false for onResume.
        binding.appBar.addOnOffsetChangedListener { appbar, verticalOffset ->
            if (!isFirstTime) {
                binding.childLayout.rvCategories.visibility =
                    if (appbar.height + verticalOffset < 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                productsViewModel.appBareExpanded = appbar.height + verticalOffset > 2
            }
        }
        // Each toggle updates the adapter, stores the mode in the view model and swaps the layout
        // manager through setGridAndLinearBtnColors.
        binding.childLayout.ivGrid.setOnClickListener {
            productsAdapter.showGridView(true)
            productsViewModel.isGridView = true
            setGridAndLinearBtnColors()
        }
        binding.childLayout.ivLinear.setOnClickListener {
            productsAdapter.showGridView(false)
            productsViewModel.isGridView = false
            setGridAndLinearBtnColors()
        }
        // The dot follows the chosen value at once. The sort type is stored, and init reloads with
        // it and the current filters, only when catIdForApi is set.
        binding.childLayout.layoutSort.setOnClickListener {
            SortingProductsSheet(
                onClickSortingType = {
                    binding.childLayout.ivSortingIndicator.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    productsViewModel.catIdForApi?.let { cat ->
                        selectedSortingType = it
                        productsViewModel.init(
                            categoryId = cat,
                            showDiscount = hasDiscounts,
                            sortBy = selectedSortingType,
                            brandsIds = selectedBrandsIds,
                            minimumPrice = minPrice,
                            maxPrice = maxPrice
                        )
                    }
                },
                sortedByPrice = binding.childLayout.ivSortingIndicator.isVisible,
                sortByPrice = selectedSortingType
            ).show(parentFragmentManager, "SortingProductsSheet")
        }

        // The sheet gets the current filter state and returns the new state. A one-sided price
        // range is completed from the sheet's bounds: an empty min with max "50" takes
        // minPriceRange as min, and a set min with an empty max takes maxPriceRang.
        binding.childLayout.layoutFilter.setOnClickListener {
            productsViewModel.catIdForApi?.let { cat ->
                FilterProductsSheet(
                    FilterSheetParametersModel(
                        cat = cat,
                        hasDiscounts = hasDiscounts,
                        showOnDemandProducts = showOnDemandProducts,
                        selectedBrandsIds = selectedBrandsIds,
                        pricesRange = Pair(minPrice, maxPrice)
                    )
                ) { it1 ->
                    binding.childLayout.ivFilterIndicator.visibility = if (
                        it1.hasDiscounts || it1.showOnDemandProducts || it1.selectedBrandsIds?.isEmpty() != true
                        || (it1.pricesRange?.first.toString().isNotEmpty() || it1.pricesRange?.second.toString().isNotEmpty())
                    ) View.VISIBLE else View.GONE
                    selectedBrandsIds = it1.selectedBrandsIds ?: emptyList()
                    hasDiscounts = it1.hasDiscounts
                    showOnDemandProducts = it1.showOnDemandProducts
                    minPrice = it1.pricesRange?.first.toString()
                    maxPrice = it1.pricesRange?.second.toString()
                    if (minPrice.isEmpty() && maxPrice.isNotEmpty()) {
                        minPrice = it1.minPriceRange.toString()
                    } else {
                        if (minPrice.isNotEmpty() && maxPrice.isEmpty()) {
                            maxPrice = it1.maxPriceRang.toString()
                        }
                    }

                    productsViewModel.init(
                        categoryId = productsViewModel.catIdForApi!!,
                        showDiscount = hasDiscounts,
                        sortBy = selectedSortingType,
                        brandsIds = selectedBrandsIds,
                        minimumPrice = minPrice,
                        maxPrice = maxPrice
                    )
                }.show(parentFragmentManager, "FilterProductsSheet")
            }
        }

        binding.appbarLayout.ivSearch.setOnClickListener {
            (activity as MainActivity).openProductSearchScreen()
        }

        // Tapping the counter bar jumps back to the first product.
        binding.childLayout.lvResultsBottomCountLayout.rootView.setOnClickListener {
            binding.childLayout.rvProducts.scrollToPosition(0)
        }
    }

    /**
     * Besides tinting the buttons, it scrolls the incoming manager to the outgoing manager's first
     * visible position, so the swap keeps roughly the same product in view.
     */
    private fun setGridAndLinearBtnColors() {
        if (productsViewModel.isGridView) {
            binding.childLayout.ivGrid.backgroundTint(R.color.colorPrimary)
            binding.childLayout.ivLinear.backgroundTint(R.color.colorPrimaryDarkL)
            gridLayoutManager?.scrollToPosition(
                linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            )
            binding.childLayout.rvProducts.layoutManager = gridLayoutManager
        } else {
            binding.childLayout.ivLinear.backgroundTint(R.color.colorPrimary)
            binding.childLayout.ivGrid.backgroundTint(R.color.colorPrimaryDarkL)
            linearLayoutManager?.scrollToPosition(
                gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            )
            binding.childLayout.rvProducts.layoutManager = linearLayoutManager
        }
    }

    /**
     * On every scroll event, if the list can't scroll further down and fewer products are loaded
     * than totalItems, the next page is requested with the current filters. Example: total 45 with
     * 40 loaded triggers a request, and at 45 loaded nothing more is asked. The counter refreshes
     * on every scroll.
     */
    private fun handleLoadMore() {
        binding.childLayout.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1) && totalItems > productsAdapter.currentList.size) {
                    productsViewModel.catIdForApi?.let {
                        productsViewModel.getProductsList(
                            catId = productsViewModel.catIdForApi.toString(),
                            showDiscount = hasDiscounts,
                            sortBy = selectedSortingType,
                            brandsIds = selectedBrandsIds,
                            minimumPrice = minPrice,
                            maxPrice = maxPrice
                        )
                    }
                }
                loadProductCount()
            }
        })
    }

    /**
     * The count is the active manager's last visible position plus one, or 0 with no manager. With
     * items 0..19 visible the bar reads "20 / 45". With false, setViewVisible(0, 0) is called,
     * which the empty-result and zero-total paths use.
     */
    private fun loadProductCount(isSelectionModel: Boolean = true) {
        if (isSelectionModel) {
            productsViewModel.scrolledNum = if (productsViewModel.isGridView) {
                gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
            } else {
                linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
            }
            val actualItems = if (productsViewModel.isGridView) {
                gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
            } else {
                linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
            }

            binding.childLayout.lvResultsBottomCountLayout.rootView.setViewVisible(
                actualItems,
                totalItems
            )

            binding.childLayout.lvResultsBottomCountLayout.tvItemCount.text =
                productsViewModel.scrolledNum.toString()
            binding.childLayout.lvResultsBottomCountLayout.tvTotalCount.text = " / $totalItems"
            Timber.d("actual_items_count==${productsAdapter.currentList.size}")
        } else {
            binding.childLayout.lvResultsBottomCountLayout.rootView.setViewVisible(0, 0)
        }
    }


    /**
     * Stays true until the first categories result. Until then the app bar listener leaves the
     * names strip as it is.
     */
    private var isFirstTime = true
    /**
     * Each category strip gets its own SyncOnScrollListener, which mirrors its scroll deltas onto
     * every other strip in syncRecyclers.
     */
    private fun fillViewWithData() {
        binding.appbarLayout.tvTitle.visibility = View.VISIBLE
        binding.appbarLayout.tvTitle.text = getString(R.string.products)
        syncRecyclers.add(binding.rvCategories)
        syncRecyclers.add(binding.childLayout.rvCategories)
        syncRecyclers.forEach {
            it.addOnScrollListener(SyncOnScrollListener())
        }
    }

    /**
     * Each read builds a new list with one entry, id "0", marked selected. Its name comes from one
     * of two all-products strings, picked by whether currentLanguage is "ar". Callers append the
     * real sub-categories after it.
     */
    private val subCategoriesList: MutableList<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>
        get() {
            val subCategories =
                arrayListOf<CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse>()
            subCategories.add(
                CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse(
                    id = "0",
                    name = if (productsViewModel.currentLanguage == "ar") getString(R.string.all_products) else getString(
                        R.string.all_products_
                    ),
                    isSelected = true
                )
            )
            return subCategories
        }

    /**
     * Each request runs only while the view model reports that data as not loaded, so returning to
     * the screen doesn't fetch again. Already loaded products go through updateProductFromLocal
     * instead. A null catIdForApi is sent as "".
     */
    private fun callScreenApis(isRefreshing: Boolean = false) {
        if (!productsViewModel.isCategoriesListLoaded) {
            productsViewModel.getCategoriesList()
        }
        if (!productsViewModel.isProductsListLoaded) {
            productsViewModel.init(
                productsViewModel.catIdForApi ?: "",
                hasDiscounts,
                selectedSortingType,
                selectedBrandsIds,
                isLoader = !isRefreshing,
                minPrice,
                maxPrice
            )
        } else {
            productsViewModel.updateProductFromLocal()
        }
    }

    /**
     * Products with scaleGroupId 0 go to the cart at the tapped quantity. Others open
     * WeightableProductSheet, starting from the cart quantity, and add the value picked there.
     * cartAmount uses a non-empty discount price, otherwise the origin price: discount "8.5" with
     * origin "10" sends "8.5", and discount "" sends "10".
     */
    private fun openProductActions(product: ProductUIModel, quantity: Double) {
        if (product.scaleGroupId == 0) {
            productMainActionsViewModel.addProductToCart(
                addToCartParameter = AddToCartParameter(
                    productId = product.id,
                    productPriceId = product.originPricesId,
                    productDiscountId = product.productDiscountsId,
                    productQuantity = quantity,
                    isOfferProduct = false,
                    isFavorite = product.isFavorite,
                    isAddedToList = product.isAddedToList,
                    productName = product.name.toString(),
                    cartAmount = (product.productDiscountsPrice?.takeIf { !it.isNullOrEmpty() }
                        ?: product.originPricesPrice).toString()
                )
            )
        } else {
            WeightableProductSheet(
                quantity = product.cartProductQuantity,
                scaleGroupID = product.scaleGroupId,
                onClickAddToCart = {
                    productMainActionsViewModel.addProductToCart(
                        addToCartParameter = AddToCartParameter(
                            productId = product.id,
                            productPriceId = product.originPricesId,
                            productDiscountId = product.productDiscountsId,
                            productQuantity = it.value,
                            isOfferProduct = false,
                            isFavorite = product.isFavorite,
                            isAddedToList = product.isAddedToList,
                            productName = product.name.toString(),
                            cartAmount = (product.productDiscountsPrice?.takeIf { !it.isNullOrEmpty() }
                                ?: product.originPricesPrice).toString()
                        )
                    )
                }
            ).show(
                parentFragmentManager, "ScaleGroupAddressSheet"
            )
        }
    }

    /**
     * Guests go to the intro screen instead of the sheet. Otherwise the product counts as in a
     * list when any returned list has isAdd set. That flag goes to addProductToList and to
     * cacheProduct, with the product's current cart quantity and favorite flag.
     */
    private fun openAddToListDialog(product: ProductUIModel) {
        if (productsViewModel.isGuest) {
            if (productsViewModel.isNotifyMe) {
                openIntroActivity("open_access_location")
            } else {
                openIntroActivity("open_login")
            }
        } else {

            AddProductToListSheet(
                product.id,
                addOrRemoveProductToList = {
                    val selectedList = it.firstOrNull { listsUIModel ->
                        listsUIModel.isAdd
                    }

                    if (selectedList != null) {
                        productsViewModel.addProductToList(true, product.id)
                        productsViewModel.cacheProduct(
                            product.id,
                            product.cartProductQuantity,
                            product.isFavorite,
                            true
                        )
                    } else {
                        productsViewModel.addProductToList(false, product.id)
                        productsViewModel.cacheProduct(
                            product.id,
                            product.cartProductQuantity,
                            product.isFavorite,
                            false
                        )
                    }
                },
                addNewList = {}
            ).show(parentFragmentManager, "AddProductToListSheet")
        }
    }

    // Keeps both categories lists scrolled together
    inner class SyncOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            i: Int,
            i1: Int
        ) {

            // scrollBy calls onScrolled on the other strip's listener right away. The flag makes
            // that nested call return early instead of sending the same delta back.
            if (!isProgrammaticallyScrolling) {
                isProgrammaticallyScrolling = true
                syncRecyclers.forEach { rv ->
                    if (rv != recyclerView) {
                        rv.scrollBy(i, i1)
                    }
                }
                isProgrammaticallyScrolling = false
            }

        }
    }

    /**
     * When the view model marks the pages as reset, the list is cleared first so the new result
     * replaces the old one. Every product is copied with the current grid flag so items draw in
     * the active layout.
     */
    private fun handleProductsResult(result: List<ProductUIModel>) {
        binding.childLayout.swipeToRefresh.isRefreshing = false
        if (productsViewModel.productPagesIsReset) {
            productsAdapter.submitList(null)
            productsViewModel.productPagesIsReset = false
        }
        productsAdapter.submitList(
            result.map { product ->
                product.copy(isGrid = productsViewModel.isGridView)
            }
        )
    }

    /**
     * Passes the pair to updateProduct. The fly-to-cart animation runs only on a first add and
     * needs the stored view to be an ImageView.
     */
    private fun handleAddToCartResult(result: Pair<Int, Double>) {
        productsViewModel.updateProduct(result.first, result.second)
        if (firstTimeAddToCart) {
            copyProductImage?.let { view ->
                (activity as MainActivity).flyProductToCart(view as ImageView)
            }
        }
    }

    /**
     * Shows a short error toast built from a fixed string resource.
     */
    private fun handleOutOfStockResult(message: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.product_is_out_of_stock),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    private fun handleLimitOrderResult(message: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.order_limit_message),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    /**
     * isRefreshing = false keeps the loader shown during the retried requests.
     */
    override fun reCallApi() {
        callScreenApis(isRefreshing = false)
    }

    /**
     * Both category strips scroll horizontally, each with its own LinearLayoutManager, which
     * SyncOnScrollListener relies on to keep them together.
     */
    private fun setUpCategoriesRecyclerView() {

        binding.rvCategories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategories.adapter = categoriesAdapter

        binding.childLayout.rvCategories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.childLayout.rvCategories.adapter = categoriesAdapterWithNames
    }

    private fun setUpSubCategoriesRecyclerView() {
        binding.childLayout.rvSubCategories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.childLayout.rvSubCategories.adapter = subCategoriesAdapter
    }

    /**
     * The grid has two columns. setGridAndLinearBtnColors then attaches the manager that matches
     * isGridView, which the view model keeps across view recreation.
     */
    private fun setUpProductsRecyclerView() {
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager = LinearLayoutManager(requireContext())
        setGridAndLinearBtnColors()
        binding.childLayout.rvProducts.itemAnimator = null
        binding.childLayout.rvProducts.itemAnimator?.changeDuration = 0
        binding.childLayout.rvProducts.adapter = productsAdapter
    }

    override fun inflate(inflater: LayoutInflater): FragmentProductsBinding =
        FragmentProductsBinding.inflate(inflater)

    override fun getViewModel() = productsViewModel
}

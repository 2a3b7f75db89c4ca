/*
 * Shows product search results for a keyword passed as a navigation argument. Pages come from
 * ProductsSearchViewModel and are drawn by ProductsAdapter in a grid or a list that the user can
 * switch between. Favorite, list and cart taps from the items go to ProductMainActionsViewModel,
 * and its LiveData results are written back into the search view model, which republishes the
 * product list. Filter, sort and swipe-to-refresh re-run the first-page query. Reaching the bottom
 * of the list asks for the next page and updates the visible-count bar. Filters, sort, view mode
 * and loaded products live on the search view model, so a recreated view can refresh from local
 * data instead of refetching.
 */
package com.privadex.daltalor.features.main.productsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentSearchProductsResultsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterProductsSheet
import com.privadex.daltalor.features.main.categoryproducts.sheets.FilterSheetParametersModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.SortingProductsSheet
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.fromHtml
import com.privadex.daltalor.utils.extensions.setViewVisible
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ProductSearchResultsFragment :
    BaseFragment<FragmentSearchProductsResultsBinding, ProductsSearchViewModel>() {

    /**
     * BaseFragment gets the search view model through this override, so reCallApi and the base
     * class act on the same instance as the rest of the fragment.
     */
    override fun getViewModel(): ProductsSearchViewModel = searchViewModel
    private val searchViewModel by viewModel<ProductsSearchViewModel>()
    private val productMainActionsViewModel by viewModel<ProductMainActionsViewModel>()

    private val args by navArgs<ProductSearchResultsFragmentArgs>()
    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Last total reported by totalCountsObserver. loadProductCount passes it beside the visible
     * count when toggling the count bar.
     */
    private var totalItems = 0
    /**
     * View from the most recent add-to-cart tap. handleAddToCartResult flies it into the cart once
     * the cart result arrives.
     */
    private var copyProductImage: View? = null
    /**
     * Copies isWeightable from the most recent add-to-cart tap. handleAddToCartResult only runs
     * the fly-to-cart animation while this is true.
     */
    private var firstTime = false
    /**
     * Discount filter is kept on the fragment, not the view model. It is passed to every query and
     * used to seed the filter sheet.
     */
    private var hasDiscounts = false

    override fun inflate(inflater: LayoutInflater): FragmentSearchProductsResultsBinding {
        return FragmentSearchProductsResultsBinding.inflate(inflater)
    }

    /**
     * Repeats the first-page query that callApi issues, but skips the productsIsLoaded check, so
     * it always fetches.
     */
    override fun reCallApi() {
        searchViewModel.getAlgoliaProductsResults(
            binding.tvSearch.text.toString(),
            args.orderType,
            true,
            args.orderId,
            args.idsList,
            hasDiscounts
        )

    }

    /**
     * Built lazily on first use, so a single adapter serves this fragment instance. onDestroyView
     * detaches it from the old RecyclerView. The first argument is true when an existing order is
     * being edited.
     */
    private val productsAdapter by lazy {
        ProductsAdapter(
            args.orderId.isNotEmpty(),
            searchViewModel.scalesGroups,
            addRemoveItemFavoriteClickListener = { product ->
                if (product.isFavorite)
                    productMainActionsViewModel.removeProductFromFavorites(
                        product.id, product.cartProductQuantity, product.isAddedToList
                    )
                else {
                    // The favorite toggle is decided from the item's current isFavorite flag.
                    // Quantity and list flag are sent along unchanged.
                    productMainActionsViewModel.addProductToFavorite(
                        product.id, product.cartProductQuantity, product.isAddedToList
                    )
                }

            },
            addItemToListClickListener = { product ->
                if (searchViewModel.isGuest)
                    if (searchViewModel.isNotifyMe) {
                        // A guest is routed to an intro screen instead of the list sheet.
                        // isNotifyMe picks which one, the same rule openLoginScreenResult uses.
                        openIntroActivity("open_access_location")
                    } else {
                        // When isNotifyMe is false, the guest is sent to the login intro screen
                        // instead.
                        openIntroActivity("open_login")
                    } else {
                    // The sheet returns the product's list entries. If any entry has isAdd set,
                    // the product counts as added to a list; otherwise it counts as removed.
                    AddProductToListSheet(product.id, {
                        // Only the presence of a matching entry matters; which list it belongs to
                        // is not used here.
                        val isAdd = it.firstOrNull { it.isAdd }
                        if (isAdd != null) {
                            // Updates the product's list flag on the search view model for the add
                            // case.
                            searchViewModel.addProductToList(true, product.id)
                            // The cached copy keeps the current cart quantity and favorite state
                            // and records the new list flag as true.
                            productMainActionsViewModel.cacheProduct(
                                product.id,
                                product.cartProductQuantity,
                                product.isFavorite,
                                true
                            )
                        } else {
                            // The removal path mirrors the add path, passing false to both view
                            // models.
                            searchViewModel.addProductToList(false, product.id)
                            // Caches the product with its list flag set to false.
                            productMainActionsViewModel.cacheProduct(
                                product.id,
                                product.cartProductQuantity,
                                product.isFavorite,
                                false
                            )
                        }
                    }) {

                    }.show(parentFragmentManager, "AddProductToListSheet")
                }
            },
            addToCartClickListener = { product, quantity, view, isWeightable ->
                if (args.orderId.isEmpty()) {
                    // Only captured when no order is being edited. With an order id, firstTime
                    // keeps its default false and no fly-to-cart animation runs.
                    copyProductImage = view
                    // The weightable flag of this tap decides whether the cart result triggers the
                    // fly animation.
                    firstTime = isWeightable
                }
                callProductApi(product, quantity, isWeightable)
            },
            productClickListener = { product ->
                (activity as MainActivity).openProductDetailsScreen(product.id, args.orderId)
            }
        )
    }

    /**
     * Order matters. The layout managers must exist before the scroll listener and the grid/list
     * buttons read them. setFilterAndSortIndicator runs last to restore indicators from state kept
     * in the view models.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets BaseFragment finish its own view setup before this fragment touches the binding.
        super.onViewCreated(view, savedInstanceState)
        // Fills the search text first, because every later query reads the keyword back from
        // tvSearch.
        fillViewWithData()
        // Creates both layout managers and attaches the adapter.
        setUpProductsRecyclerView()
        // Registers the scroll listener that requests further pages.
        handleLoadMore()
        // Wires the buttons, sheets and swipe-to-refresh.
        addListenersToViews()
        // Subscribes to both view models before any request is made.
        observeOnLiveData()
        // Starts a fresh query or refreshes the products already held.
        callApi()
        // Restores the filter and sort indicators from stored state.
        setFilterAndSortIndicator()
    }

    /**
     * Fetches only on first load or after a refresh has cleared productsIsLoaded. Otherwise the
     * existing list is re-synced from local data, for example when returning from product details
     * with a changed cart.
     */
    private fun callApi() {
        // productsIsLoaded chooses between a network fetch and a local refresh.
        if (!searchViewModel.productsIsLoaded) {
            // This is the same query reCallApi sends.
            searchViewModel.getAlgoliaProductsResults(
                binding.tvSearch.text.toString(),
                args.orderType,
                true,
                args.orderId,
                args.idsList,
                hasDiscounts
            )
        } else {
            // Re-syncs the loaded products with local data for the current order id.
            searchViewModel.updateProductFromLocal(args.orderId)
        }
    }

    /**
     * Picks the quantity from the product's scale group. Group 0 uses the tapped count. A
     * weightable quick add uses the group's first scale value. Any other case opens
     * WeightableProductSheet and uses the chosen value. Each path edits the order when an order id
     * exists, and adds to the cart otherwise.
     */
    private fun callProductApi(
        product: ProductUIModel,
        productCount: Double,
        isWeightable: Boolean
    ) {
        // scaleGroupId 0 means the product is sold by plain count, so productCount is sent as is.
        if (product.scaleGroupId == 0) {
            // A non-empty order id means an existing order is being edited instead of the cart.
            if (args.orderId.isNotEmpty())
                // Edits the existing order with the tapped count.
                productMainActionsViewModel.editOrderProducts(
                    args.orderId, productCount, product.id, product.originPricesId,
                    product.productDiscountsId, product.isFavorite, product.isAddedToList, product.callMe
                )
            else
                productMainActionsViewModel.addProductToCart(
                    AddToCartParameter(
                        product.id,
                        product.originPricesId,
                        product.productDiscountsId,
                        productCount,
                        isWeightable = false,
                        isFavorite = product.isFavorite,
                        isAddedToList = product.isAddedToList,
                        title = "${product.name}",
                        unitPrice = if (product.productDiscountsPrice.isNullOrEmpty()) "${product.originPricesPrice}"
                        else "${product.productDiscountsPrice}"
                    )
                )
        } else if (isWeightable) {
            // Finds the scale group matching the product. Its first value becomes the quantity for
            // a one-tap weighted add.
            val scaleGroupProduct =
                searchViewModel.scalesGroups.firstOrNull { it.id == product.scaleGroupId }
            // Takes the first value in the matched group's scale list as the weight to send.
            val weight = scaleGroupProduct?.scaleValuesList?.first()?.value
            // A non-empty order id means the weight goes into the existing order rather than the
            // cart.
            if (args.orderId.isNotEmpty())
                // Edits the existing order with the default weight.
                productMainActionsViewModel.editOrderProducts(
                    args.orderId, weight!!, product.id, product.originPricesId,
                    product.productDiscountsId, product.isFavorite, product.isAddedToList, product.callMe
                )
            else
                productMainActionsViewModel.addProductToCart(
                    AddToCartParameter(
                        product.id,
                        product.originPricesId,
                        product.productDiscountsId,
                        weight!!,
                        isWeightable = false,
                        isFavorite = product.isFavorite,
                        isAddedToList = product.isAddedToList,
                        title = "${product.name}",
                        unitPrice = if (product.productDiscountsPrice.isNullOrEmpty()) "${product.originPricesPrice}"
                        else "${product.productDiscountsPrice}"
                    )
                )
        } else {
            // The sheet opens at the product's current cart quantity and offers the values of its
            // scale group. The callback receives the chosen scale value.
            WeightableProductSheet(
                product.cartProductQuantity,
                product.scaleGroupId
            ) {
                // Same order-or-cart rule as the other branches, using the value picked in the
                // sheet.
                if (args.orderId.isNotEmpty())
                    // Edits the existing order with the weight chosen in the sheet.
                    productMainActionsViewModel.editOrderProducts(
                        args.orderId, it.value, product.id, product.originPricesId,
                        product.productDiscountsId, product.isFavorite, product.isAddedToList, product.callMe
                    )
                else
                    productMainActionsViewModel.addProductToCart(
                        AddToCartParameter(
                            product.id,
                            product.originPricesId,
                            product.productDiscountsId,
                            it.value,
                            isWeightable = false,
                            isFavorite = product.isFavorite,
                            isAddedToList = product.isAddedToList,
                            title = "${product.name}",
                            unitPrice = if (product.productDiscountsPrice.isNullOrEmpty()) "${product.originPricesPrice}"
                            else "${product.productDiscountsPrice}"
                        )
                    )
            }.show(parentFragmentManager, "ScaleGroupAddressSheet")
        }
    }

    /**
     * Registers every click and refresh handler on the screen.
     */
    private fun addListenersToViews() {
        // Swipe-to-refresh forces a new fetch of the first page.
        binding.swipeToRefresh.setOnRefreshListener {
            // Clearing the flag sends callApi down the fetch branch instead of the local update.
            searchViewModel.productsIsLoaded = false
            // Issues the fresh query now that the flag is cleared.
            callApi()
        }
        // Opens the barcode scanner screen.
        binding.btBarCodeSearch.setOnClickListener {
            // Navigates to the barcode scan screen with the shared animation.
            navigateWithAnimation(R.id.nav_bar_code_scan_fragment)
        }
        // The cancel button leaves the results screen.
        binding.tvCancel.setOnClickListener {
            // Pops this screen off the back stack.
            findNavController().popBackStack()
        }
        // Tapping the keyword also pops back to the previous screen instead of editing the text
        // here.
        binding.tvSearch.setOnClickListener {
            // Pops this screen off the back stack.
            findNavController().popBackStack()
        }
        // Switches the items and the layout manager to grid mode.
        binding.ivGrid.setOnClickListener {
            // The adapter flag changes how items are drawn.
            productsAdapter.showGridView(true)
            // The view model flag must be set before setGridAndLinearBtnColors, which reads it to
            // choose the layout manager.
            searchViewModel.isGridView = true
            // Recolors the buttons and swaps in the grid layout manager.
            setGridAndLinearBtnColors()
        }
        // Switches the items and the layout manager to list mode.
        binding.ivLinear.setOnClickListener {
            // Tells the adapter to draw items in list form.
            productsAdapter.showGridView(false)
            // The mode is stored on the view model so it survives view recreation and later
            // submitted items get the same mode.
            searchViewModel.isGridView = false
            // Recolors the buttons and swaps in the list layout manager.
            setGridAndLinearBtnColors()

        }
        // The sort sheet is seeded with whether a sort is active and which sort is selected. Its
        // callback stores the choice and re-queries.
        binding.layoutSort.setOnClickListener {
            // Opens the sorting sheet.
            SortingProductsSheet(
                {
                    // An empty sorting value means no sort, so the indicator hides.
                    binding.ivSortingIndicator.isVisible = it.isNotEmpty()
                    // The choice is stored on the view model before the query is re-issued.
                    searchViewModel.selectedSortingType = it
                    // Re-runs the search with the current keyword, order and discount state.
                    searchViewModel.getAlgoliaProductsResults(
                        binding.tvSearch.text.toString(), args.orderType,
                        orderId = args.orderId, idsList = args.idsList, hasDiscounts = hasDiscounts
                    )
                }, binding.ivSortingIndicator.isVisible,
                searchViewModel.selectedSortingType, true
            )
                .show(parentFragmentManager, "SortingProductsSheet")
        }
        // The filter sheet is seeded from the stored filters and a copy of the current brand list.
        // Its callback writes each filter back and re-queries.
        binding.layoutFilter.setOnClickListener {
            // Logs how many brands are currently available to the sheet.
            Timber.d("response===${searchViewModel.algoliaBrandsList.size}")
            // Opens the filter sheet with the current filter state.
            FilterProductsSheet(
                FilterSheetParametersModel(
                    showOnDemandProducts = searchViewModel.showOnDemandProducts,
                    currentProductType = args.orderType,
                    selectedBrandsIds = searchViewModel.selectedBrandsIds,
                    hasDiscounts = hasDiscounts,
                    pricesRange = Pair(
                        searchViewModel.minPrice,
                        searchViewModel.maxPrice
                    ),
                    brands = searchViewModel.algoliaBrandsList.toList()
                ), { filterCallBackModel ->
                    searchViewModel.selectedBrandsIds =
                        filterCallBackModel.selectedBrandsIds ?: listOf()
                    // Stores the on-demand choice returned by the sheet.
                    searchViewModel.showOnDemandProducts = filterCallBackModel.showOnDemandProducts
                    // Stores the sheet's price bounds as strings.
                    searchViewModel.minPrice = filterCallBackModel.pricesRange?.first.toString()
                    // Stores the upper price bound returned by the sheet.
                    searchViewModel.maxPrice = filterCallBackModel.pricesRange?.second.toString()
                    // Logs the discount choice returned by the sheet.
                    Timber.e("has_discount===${filterCallBackModel.hasDiscounts}")
                    // hasDiscounts is updated before the query below so the new value is included.
                    hasDiscounts = filterCallBackModel.hasDiscounts
                    // Re-runs the search with the updated filters.
                    searchViewModel.getAlgoliaProductsResults(
                        binding.tvSearch.text.toString(), args.orderType,
                        orderId = args.orderId, idsList = args.idsList, hasDiscounts = hasDiscounts
                    )
                    // The indicator shows when any filter is active: discounts, on-demand
                    // products, a non-empty brand selection, or any price bound. With everything
                    // cleared and an empty brand list, it hides.
                    binding.ivFilterIndicator.isVisible = !(!filterCallBackModel.hasDiscounts && !filterCallBackModel.showOnDemandProducts && filterCallBackModel.selectedBrandsIds?.isEmpty() == true && searchViewModel.minPrice.isEmpty() && searchViewModel.maxPrice.isEmpty())
                }
            ).show(parentFragmentManager, "FilterProductsSheet")
        }
        // Tapping the count bar jumps back to the first result.
        binding.lvResultsBottomCountLayout.root.setOnClickListener {
            // Scrolls the results back to position 0.
            binding.rvProducts.scrollToPosition(0)
        }
    }

    /**
     * Puts the keyword into the search field.
     */
    private fun fillViewWithData() {
        // The keyword is rendered from HTML. This text is what every later query sends as the
        // search term.
        binding.tvSearch.text = args.keyWord.fromHtml()
    }

    /**
     * Builds both layout managers once per view and attaches the adapter.
     */
    private fun setUpProductsRecyclerView() {
        // The grid layout uses two columns.
        gridLayoutManager = GridLayoutManager(context, 2)
        // The list layout manager sits alongside the grid one so the two can be swapped.
        linearLayoutManager = LinearLayoutManager(context)
        // Attaches the layout manager that matches the stored view mode.
        setGridAndLinearBtnColors()
        // Item animations are turned off for this list.
        binding.rvProducts.itemAnimator = null
        binding.rvProducts.itemAnimator?.changeDuration = 0
        // Attaches the lazily built adapter to the new view.
        binding.rvProducts.adapter = productsAdapter
    }

    /**
     * Detaches the adapter and layout managers. The adapter lives as long as the fragment
     * instance, so the old view is not kept attached to it.
     */
    override fun onDestroyView() {
        // Removes the adapter from the RecyclerView.
        binding.rvProducts.adapter = null
        // Drops the fragment's reference to the grid layout manager.
        gridLayoutManager = null
        // Drops the fragment's reference to the list layout manager.
        linearLayoutManager = null
        // Removes the active layout manager from the RecyclerView.
        binding.rvProducts.layoutManager = null
        // The base class's view teardown runs only after the detaching steps above.
        super.onDestroyView()
    }

    /**
     * Restores the visible-count text from the view model, since the view may have been recreated
     * since the last scroll.
     */
    override fun onResume() {
        // The base class resumes before the counter is restored.
        super.onResume()
        // Shows the last stored scrolled count.
        binding.lvResultsBottomCountLayout.tvItemCount.text = searchViewModel.scrolledNum.toString()
    }

    /**
     * Colors the active button and swaps layout managers while keeping the scroll place. For
     * example, switching to grid while the list shows item 7 first scrolls the grid to item 7.
     */
    private fun setGridAndLinearBtnColors() {
        // The stored view mode decides which button is highlighted and which layout manager is
        // attached.
        if (searchViewModel.isGridView) {
            // Highlights the grid button.
            binding.ivGrid.backgroundTint(R.color.ff212226)
            // Dims the list button.
            binding.ivLinear.backgroundTint(R.color.f2f3f5)
            // Carries the list's first visible position over to the grid.
            gridLayoutManager?.scrollToPosition(linearLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            // Attaches the grid layout manager.
            binding.rvProducts.layoutManager = gridLayoutManager
        } else {
            // Highlights the list button.
            binding.ivLinear.backgroundTint(R.color.ff212226)
            // Dims the grid button.
            binding.ivGrid.backgroundTint(R.color.f2f3f5)
            // Carries the grid's first visible position over to the list.
            linearLayoutManager?.scrollToPosition(gridLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            // Attaches the list layout manager.
            binding.rvProducts.layoutManager = linearLayoutManager
        }
    }

    /**
     * On every scroll event, asks for the next page whenever the list can no longer scroll down.
     * It then refreshes the visible-count bar.
     */
    private fun handleLoadMore() {
        // The listener stays on the RecyclerView for the life of the view.
        binding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs for each scroll movement, in either direction.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Keeps the base listener's behavior.
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the last row is fully in view.
                if (!recyclerView.canScrollVertically(1)) {
                    // Requests the next page using the current keyword, order and filters.
                    searchViewModel.getAlgoliaProductsResultsNextPage(
                        false, binding.tvSearch.text.toString(),
                        orderId = args.orderId, idsList = args.idsList, hasDiscounts = hasDiscounts
                    )
                }
                // Updates the counter after every scroll, whether or not a page was requested.
                loadProductCount()
            }

        })
    }

    /**
     * The visible count is the last visible position plus one, read from whichever layout manager
     * is active. For example, if items 0 to 11 are visible, the bar shows 12 beside the " / total"
     * text.
     */
    private fun loadProductCount() {
        // The grid flag decides which layout manager to read.
        searchViewModel.scrolledNum = if (searchViewModel.isGridView) {
            // Adds one to the grid's last visible position, or uses 0 when there is no manager.
            gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
        } else linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
        // The bar's visibility is updated from the same count and totalItems.
        binding.lvResultsBottomCountLayout.root.setViewVisible(
            if (searchViewModel.isGridView) {
                // Recomputes the same visible count for the visibility call.
                gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
            } else linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0, totalItems
        )
        // Shows the stored scrolled count.
        binding.lvResultsBottomCountLayout.tvItemCount.text =
            searchViewModel.scrolledNum.toString()
    }

    /**
     * Binds every LiveData to the view lifecycle so callbacks stop when the view is destroyed.
     */
    private fun observeOnLiveData() {
        // Product pages from the search view model go to handleProductsResult.
        searchViewModel.productsModelObserver.observe(
            viewLifecycleOwner,
            ::handleProductsResult
        )
        // The empty-result flag toggles between the list and the no-products layout.
        searchViewModel.emptyProductObserver.observe(
            viewLifecycleOwner,
            ::handleEmptyProductsResult
        )
        // Loading state from the actions view model is forwarded to the search view model.
        productMainActionsViewModel.loading.observe(
            viewLifecycleOwner,
            ::handleLoading
        )
        // Results of adding a favorite.
        productMainActionsViewModel.favoriteObserver.observe(
            viewLifecycleOwner,
            ::handleFavoriteResult
        )
        // Results of removing a favorite.
        productMainActionsViewModel.notFavoriteObserver.observe(
            viewLifecycleOwner,
            ::handleNotFavoriteResult
        )
        // Cart updates are applied to the search list, then may trigger the fly animation.
        productMainActionsViewModel.addToCartUIModelObserver.observe(
            viewLifecycleOwner,
            ::handleAddToCartResult
        )
        // Out-of-stock errors show a toast.
        productMainActionsViewModel.outOfStockObserver.observe(
            viewLifecycleOwner,
            ::handleOutOfStockResult
        )
        // Order-limit errors show a toast.
        productMainActionsViewModel.limitOrderObserver.observe(
            viewLifecycleOwner,
            ::handleLimitOrderResult
        )
        // The total result count drives the " / total" text.
        searchViewModel.totalCountsObserver.observe(
            viewLifecycleOwner,
            ::handleTotalCountsResult
        )
        // The cart total is forwarded to the activity badge.
        productMainActionsViewModel.totalCartItemsObserver.observe(
            viewLifecycleOwner,
            ::handleTotalCartItemsResult
        )
        // Login requests from the search view model and the actions view model share the same
        // handler.
        searchViewModel.openLoginScreenObserver.observe(
            viewLifecycleOwner,
            ::openLoginScreenResult
        )
        // Login requests from the actions view model reach the same intro-screen rule.
        productMainActionsViewModel.openLoginScreenObserver.observe(
            viewLifecycleOwner,
            ::openLoginScreenResult
        )
        // Formatted error messages show as a long toast.
        productMainActionsViewModel.errorMessagesObserver.observe(
            viewLifecycleOwner,
            ::handleErrorMessageResult
        )
    }

    /**
     * Restores both indicators from stored state, using the same active-filter rule as the filter
     * sheet callback.
     */
    private fun setFilterAndSortIndicator() {
        // The filter indicator shows when discounts, on-demand products, a brand selection or a
        // price bound is set.
        binding.ivFilterIndicator.isVisible =
            !(!hasDiscounts && !searchViewModel.showOnDemandProducts && searchViewModel.selectedBrandsIds.isEmpty() && searchViewModel.minPrice.isEmpty() && searchViewModel.maxPrice.isEmpty())
        // The sort indicator shows whenever a sort value is stored.
        binding.ivSortingIndicator.isVisible = searchViewModel.selectedSortingType.isNotEmpty()
    }

    //region observer Callbacks
    private fun handleTotalCountsResult(totalCounts: Int) {
        // Logs the total reported by the search.
        Timber.d("total_counts${totalCounts}")
        // Stored so that loadProductCount can compare the visible count against it.
        this.totalItems = totalCounts
        // The count bar hides when the search reports zero results.
        binding.lvResultsBottomCountLayout.root.isVisible = totalItems != 0
        // Text shown after the visible count, for example 12 followed by " / 40".
        binding.lvResultsBottomCountLayout.tvTotalCount.text = " / $totalItems"
    }

    /**
     * Applies a page of products to the adapter.
     */
    private fun handleProductsResult(products: List<ProductUIModel>) {
        // Any result ends the refresh spinner.
        binding.swipeToRefresh.isRefreshing = false
        // After a new query or filter, submitting null first clears the old list. The new results
        // then replace it rather than being diffed against it.
        if (searchViewModel.productPagesIsReset) {
            // Clears the adapter's current list.
            productsAdapter.submitList(null)
            // The flag is cleared so later pages are submitted as normal updates.
            searchViewModel.productPagesIsReset = false
        }
        // Each item is copied with the current view mode so rows are drawn to match the active
        // layout.
        productsAdapter.submitList(products.map { it.copy(isGridView = searchViewModel.isGridView) })
    }

    /**
     * Switches between the results list and the empty-state layout.
     */
    private fun handleEmptyProductsResult(isEmpty: Boolean) {
        // An empty result also ends the refresh spinner.
        binding.swipeToRefresh.isRefreshing = false
        // True means the search returned nothing.
        if (isEmpty) {
            // Hides the results list.
            binding.rvProducts.isVisible = false
            // Shows the empty-state layout.
            binding.noProducts.layoutNoProducts.isVisible = true
            // The counter is reset to 0 when nothing was found.
            binding.lvResultsBottomCountLayout.tvItemCount.text = "0"
            // Sets the empty-state message.
            binding.noProducts.tvGoSoon.text = getString(R.string.progressing_our_categories)
            // Sets the empty-state title.
            binding.noProducts.tvNoData.text = getString(R.string.not_find_anything)
        } else {
            // Shows the results list again when products exist.
            binding.rvProducts.isVisible = true
            // Hides the empty-state layout.
            binding.noProducts.layoutNoProducts.isVisible = false
        }
    }

    /**
     * Only a successful result marks the item as favorite. The second value is forwarded as the
     * product key.
     */
    private fun handleFavoriteResult(isFavoriteItem: Pair<Boolean, Int>) {
        // False means the favorite call did not succeed, so nothing changes.
        if (isFavoriteItem.first) {
            // Marks the product as favorite on the search view model.
            searchViewModel.makeProductFavorite(true, isFavoriteItem.second)

        }
    }

    /**
     * Same check as handleFavoriteResult, but marks the item as not favorite.
     */
    private fun handleNotFavoriteResult(isFavoriteItem: Pair<Boolean, Int>) {
        // False means the removal did not succeed, so nothing changes.
        if (isFavoriteItem.first) {
            // Clears the favorite flag on the search view model.
            searchViewModel.makeProductFavorite(false, isFavoriteItem.second)
        }
    }

    /**
     * Forwards the cart result to the search list.
     */
    private fun handleAddToCartResult(addToCartUIModelResult: Pair<Int, Double>) {
        // The integer and the quantity are passed to the search view model as they arrive.
        searchViewModel.addProductToCart(addToCartUIModelResult.first, addToCartUIModelResult.second)
        // The fly-to-cart animation only runs when firstTime is set and a tapped view was
        // captured. That view is treated as an ImageView.
        if (firstTime) {
            // Nothing animates when no tapped view was captured.
            copyProductImage?.let {
                (activity as MainActivity).flyProductToCart(it as ImageView)
            }
        }
    }

    /**
     * Shows a fixed localized out-of-stock message.
     */
    private fun handleOutOfStockResult(message: String) {
        // Shows the out-of-stock message as a short error toast.
        Toasty.error(requireContext(), getString(R.string.no_enough_quantity), Toast.LENGTH_SHORT, false)
            .show()

    }

    /**
     * Shows a fixed localized order-limit message.
     */
    private fun handleLimitOrderResult(message: String) {
        // Shows the order-limit message as a short error toast.
        Toasty.error(requireContext(), getString(R.string.order_limited), Toast.LENGTH_SHORT, false)
            .show()
    }

    /**
     * Opens an intro screen only when asked. isNotifyMe picks which one.
     */
    private fun openLoginScreenResult(isOpen: Boolean) {
        // Nothing happens when the flag is false.
        if (isOpen) {
            // Same screen choice the add-to-list click uses for guests.
            if (searchViewModel.isNotifyMe) {
                // Opens the location-access intro screen.
                openIntroActivity("open_access_location")
            } else {
                // Opens the login intro screen.
                openIntroActivity("open_login")
            }
        }
    }

    /**
     * Forwards the cart total to the activity's cart badge.
     */
    private fun handleTotalCartItemsResult(cartTotalItems: Int) {
        (activity as MainActivity).showCartItemsCount(cartTotalItems)
    }

    /**
     * The first value is a string resource used as a format pattern, and the second is filled into
     * it.
     */
    private fun handleErrorMessageResult(message: Pair<Int, String>) {
        // Shows the formatted message as a long error toast.
        Toasty.error(
            requireContext(),
            String.format(getString(message.first), message.second),
            Toast.LENGTH_LONG,
            false
        ).show()
    }

    /**
     * Mirrors the actions view model's loading state onto the search view model.
     */
    private fun handleLoading(isLoading: Boolean) {
        // Passes the loading flag to the search view model.
        searchViewModel.setIsLoading(isLoading)
    }
    //endregion
}

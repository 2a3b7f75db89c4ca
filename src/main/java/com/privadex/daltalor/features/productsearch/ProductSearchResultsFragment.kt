/*
 * Shows product search results for a keyword passed in navigation arguments, paging products in
 * from the view model and letting the user switch between grid and list layouts. Every request
 * reads the query back from tvSearch and passes the order id, order type, id list and the
 * fragment-held hasDiscounts flag; the first page is requested with a reset and later pages are
 * requested when the list reaches its bottom. View model state (products, empty flag, totals, cart
 * count) is pushed into the adapter and views through subscriptions, while one-off effects drive
 * the fly-to-cart animation, error toasts and the login screen. The sorting, filter and
 * add-to-list sheets report back through fragment result listeners, which update view model fields
 * and reload from the first page. Filters, sort type, grid flag and scroll count live in the view
 * model, so a recreated view restores them instead of reloading.
 */
package com.privadex.daltalor.features.productsearch

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentSearchProductsResultsBinding
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.sheets.FilterProductsSheet
import com.privadex.daltalor.features.products.presentation.sheets.FilterSheetParametersModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.setViewVisible
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ProductSearchResultsFragment : BaseFragment<FragmentSearchProductsResultsBinding, ProductsSearchViewModel>() {

    /**
     * A non-empty orderId switches every cart action in the adapter from adding to the cart to
     * editing that order.
     */
    val args: ProductSearchResultsFragmentArgs by navArgs()
    override val viewModel: ProductsSearchViewModel by viewModel()

    /**
     * Two managers are kept so a layout switch can carry the first visible position from one to
     * the other; both are dropped in onDestroyView.
     */
    private var gridLayoutManager : GridLayoutManager ?= null
    private var linearLayoutManager : LinearLayoutManager ?= null

    /**
     * Set only from the filter sheet's result and sent with every search request, so it is held on
     * the fragment rather than the view model.
     */
    private var hasDiscounts = false

    override fun inflate(inflater: LayoutInflater): FragmentSearchProductsResultsBinding {
        return FragmentSearchProductsResultsBinding.inflate(inflater)
    }

    /**
     * The lazy adapter lives as long as the fragment, so it and the managers are detached here to
     * keep them from referring to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding?.rvProducts?.adapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        binding?.rvProducts?.layoutManager = null
        super.onDestroyView()
    }
    /**
     * Captured from the adapter's cart callback outside order editing; the ProductAddedToCart
     * effect reads both to decide whether to animate.
     */
    private var copyProductImage : View?=null
    private var firstTime = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //get search key word
        val key  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(args.keyWord, Html.FROM_HTML_MODE_LEGACY)
        } else{
            Html.fromHtml(args.keyWord)
        }
        binding?.tvSearch?.text = key


        // Both managers must exist before setGridAndLinearBtnColors, which attaches the one
        // matching the stored grid flag.
        gridLayoutManager = GridLayoutManager(context,2)
        linearLayoutManager =LinearLayoutManager(context,RecyclerView.VERTICAL,false)

        setGridAndLinearBtnColors()


        // With no item animator, list updates such as grid-flag or quantity changes are applied
        // without change animations.
        binding?.rvProducts?.itemAnimator = null
        binding?.rvProducts?.itemAnimator?.changeDuration = 0

        binding?.rvProducts?.adapter = productsAdapter

        binding?.rvProducts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(1) is false once the bottom is reached; this fires on each
                // scroll callback while there, so any de-duplication of page requests is up to the
                // view model.
                if (!recyclerView.canScrollVertically(1)) {

                    viewModel.getAlgoliaProductsResultsNextPage(
                        binding?.tvSearch?.text.toString(),
                        args.orderId,
                        pageResetValue = false,
                        isOnDemand = args.orderType,
                        hasDiscount = hasDiscounts,
                        idsList = args.idsList
                    )
                }

                // The counter shows last visible index plus one, e.g. a last visible position of 9
                // displays 10; stored in the view model so onResume can restore it.
                viewModel.scrolledNum =  if (viewModel.isGridView) {
                    gridLayoutManager?.findLastVisibleItemPosition()?.plus(1)?:0
                } else {
                    linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
                }
                binding?.lvResultsBottomCountLayout?.rootView?.setViewVisible(viewModel.scrolledNum,totalItems)
                binding?.lvResultsBottomCountLayout?.tvItemCount?.text = viewModel.scrolledNum.toString()
            }
        })

        // Pull-to-refresh reloads from the first page; the spinner is stopped by the emptyProducts
        // or productsModel subscriber.
        binding?.swipeToRefresh?.setOnRefreshListener {

            viewModel.getAlgoliaProductsResults(binding?.tvSearch?.text.toString(),
                args.orderId,
                pageResetValue = true,
                hasDiscount = hasDiscounts,
                isOnDemand = args.orderType,
                idsList = args.idsList)
        }
        binding?.btBarCodeSearch?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.action_to_scan, null)
        }
        binding?.tvCancel?.setOnClickListener {
            navigator.popBackStack()
        }
        // Tapping the query text returns to the search screen, the same as Cancel.
        binding?.tvSearch?.setOnClickListener {
            navigator.popBackStack()
        }
        // The adapter, the stored flag and the attached manager must all change together, or rows
        // would be laid out for the other mode.
        binding?.ivGrid?.setOnClickListener {
            productsAdapter.showGridView(true)
            viewModel.isGridView =true
            setGridAndLinearBtnColors()
        }
        binding?.ivLinear?.setOnClickListener {
            productsAdapter.showGridView(false)
            viewModel.isGridView =false
            setGridAndLinearBtnColors()
        }
        binding?.layoutSort?.setOnClickListener {
            // The sort indicator's visibility doubles as the non-default-sorting flag passed to
            // the sheet.
            val isNotDefaultSorting =  binding?.ivSortingIndicator?.isVisible == true
            val sheetSortType = viewModel.selectedSortingType
            navigator.navigateToDirection(ProductSearchResultsFragmentDirections.actionProductsFragmentToSortingProductsSheet(isNotDefaultSorting,sheetSortType), null)
        }
        binding?.layoutFilter?.setOnClickListener {
            timber.log.Timber.d("response===${viewModel.algoliaBrandsList.size}")
            // The sheet gets the current filters and a copied brands list; its choice returns
            // through the filter_products_request listener below.
            FilterProductsSheet.newInstance(FilterSheetParametersModel(
                showOnDemandProducts = viewModel.showOnDemandProducts,
                selectedBrandsIds = viewModel.selectedBrandsIds,
                pricesRange = Pair(viewModel.minPrice,viewModel.maxPrice),
                algoliaBrandsList = viewModel.algoliaBrandsList.toList(),
                hasDiscounts = hasDiscounts)).show(parentFragmentManager, "FilterProductsSheet")
        }

        // Tapping the item counter jumps back to the first result.
        binding?.lvResultsBottomCountLayout?.root?.setOnClickListener {

            binding?.rvProducts?.scrollToPosition(0)
        }

        // A null cart count is shown as 0 on the activity's badge.
        viewModel.subscribeState(this, ProductSearchUiState::totalCartItems) {
            (activity as MainActivity).showCartItemsCount(it ?: 0)

        }
        // Either result clears the refresh spinner; an empty result hides the list, shows the
        // empty layout and resets the counter to 0.
        viewModel.subscribeState(this, ProductSearchUiState::emptyProducts){
            binding?.swipeToRefresh?.isRefreshing = false
            if(it) {
                binding?.rvProducts?.isVisible = false
                binding?.noProducts?.layoutNoProducts?.isVisible = true
                binding?.lvResultsBottomCountLayout?.tvItemCount?.text  = "0"
                binding?.noProducts?.tvGoSoon?.text = getString(R.string.dont_worry_mina_will_take_care_of_it)
                binding?.noProducts?.tvNoData?.text = getString(R.string.this_product_not_available_now)
            }
            else {
                binding?.rvProducts?.isVisible = true
                binding?.noProducts?.layoutNoProducts?.isVisible = false
            }

        }
        // After a reset, submitting null first makes the new first page replace the old results
        // instead of being diffed against them; the flag is cleared so later pages diff normally.
        viewModel.subscribeState(this, ProductSearchUiState::productsModel){

            binding?.swipeToRefresh?.isRefreshing = false
            if(viewModel.productPagesIsReset) {
                productsAdapter.submitList(null)
                viewModel.productPagesIsReset = false
            }

            // Each model is copied with the current grid flag so rows match the attached layout
            // manager.
            productsAdapter.submitList(it.map {model->
                model.copy(isGrid = viewModel.isGridView)
            })
        }
        // totalItems feeds the scroll listener's counter visibility; a total of 42 shows " / 42",
        // and a total of 0 hides the counter.
        viewModel.subscribeState(this, ProductSearchUiState::totalCounts){

            timber.log.Timber.d("total_counts$it")
            totalItems = it ?: 0
            binding?.lvResultsBottomCountLayout?.root?.isVisible = it != 0
            binding?.lvResultsBottomCountLayout?.tvTotalCount?.text = " / $it"
        }


        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is ProductSearchUiEffect.ProductAddedToCart -> {
                    // Only a first-time add with a captured image animates; the stored view is
                    // cast to ImageView for the activity.
                    if (firstTime && copyProductImage != null) {
                        (activity as MainActivity).flyProductToCart(copyProductImage as ImageView)
                    }
                }

                is ProductSearchUiEffect.AddProductFailed -> {
                    val context = requireContext()
                    // falls back to the raw message when the format arguments don't fit
                    val message = runCatching {
                        String.format(getString(effect.resId), effect.args)
                    }.getOrElse { getString(effect.resId) }
                    // The last argument turns off Toasty's icon for this error toast.
                    Toasty.error(context, message, Toast.LENGTH_SHORT, false).show()
                }
                is ProductSearchUiEffect.NavigateToLoginScreen ->openIntroActivity(effect.loginKey)
            }

        }

        //load products, or restore the already loaded ones
        callApi()

        // Rebuilt on each view creation from stored filters; any active filter shows the
        // indicator.
        binding?.ivFilterIndicator?.isVisible = hasDiscounts||
                viewModel.showOnDemandProducts||
                viewModel.selectedBrandsIds.isNotEmpty()||
                viewModel.minPrice.isNotEmpty() ||
                viewModel.maxPrice.isNotEmpty()


        // An empty sort type key means default sorting, so the indicator stays hidden.
        binding?.ivSortingIndicator?.isVisible = viewModel.selectedSortingType.isNotEmpty()

        // A null key is ignored; otherwise the key is stored and results reload from the first
        // page with the new sort.
        setFragmentResultListener("sorting_result") { _, bundle ->
            val selectedSortingKey = bundle.getString("selected_sorting_type")
            if (selectedSortingKey != null) {
                binding?.ivSortingIndicator?.isVisible = selectedSortingKey.isNotEmpty()
                viewModel.selectedSortingType = selectedSortingKey
                viewModel.getAlgoliaProductsResults(
                    binding?.tvSearch?.text.toString(),
                    args.orderId,
                    pageResetValue = true,
                    hasDiscount = hasDiscounts,
                    isOnDemand = args.orderType,
                    idsList = args.idsList
                )
            }
        }
        // The product is looked up in the adapter's current list; if it isn't there, nothing
        // changes.
        setFragmentResultListener("add_product_to_list_result") { _, bundle ->
            val productId = bundle.getInt("product_id")
            val productModel = productsAdapter.currentList.find {
                it.id == productId
            }
            val results = bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
            // The product counts as added to a list when any returned list has isAdd set; a
            // missing list result counts as false.
            val isFavorite = results?.any { it.isAdd } ?: false
            productModel?.let {
                viewModel.updateState { state ->
                    state.copy(productsModel = state.productsModel.map { product ->
                        if (product.id == it.id) product.copy(isAddedToList = isFavorite) else product
                    })
                }
                // State is updated locally first, then the product is cached with its existing
                // favorite and quantity values and the new list flag.
                viewModel.onAction(this, ProductSearchUiAction.CacheProduct(it.id, it.isFavorite, it.cartProductQuantity, isFavorite))
            }
        }
        // Applies the sheet's filters to the view model and the fragment, then reloads from the
        // first page.
        setFragmentResultListener("filter_products_request") { _, bundle ->
            val results = bundle.getParcelable<FilterSheetParametersModel>("filter_products_result")
            if (results != null) {
                viewModel.selectedBrandsIds = results.selectedBrandsIds ?: emptyList()
                viewModel.showOnDemandProducts = results.showOnDemandProducts
                viewModel.minPrice = results.pricesRange?.first.toString()
                viewModel.maxPrice = results.pricesRange?.second.toString()
                timber.log.Timber.e("has_discount===${results.hasDiscounts}")
                hasDiscounts = results.hasDiscounts
                viewModel.getAlgoliaProductsResults(
                    binding?.tvSearch?.text.toString(),
                    args.orderId,
                    pageResetValue = true,
                    hasDiscount = hasDiscounts,
                    isOnDemand = args.orderType,
                    idsList = args.idsList
                )
                binding?.ivFilterIndicator?.isVisible =
                    results.hasDiscounts||
                    results.showOnDemandProducts||
                    results.selectedBrandsIds?.isEmpty() != true ||
                    viewModel.minPrice.isNotEmpty() ||
                    viewModel.maxPrice.isNotEmpty()
            }

        }

    }

    /**
     * On first load the search runs with a reset; once products are loaded, as after returning to
     * this screen, no request is made.
     */
    private fun callApi() {
        if (!viewModel.productsIsLoaded) {
            viewModel.getAlgoliaProductsResults(binding?.tvSearch?.text.toString(),
                args.orderId,
                pageResetValue = true,
                hasDiscount = hasDiscounts,
                isOnDemand = args.orderType,
                idsList = args.idsList
            )
        }else{
            // On restore, each loaded product takes the current grid flag.
            viewModel.updateState{ it.copy(productsModel = it.productsModel.map { model->
                model.copy(isGrid = viewModel.isGridView)
            }) }
        }
    }
    private var totalItems =0
    /**
     * Restores the counter text, which the scroll listener sets only while scrolling.
     */
    override fun onResume() {
        super.onResume()
        binding?.lvResultsBottomCountLayout?.tvItemCount?.text = viewModel.scrolledNum.toString()
    }
    /**
     * Built on first access in onViewCreated; scale groups are read once here and order-edit mode
     * is fixed from orderId.
     */
    private val productsAdapter by lazy {
        ProductsAdapter(
            isUpdatingOrder = args.orderId.isNotEmpty(),
            scaleGroupsList = viewModel.productsRepo.getScalesGroups(),
            itemProductSelected = {
                val activity = activity as MainActivity
                activity.openProductDetailsScreen(it.id,args.orderId)
            },
            cartProduct = { product,qty, viewImage,ft->
                if (args.orderId.isEmpty()) {
                    // Captured only in cart mode, so the fly-to-cart animation never runs while
                    // editing an order.
                    copyProductImage = viewImage
                    firstTime = ft
                }

                if (product.scaleGroupId == 0) {
                    if (args.orderId.isNotEmpty())
                        viewModel.onAction(this, ProductSearchUiAction.EditOrderProducts(args.orderId,product.id,qty,product.originPricesId,product.productDiscountsId,product.isFavorite,product.isAddedToList,product.callMe))
                    else
                        viewModel.onAction(this, ProductSearchUiAction.AddProductToCart(AddToCartRequest(
                            product.id,
                            product.originPricesId,
                            product.productDiscountsId,
                            qty,
                            false,
                            product.isFavorite,
                            product.isAddedToList,
                            product.name.toString(),
                            (if (!product.productDiscountsPrice.isNullOrEmpty()) product.productDiscountsPrice else product.originPricesPrice).toString()
                        )))
                } else {
                    // For a weighted product's first add, the quantity is the first value of its
                    // scale group, so that group must exist in getScalesGroups and have at least
                    // one value.
                    if (ft) {
                        // the first value of the product's scale group is the initial quantity
                        val scaleGroupItem = viewModel.productsRepo.getScalesGroups().find { scale -> scale.id == product.scaleGroupId }
                            ?.scaleValuesList?.first()
                            ?.value
                        if (args.orderId.isNotEmpty()) {
                            viewModel.onAction(this,
                                ProductSearchUiAction.EditOrderProducts(
                                    args.orderId,
                                    product.id,
                                    scaleGroupItem!!,
                                    product.originPricesId,
                                    product.productDiscountsId,
                                    product.isFavorite,
                                    product.isAddedToList,
                                    product.callMe
                                )
                            )
                        } else {
                            viewModel.onAction(this,
                                ProductSearchUiAction.AddProductToCart(
                                    AddToCartRequest(
                                        product.id,
                                        product.originPricesId,
                                        product.productDiscountsId,
                                        scaleGroupItem!!,
                                        false,
                                        product.isFavorite,
                                        product.isAddedToList,
                                        product.name.toString(),
                                        (if (!product.productDiscountsPrice.isNullOrEmpty()) product.productDiscountsPrice else product.originPricesPrice).toString()
                                    )
                                )
                            )
                        }
                    } else {
                        // Later changes to a weighted product go through the sheet, starting from
                        // the current cart quantity; its callback opens the product details.
                        WeightableProductSheet(product.cartProductQuantity,scaleGroupId = product.scaleGroupId) {
                            val activity = activity as MainActivity
                            activity.openProductDetailsScreen(
                                product.id,
                                args.orderId
                            )
                        }.show(
                            parentFragmentManager,
                            "ScaleGroupAddressSheet"
                        )
                    }
                }
            },
            favoriteProduct = {productModel->
                if (productModel.isFavorite) {
                    viewModel.onAction(this, ProductSearchUiAction.RemoveProductFromFavorites(productModel.id, productModel.cartProductQuantity, productModel.isAddedToList))
                } else {
                    viewModel.onAction(this, ProductSearchUiAction.AddProductToFavorite(productModel.id, productModel.cartProductQuantity, productModel.isAddedToList))
                }
            },
            addProductToList={

                if (viewModel.productsRepo.isGuest()) {
                    if (viewModel.productsRepo.isNotifyMe()) openIntroActivity("open_access_location")
                    else openIntroActivity("open_login")
                } else {
                    navigator.navigateToDirection(ProductSearchResultsFragmentDirections.actionProductSearchResultsFragmentToAddProductToListSheet(it.id), null)
                }


            }
        )
    }
    /**
     * Tints the active button green and the other gray, then moves the outgoing manager's first
     * visible position to the incoming one before attaching it; e.g. a list starting at item 12
     * opens the grid at item 12.
     */
    private fun setGridAndLinearBtnColors() {
        if (viewModel.isGridView) {
            binding?.ivGrid?.backgroundTint(R.color.green_2)
            binding?.ivLinear?.backgroundTint(R.color.gray_4)
            gridLayoutManager?.scrollToPosition(linearLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            binding?.rvProducts?.layoutManager = gridLayoutManager
        }
        else {
            binding?.ivLinear?.backgroundTint(R.color.green_2)
            binding?.ivGrid?.backgroundTint(R.color.gray_4)
            linearLayoutManager?.scrollToPosition(gridLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            binding?.rvProducts?.layoutManager = linearLayoutManager
        }

    }

}

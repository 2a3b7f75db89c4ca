package com.privadex.daltalor.features.brands.presentation.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentBrandDetailsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.adapters.SubCategoriesAdapter
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.setViewVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("IllegalIdentifier")
class BrandsDetailsFragment : BaseFragment<FragmentBrandDetailsBinding, BrandDetailsViewModel>() {

    val args: BrandsDetailsFragmentArgs by navArgs()

    override val viewModel: BrandDetailsViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater): FragmentBrandDetailsBinding {
        return FragmentBrandDetailsBinding.inflate(inflater)
    }

    var copyProductImage: View? = null

    var firstTime = false
    var gridLayoutManager: GridLayoutManager? = null

    var linearLayoutManager: LinearLayoutManager? = null
    var totalItems = 0

    var selectedSortingType: String = ""
    var minPrice: String = ""
    var maxPrice: String = ""

    var hasDiscounts = false
    var showOnDemandProducts = false

    /**
     * Always "0". Refresh, sorting, filters and list results all reload with this id. Only the
     * sub-category listener passes a different one.
     */
    val subCategoryId: String? = "0"

    /**
     * Created once per fragment instance and reattached to each new view.
     */
    val subCategoriesAdapter: SubCategoriesAdapter by lazy {
        SubCategoriesAdapter(
            listener =
                { _, _, id, _ ->
                    binding?.childLayout?.swipeToRefresh?.isEnabled = false

                    viewModel.init(
                        id,
                        selectedSortingType,
                        args.brandId,
                        minPrice,
                        maxPrice,
                        hasDiscounts
                    )
                },
        )
    }

    /**
     * Adding from the list always requests one unit. The tapped row's copy image is kept in
     * copyProductImage.
     */
    val productsAdapter: ProductsAdapter by lazy {
        ProductsAdapter(
            requestsListener =
                ProductsAdapter.RequestsListener { productId, addToList ->
                    viewModel.addProductToFavorites(productId, addToList)
                },
            listener =
                { productId ->
                    navigateTo(
                        destinationId = R.id.product_details_fragment,
                        bundle =
                            bundleOf(
                                KEY_PRODUCT_ID to productId
                            )
                    )
                },
            addToCartListener =
                { viewHolder, product: ProductUIModel ->
                    viewModel.addProductToCart(
                        cartCount = product.cartCount,
                        productId = product.id,
                        quantity = 1.0
                    )
                    copyProductImage = viewHolder.itemView.findViewById<ImageView>(R.id.ivCopy)
                },
            updateProductQuantity = { cartId, quantity ->
                viewModel.updateProductQuantity(cartId = cartId, quantity = quantity)
            },
            onDemandListener = { productId: Int ->
                addOnDemandProductToCart(productId = productId)
            },
        )
    }

    fun callScreenApis() {
        viewModel.getBrandName(args.brandId)
        viewModel.getBrandSlider()
        viewModel.getBrandSubCategories(args.brandId)
        // Products are fetched only when none are loaded yet. When the view is recreated, the view
        // model keeps its page and list, so only the per-product flags are refreshed here.
        if (viewModel.isProductsLoaded.not()) {
            viewModel.init(
                subCategoryId.toString(),
                selectedSortingType,
                args.brandId,
                minPrice,
                maxPrice,
                hasDiscounts
            )
        } else {
            // Refresh cart quantity, favorite and list flags of the already loaded products
            viewModel.productsListObserver.apply {
                val response = value
                // A mapped copy of each product is posted rather than mutating the current items,
                // so the list adapter sees changed items. If nothing has been loaded, null is
                // posted.
                postValue(
                    response?.map { product ->
                        if (viewModel.brandsRepo.cartItems.containsKey(product.id)) {
                            product.copy(
                                cartCount =
                                viewModel.brandsRepo.cartItems[product.id]
                                    ?.quantity
                                    ?: 0.0,
                                isFavorite =
                                viewModel.brandsRepo.cartItems[product.id]
                                    ?.isFavorite
                                    ?: false,
                                addToList =
                                viewModel.brandsRepo.cartItems[product.id]
                                    ?.addToList
                                    ?: false
                            )
                        } else {
                            // A product no longer in the cart drops to a count of 0 but keeps the
                            // favourite and list flags it already had.
                            product.copy(cartCount = 0.0)
                        }
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // Detach adapters and drop layout managers before the view goes away
        binding?.childLayout?.rvProducts?.adapter = null
        // The adapters are lazy fields that outlive the view. Clearing them stops them from
        // holding on to the destroyed RecyclerViews.
        binding?.childLayout?.rvSubCategories?.adapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        super.onDestroyView()
    }

    @Suppress("MaxLineLength")
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.childLayout?.rvSubCategories?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.childLayout?.rvSubCategories?.adapter = subCategoriesAdapter
        // Both managers live for the whole view, so switching layouts reuses them and can carry
        // the scroll position across.
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        setGridAndLinearBtnColors()
        // Without an item animator, quantity and favourite updates rebind rows in place instead of
        // animating the change.
        binding?.childLayout?.rvProducts?.itemAnimator = null
        binding?.childLayout?.rvProducts?.itemAnimator?.changeDuration = 0
        binding?.childLayout?.rvProducts?.adapter = productsAdapter
        binding?.childLayout?.swipeToRefresh?.setOnRefreshListener {
            resetProductsState()
            viewModel.init(
                subCategoryId.toString(),
                selectedSortingType,
                args.brandId,
                minPrice,
                maxPrice,
                hasDiscounts
            )
        }
        binding?.brandDetailsToolbar?.ivSearch?.setOnClickListener {
            findNavController().navigate(
                BrandsDetailsFragmentDirections
                    .actionMoreCategoriesFragmentToProductsListFragment(args.brandId)
            )
        }
        binding?.childLayout?.ivGrid?.setOnClickListener {
            viewModel.isGridView = true
            setGridAndLinearBtnColors()
        }
        binding?.childLayout?.ivLinear?.setOnClickListener {
            viewModel.isGridView = false
            setGridAndLinearBtnColors()
        }
        binding?.childLayout?.layoutSort?.setOnClickListener {
            navigateTo(R.id.sorting_sheet_dialog)
        }
        binding?.childLayout?.layoutFilter?.setOnClickListener {
            navigateTo(R.id.filtersFragment)
        }
        binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setOnClickListener {
            binding?.childLayout?.rvProducts?.scrollToPosition(0)
        }

        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding?.brandDetailsToolbar?.toolbar)
        binding?.brandDetailsToolbar?.appbarLayout
            ?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding?.brandDetailsToolbar?.tvTitle?.visibility = View.VISIBLE
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.back_accent)

        // The loading flag drives the pull-to-refresh spinner, including for loads not started by
        // a pull.
        viewModel.subscribeState(this, { it.isLoading }) { isLoading: Boolean ->
            binding?.childLayout?.swipeToRefresh?.isRefreshing = isLoading
        }
        viewModel.collectSideEffects(this) { sideEffect ->
            when (sideEffect) {
                is SideEffects.ShowSnackbar ->
                    snackbar(
                        getString(sideEffect.messageId),
                        Appearance.SUCCESS
                    )

                is SideEffects.NavigateTo -> findNavController().navigate(sideEffect.nextDirection)
                is SideEffects.OpenSignInActivity -> findNavController().navigate(R.id.loginActivity)
                is SideEffects.OpenSignUpActivity -> findNavController().navigate(R.id.signUpActivity)
                is SideEffects.ShowErrorSnackBarRes -> snackbar(getString(sideEffect.message), Appearance.ERROR)
                else -> Unit
            }
        }
        viewModel.brandNameObserver.observe(viewLifecycleOwner) {
            binding?.brandDetailsToolbar?.tvTitle?.text = it.displayName(requireContext())
        }
        viewModel.brandSliderObserver.observe(viewLifecycleOwner) {
            binding?.let { fragmentBinding ->
                fragmentBinding.viewPager.adapter =
                    HomeSliderAdapter(
                        fragmentBinding.root,
                        requireContext(),
                        it,
                        isExpand = false,
                        brandId = args.brandId
                    )
                fragmentBinding.dotsIndicator
                    .setViewPager2(fragmentBinding.viewPager)
            }
        }
        viewModel.brandSubCategoriesObserver.observe(viewLifecycleOwner) {
            subCategoriesAdapter.submitList(it)
        }
        viewModel.productsListObserver.observe(viewLifecycleOwner) {
            productsAdapter.submitList(it)
        }
        viewModel.totalCountsObserver.observe(viewLifecycleOwner) {
            binding?.apply {
                // The cast throws ClassCastException unless the observer emits an Int.
                val totalCount = it as Int
                totalItems = totalCount
                // A total of zero or less shows the empty state, restarts paging and turns
                // pull-to-refresh back on. This is the only place that re-enables it after a
                // sub-category tap.
                if (totalItems > 0) {
                    loadProductCount(true)
                    childLayout.layoutNoData.root.visibility = View.GONE
                    childLayout.filtersLayout.visibility = View.VISIBLE
                } else {
                    resetProductsState()
                    childLayout.layoutNoData.root.visibility = View.VISIBLE
                    childLayout.filtersLayout.visibility = View.GONE
                    childLayout.swipeToRefresh.isEnabled = true
                }
            }
        }
        viewModel.emptyProductObserver.observe(viewLifecycleOwner) {
            resetProductsState()
            snackbar(it, Appearance.ERROR)
        }
        viewModel.openLoginScreenObserver.observe(viewLifecycleOwner) {
            navigateToLogin()
        }
        viewModel.onApiRetryObserver.observe(viewLifecycleOwner) {
            // A retry repeats every screen request. Products already loaded are refreshed rather
            // than fetched again.
            callScreenApis()
        }

        binding?.childLayout?.rvProducts?.addOnScrollListener(handleLoadMore())

        callScreenApis()
        setFragmentResultListener("sorting_result", listener = onSortingApplyFilterListener())

        setFragmentResultListener(
            "add_product_to_list_result",
            listener = { _, bundle ->
                val result = bundle.getString(ADD_PRODUCT_TO_LISTS_KEY)?.toBoolean()

                if (result == true) {
                    viewModel.init(
                        subCategoryId.toString(),
                        selectedSortingType,
                        args.brandId,
                        minPrice,
                        maxPrice,
                        hasDiscounts
                    )
                }
            }
        )
        // The listener key must match the key the filters screen sends its result under.
        setFragmentResultListener("filter_products_request") { _, bundle ->
            resetProductsState()
            // A sort order sent with the filters replaces the current one. When it is absent the
            // sort becomes empty.
            selectedSortingType = bundle.getString(SORT_BY_KEY).orEmpty()
            val byAvailability = bundle.getString(AVAILABILITY_KEY)

            val byCategories = bundle.getString(CATEGORIES_USED_KEY)?.split(",")

            val minMax: String? = bundle.getString(PRICES_KEY)

            // Only the first used category decides whether PRICES_KEY is parsed. A missing price
            // string or any other key leaves minPrice and maxPrice as they were.
            byCategories?.firstOrNull()?.let { minMax?.setMinMaxPriceRange(it) }

            hasDiscounts =
                when (byAvailability?.toInt()) {
                    1 -> true
                    else -> false
                }

            showOnDemandProducts =
                when (byAvailability?.toInt()) {
                    2 -> true
                    else -> false
                }

            viewModel.init(
                subCategoryId.toString(),
                selectedSortingType,
                args.brandId,
                minPrice,
                maxPrice,
                hasDiscounts
            )
        }
    }

    /**
     * isGridView lives in the view model, so the chosen layout and button tints survive view
     * recreation.
     */
    fun setGridAndLinearBtnColors() {
        if (viewModel.isGridView) {
            binding?.childLayout?.ivGrid?.backgroundTint(R.color.color_F7EDD8)
            binding?.childLayout?.ivLinear?.backgroundTint(R.color.color_BEBEBE)
            // Starts the grid at the first row that was visible in the linear list, so switching
            // keeps the user's place.
            gridLayoutManager?.scrollToPosition(linearLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            binding?.childLayout?.rvProducts?.layoutManager = gridLayoutManager
        } else {
            binding?.childLayout?.ivLinear?.backgroundTint(R.color.color_F7EDD8)
            binding?.childLayout?.ivGrid?.backgroundTint(R.color.color_BEBEBE)
            linearLayoutManager?.scrollToPosition(gridLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            binding?.childLayout?.rvProducts?.layoutManager = linearLayoutManager
        }
    }

    /**
     * Paging restarts at page 1 with no items counted. Every caller runs this before a reload that
     * replaces the list.
     */
    private fun resetProductsState() {
        viewModel.scrolledNum = 0
        viewModel.currentPage = 1
    }

    fun loadProductCount(isShow: Boolean) {
        if (isShow) {
            viewModel.scrolledNum =
                if (viewModel.isGridView) {
                    // Last visible index plus one gives the count of items seen. For example,
                    // index 9 shows "10 / 42". With no laid-out items the index is -1, so this
                    // yields 0.
                    gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
                } else {
                    linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
                }
            binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setViewVisible(
                if (viewModel.isGridView) {
                    gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
                } else {
                    linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0
                },
                totalItems
            )
            binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text =
                viewModel.scrolledNum
                    .toString()
            binding?.childLayout?.lvResultsBottomCountLayout?.tvTotalCount?.text = " / $totalItems"
        } else {
            binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setViewVisible(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // scrolledNum is kept in the view model, so the counter text is restored when the screen
        // comes back.
        binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text = viewModel.scrolledNum.toString()
    }

    private fun addOnDemandProductToCart(productId: Int) {
        navigateTo(
            destinationId = R.id.on_demand_product_details_dialog,
            bundle =
            bundleOf(
                KEY_PRODUCT_ID to productId,
                ON_DEMAND_REQUEST_RESULT_KEY to ON_DEMAND_REQUEST_RESULT_KEY
            )
        )
    }

    /**
     * Gson returns null for a missing result string, which skips the reload. Choosing the sort
     * already in use also reloads nothing.
     */
    private fun onSortingApplyFilterListener(): (String, Bundle) -> Unit = { _: String, bundle: Bundle ->
        val result: SortingTypeResponse? =
            Gson().fromJson(bundle.getString(RESULT_KEY), SortingTypeResponse::class.java)

        if (result != null && result.sortingType != selectedSortingType) {
            resetProductsState()
            selectedSortingType = result.sortingType.orEmpty()

            viewModel.init(
                subCategoryId.toString(),
                selectedSortingType,
                args.brandId,
                minPrice,
                maxPrice,
                hasDiscounts
            )
        }
    }

    private fun handleLoadMore() =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                view: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(view, dx, dy)

                // Request the next page once the list can't scroll further down
                if (!view.canScrollVertically(1)) {
                    viewModel.loadMore()
                }

                // The item counter shows while the list moves and hides once it is idle.
                if (view.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadProductCount(false)
                } else {
                    loadProductCount(true)
                }
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                // During a fling the counter is shown. Dragging and idle hide it until onScrolled
                // shows it again.
                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> loadProductCount(true)
                    else -> loadProductCount(false)
                }
            }
        }

    private fun String.setMinMaxPriceRange(key: String) {
        // toInt throws NumberFormatException on a non-numeric key. For 0 or 1 the string must be
        // "min,max". For example, "10,50" gives 10.0 and 50.0 before InUsd, and a value with no
        // comma throws on get(1).
        when (key.toInt()) {
            0, 1 -> this.split(',').apply {
                minPrice = get(0).toDouble().InUsd().toString()
                maxPrice = get(1).toDouble().InUsd().toString()
            }
        }
    }
}

/*
 * Shows one brand's page: its name, a slider, a horizontal sub-category strip and a paged product
 * list that switches between a two-column grid and a single column. onViewCreated wires the
 * RecyclerViews, toolbar, click and fragment-result listeners and the view model observers, then
 * calls callScreenApis to fetch brand data and either start the first product load or re-apply
 * cart state to products already loaded. Sort, price, discount and sub-category choices are
 * fragment fields passed into each viewModel.init call here, while the paging counters and grid
 * flag live in the view model. onDestroyView detaches adapters and drops the layout managers that
 * onViewCreated recreates.
 */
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

    /**
     * Supplies brandId, which every brand request in callScreenApis and every product reload here
     * is keyed on.
     */
    val args: BrandsDetailsFragmentArgs by navArgs()

    /**
     * Koin scopes this view model to the fragment, so isProductsLoaded, currentPage, scrolledNum
     * and isGridView outlive a destroyed and recreated view.
     */
    override val viewModel: BrandDetailsViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater): FragmentBrandDetailsBinding {
        return FragmentBrandDetailsBinding.inflate(inflater)
    }

    var copyProductImage: View? = null

    var firstTime = false
    var gridLayoutManager: GridLayoutManager? = null

    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Denominator of the " / total" label; while it is still 0 the label reads " / 0".
     */
    var totalItems = 0

    /**
     * These stay empty until a sort or filter result sets them and are passed unchanged into
     * viewModel.init.
     */
    var selectedSortingType: String = ""
    var minPrice: String = ""
    var maxPrice: String = ""

    var hasDiscounts = false
    var showOnDemandProducts = false

    /**
     * "0" until a sub-category is chosen. Refresh, sorting, filters, paging and list results all
     * reload with this id; the sub-category listener sets it.
     */
    var subCategoryId: String? = "0"

    val subCategoriesAdapter: SubCategoriesAdapter by lazy {
        // Built on first access from onViewCreated and kept for the fragment's life; the cast
        // throws ClassCastException if the factory returns a different adapter type.
        BrandsDetailsFragmentAdapterFactory(this, 0)() as SubCategoriesAdapter
    }

    val productsAdapter: ProductsAdapter by lazy {
        BrandsDetailsFragmentAdapterFactory(this, 1)() as ProductsAdapter
    }

    /**
     * Always requests name, slider and sub-categories; products are fetched only on the first
     * load, so a recreated view keeps the loaded pages and paging position.
     */
    fun callScreenApis() {
        viewModel.getBrandName(args.brandId)
        viewModel.getBrandSlider()
        viewModel.getBrandSubCategories(args.brandId)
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
                postValue(
                    response?.map { product ->
                        if (viewModel.brandsRepo.getCartItems().containsKey(product.id)) {
                            product.copy(
                                cartProductQuantity =
                                viewModel.brandsRepo.getCartItems()[product.id]
                                    ?.quantity
                                    ?: 0.0,
                                isFavorite =
                                viewModel.brandsRepo.getCartItems()[product.id]
                                    ?.isFavorite
                                    ?: false,
                                isAddedToList =
                                viewModel.brandsRepo.getCartItems()[product.id]
                                    ?.addToList
                                    ?: false
                            )
                        } else {
                            // Products not in the cart only lose their quantity; their favorite
                            // and list flags keep their previous values.
                            product.copy(cartProductQuantity = 0.0)
                        }
                    }
                )
            }
        }
    }

    /**
     * A RecyclerView cannot share a layout manager with another one, so the managers are dropped
     * here and rebuilt for the next view in onViewCreated.
     */
    override fun onDestroyView() {
        // Detach adapters and drop layout managers before the view goes away
        binding?.childLayout?.rvProducts?.adapter = null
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
        // The layout managers must exist before setGridAndLinearBtnColors, which attaches one of
        // them to rvProducts according to viewModel.isGridView.
        binding?.childLayout?.rvSubCategories?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.childLayout?.rvSubCategories?.adapter = subCategoriesAdapter
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        setGridAndLinearBtnColors()
        // With no item animator, rows changed by the cart refresh in callScreenApis redraw in
        // place without change animations.
        binding?.childLayout?.rvProducts?.itemAnimator = null
        binding?.childLayout?.rvProducts?.itemAnimator?.changeDuration = 0
        binding?.childLayout?.rvProducts?.adapter = productsAdapter
        // Pull-to-refresh starts over at page 1 with the current sub-category, sort, price and
        // discount choices.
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
            BrandsDetailsFragmentClickListener(this, 0).onClick(it)
        }
        // The grid flag is saved in the view model before recoloring, since
        // setGridAndLinearBtnColors reads it to pick the manager.
        binding?.childLayout?.ivGrid?.setOnClickListener {
            productsAdapter.showGridView(true)
            viewModel.isGridView = true
            setGridAndLinearBtnColors()
        }
        binding?.childLayout?.ivLinear?.setOnClickListener {
            productsAdapter.showGridView(false)
            viewModel.isGridView = false
            setGridAndLinearBtnColors()
        }
        binding?.childLayout?.layoutSort?.setOnClickListener {
            BrandsDetailsFragmentClickListener(this, 3).onClick(it)
        }
        binding?.childLayout?.layoutFilter?.setOnClickListener {
            BrandsDetailsFragmentClickListener(this, 4).onClick(it)
        }
        // Tapping the results counter jumps the product list back to its first item.
        binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setOnClickListener {
            binding?.childLayout?.rvProducts?.scrollToPosition(0)
        }

        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding?.brandDetailsToolbar?.toolbar)
        // The app bar is made transparent while the title and back arrow stay visible.
        binding?.brandDetailsToolbar?.appbarLayout
            ?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding?.brandDetailsToolbar?.tvTitle?.visibility = View.VISIBLE
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.back_accent)

        // The cart badge follows totalCartItems.
        viewModel.subscribeState(this, BrandDetailsUiState::totalCartItems) { count ->
            BrandsDetailsFragmentEventHandlers(this, 0)(count ?: 0)
        }
        viewModel.collectSideEffects(this) { sideEffect ->
            BrandsDetailsFragmentEventHandlers(this, 1)(sideEffect)
        }
        viewModel.brandNameObserver.observe(viewLifecycleOwner) {
            BrandsDetailsFragmentBrandNameHandler(this)(it)
        }
        viewModel.brandSliderObserver.observe(viewLifecycleOwner) {
            BrandSliderResultHandler(this)(it.orEmpty())
        }
        viewModel.brandSubCategoriesObserver.observe(viewLifecycleOwner) {
            BrandSubCategoriesResultHandler(this)(it.orEmpty())
        }
        viewModel.productsListObserver.observe(viewLifecycleOwner) {
            productsAdapter.submitList(it)
        }
        viewModel.totalCountsObserver.observe(viewLifecycleOwner) {
            TotalCountsResultHandler(this)(it)
        }
        // Paging counters are reset before the empty result is handled, so the next load starts at
        // page 1.
        viewModel.emptyProductObserver.observe(viewLifecycleOwner) {
            resetProductsState()
            EmptyProductsResultHandler(this)(it)
        }
        viewModel.openLoginScreenObserver.observe(viewLifecycleOwner) {
            BrandsDetailsFragmentOpenLoginResultHandler(this)(it)
        }
        // A retry request reruns all screen requests, with callScreenApis again choosing between a
        // fresh product load and a cart refresh.
        viewModel.onApiRetryObserver.observe(viewLifecycleOwner) {
            callScreenApis()
        }

        // The scroll listener is attached before the first request so paging is active once the
        // first page arrives.
        binding?.childLayout?.rvProducts?.addOnScrollListener(handleLoadMore())

        callScreenApis()
        // The result keys must match the ones sent back by the sort, add-to-list and filter
        // screens, or their results never arrive.
        setFragmentResultListener("sorting_result", listener = onSortingApplyFilterListener())

        setFragmentResultListener(
            "add_product_to_list_result",
            listener = BrandsDetailsFragmentResultListeners(this, 1)
        )
        setFragmentResultListener("filter_products_request", BrandsDetailsFragmentResultListeners(this, 2))
    }

    fun setGridAndLinearBtnColors() {
        if (viewModel.isGridView) {
            binding?.childLayout?.ivGrid?.backgroundTint(R.color.color_F7EDD8)
            binding?.childLayout?.ivLinear?.backgroundTint(R.color.color_BEBEBE)
            // The first visible position of the outgoing manager is carried over, so switching
            // from a list showing item 12 at the top scrolls the grid to item 12.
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
     * Clears the count of seen items and returns paging to page 1 before a fresh load.
     */
    private fun resetProductsState() {
        viewModel.scrolledNum = 0
        viewModel.currentPage = 1
    }

    fun loadProductCount(isShow: Boolean) {
        if (isShow) {
            // scrolledNum is the last visible index plus one; with item 9 the last one on screen
            // and 45 results the label reads "10 / 45".
            viewModel.scrolledNum =
                if (viewModel.isGridView) {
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
            // Hiding passes zero seen items and a zero total.
            binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setViewVisible(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The count text is restored from the view model, whose scrolledNum survives view
        // recreation.
        binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text = viewModel.scrolledNum.toString()
    }

    private fun addOnDemandProductToCart(productId: Int) {
        // The "product_id" key must match the argument name that the product details destination
        // reads.
        findNavController().navigate(
            R.id.product_details_fragment,
            bundleOf(
                "product_id" to productId
            )
        )
    }

    /**
     * A result without a sort type leaves the list as it is.
     */
    private fun onSortingApplyFilterListener(): (String, Bundle) -> Unit = BrandsDetailsFragmentResultListeners(this, 0)

    /**
     * A new listener is built on each call; onViewCreated calls this once for each new view.
     */
    private fun handleLoadMore() = BrandsDetailsFragmentLoadMoreScrollListener(this)

    private fun String.setMinMaxPriceRange(key: String) {
        // toInt throws NumberFormatException on a non-numeric key. For 0 or 1 the string must be
        // "min,max". For example, "10,50" gives 10.0 and 50.0, and a value with no
        // comma throws on get(1).
        when (key.toInt()) {
            // Keys other than 0 and 1 leave minPrice and maxPrice unchanged.
            0, 1 -> this.split(',').apply {
                // Prices are stored in their Double string form, so "10" becomes "10.0" before it
                // reaches viewModel.init.
                minPrice = get(0).toDouble().toString()
                maxPrice = get(1).toDouble().toString()
            }
        }
    }
}

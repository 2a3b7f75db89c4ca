/*
 * Shows one product group: a toolbar with a localized title, a banner pager, a horizontal
 * subcategory strip and a product list that switches between grid and linear layouts. The view
 * model's LiveData and state streams feed results into separate handler objects, each built with
 * this fragment. The sort, price, discount, brand and subcategory fields are the inputs fetchData
 * passes to the view model. On the first load fetchData requests data; once products are loaded it
 * only re-syncs cart state into the current list. Sort, filter and add-to-list results come back
 * through fragment result listeners keyed by the companion constants.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProductGroupDetailsBinding
import com.privadex.daltalor.features.home.presentation.adapters.OneSliceOneRowAdapter
import com.privadex.daltalor.features.home.presentation.models.AreaResponseUIModel
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.adapters.SubCategoriesAdapter
import com.privadex.daltalor.utils.extensions.backgroundTint
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductGroupDetailsFragment : BaseFragment<FragmentProductGroupDetailsBinding, ProductGroupViewModel>() {

    override val viewModel: ProductGroupViewModel by viewModel()

    private val args: ProductGroupDetailsFragmentArgs by navArgs()

    /**
     * Both managers are kept so the list can swap between them; they exist only between
     * onViewCreated and onDestroyView.
     */
    var gridLayoutManager: GridLayoutManager? = null
    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * The sort type and price bounds are passed as they stand to viewModel.init by fetchData.
     */
    var selectedSortingType = ""
    /**
     * Set from totalCountsObserver, falling back to 0 when it holds null.
     */
    var totalItems = 0
    var minPrice = ""
    var maxPrice = ""
    /**
     * "0" until a subcategory is picked; the picked id is then used by every later list request.
     */
    var subCategoryId = 0.toString()
    var selectedBrandsIds: List<Int> = ArrayList()


    var productGroupBannerModel: BannersResponseUIModel? = null
    var productGroupAreaModel: AreaResponseUIModel? = null
    var firstTime: Boolean = false
    var hasDiscounts = false
    var showOnDemandProducts = false
    var copyProductImage: View? = null

    override fun inflate(inflater: LayoutInflater): FragmentProductGroupDetailsBinding = FragmentProductGroupDetailsBinding.inflate(inflater)
    /**
     * Lazy adapters outlive the view, so onDestroyView detaches them. The factory's second
     * argument picks the adapter kind, and the cast throws if the factory returns another type.
     */
    val productsAdapter: ProductsAdapter by lazy {
        ProductGroupDetailsAdapterFactory(this, 1)() as ProductsAdapter
    }
    val subCategoriesAdapter: SubCategoriesAdapter by lazy {
        ProductGroupDetailsAdapterFactory(this, 0)() as SubCategoriesAdapter
    }

    override fun onResume() {
        super.onResume()
        // The view is rebuilt after navigation, so the scrolled count is restored from the view
        // model, which keeps it.
        binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text = viewModel.scrolledNum.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the banner list is present it must not be empty, or first() throws.
        productGroupBannerModel = args.productGroupBannerModel?.bannersListResponseUIModel?.first()
        productGroupAreaModel = args.productGroupBannerModel?.areaResponseUIModel

        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding?.brandDetailsToolbar?.toolbar)
        binding?.brandDetailsToolbar?.appbarLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding?.brandDetailsToolbar?.tvTitle?.visibility = View.VISIBLE
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        // Uses the Arabic title only when the synced language is "ar"; any other value uses the
        // English title.
        binding?.brandDetailsToolbar?.tvTitle?.text = if (viewModel.getSyncedLanguageUseCase.invoke() == "ar") productGroupAreaModel?.titleAr else productGroupAreaModel?.titleEn

        binding?.brandDetailsToolbar?.ivSearch?.setOnClickListener {
            navigator.navigateToDirection(ProductGroupDetailsFragmentDirections.actionProductGroupDetailsFragmentToSearchFragmentLayout(null), null)
        }

        // The pager is set up only when a banner list exists. The dots appear only for two or more
        // banners, so a single banner shows no dots.
        productGroupBannerModel?.productBannerArea?.bannersListResponseUIModel?.let { banners ->
            val oneSliceOneRowAdapter = OneSliceOneRowAdapter({ _, _, _, _, _ ->

            }, viewModel.getSyncedLanguageUseCase.invoke(), banners, false)
            binding?.dotsIndicator?.isVisible = banners.size > 1
            binding?.viewPagerBanners?.adapter = oneSliceOneRowAdapter
            binding?.viewPagerBanners?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            binding?.viewPagerBanners?.let { viewPager2 ->
                binding?.dotsIndicator?.setViewPager2(viewPager2)
            }
        } ?: run {
            binding?.dotsIndicator?.isVisible = false
        }

        // Passing false makes init receive true for its reset argument, so this is treated as a
        // fresh load.
        fetchData(false)

        binding?.childLayout?.swipeToRefresh?.setOnRefreshListener {
            ProductGroupDetailsRefreshListener(this).onRefresh()
        }

        // The mode is stored in the view model so it outlives the view, and
        // setGridAndLinearBtnColors then swaps the layout manager to match.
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
            ProductGroupDetailsClickListener(this, 3).onClick(it)
        }
        binding?.childLayout?.layoutFilter?.setOnClickListener {
            ProductGroupDetailsClickListener(this, 4).onClick(it)
        }

        // Tapping the count badge scrolls the product list back to the first item.
        binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setOnClickListener {
            binding?.childLayout?.rvProducts?.smoothScrollToPosition(0)
        }

        binding?.childLayout?.rvProducts?.addOnScrollListener(handleLoadMore())

        binding?.childLayout?.rvSubCategories?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.childLayout?.rvSubCategories?.adapter = subCategoriesAdapter


        // Both managers must exist before setGridAndLinearBtnColors, which picks one from
        // viewModel.isGridView and so restores the last chosen mode.
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        setGridAndLinearBtnColors()


        // With no item animator, reposted lists, such as cart updates, are applied without change
        // animations.
        binding?.childLayout?.rvProducts?.itemAnimator = null
        binding?.childLayout?.rvProducts?.itemAnimator?.apply {
            changeDuration = 0
        }
        binding?.childLayout?.rvProducts?.adapter = productsAdapter


        // Drives the activity's cart badge, and a null count shows as 0.
        viewModel.subscribeState(
            this,
            selector = ProductGroupUiState::totalCartItems,
            function = { (activity as MainActivity).showCartItemsCount(it ?: 0) },
        )

        viewModel.collectSideEffects(this) {
            ProductGroupDetailsEventHandlers(this, 1)(it)

        }

        viewModel.apply {

            // Subcategories, products, the empty state and retries each go to their own handler,
            // scoped to the view lifecycle so they stop when the view is destroyed.
            productGroupSubCategoriesObserver.observe(viewLifecycleOwner) { subCategories ->
                BrandSubCategoriesResultHandler(this@ProductGroupDetailsFragment)(subCategories)
            }
            productsListObserver.observe(viewLifecycleOwner) { products ->
                ProductsResultHandler(this@ProductGroupDetailsFragment)(products)
            }
            // A new total resets the scrolled count to 0 and refreshes both labels, so the badge
            // starts over for each new result set.
            totalCountsObserver.observe(viewLifecycleOwner) {
                totalItems = viewModel.totalCountsObserver.value ?: 0
                viewModel.scrolledNum = 0
                binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text = viewModel.scrolledNum.toString()
                binding?.childLayout?.lvResultsBottomCountLayout?.tvTotalCount?.text = viewModel.totalCountsObserver.value.toString()
            }
            emptyProductObserver.observe(viewLifecycleOwner) { showEmptyProduct ->
                EmptyProductsResultHandler(this@ProductGroupDetailsFragment)(showEmptyProduct)
            }

            onApiRetryObserver.observe(viewLifecycleOwner) {
                RetryApiCallHandler(this@ProductGroupDetailsFragment)(it)
            }
        }

        // Each key is routed to the same listener class with a different index: 0 for sorting, 1
        // for add-to-list and 2 for filtering.
        setFragmentResultListener(SORTING_RESULT) { key, bundle ->
            ProductGroupDetailsResultListeners(this, 0)(key, bundle)
        }
        setFragmentResultListener(ADD_TO_LIST_RESULT) { key, bundle ->
            ProductGroupDetailsResultListeners(this, 1)(key, bundle)
        }
        setFragmentResultListener(FILTER_REQUEST) { key, bundle ->
            ProductGroupDetailsResultListeners(this, 2)(key, bundle)
        }
    }

    // Tracks how many products were scrolled past and loads the next page at the end of the list.
    private fun handleLoadMore(): RecyclerView.OnScrollListener = ProductGroupDetailsLoadMoreListener(this)

    /**
     * Copies the first visible position from the outgoing manager into the incoming one, so the
     * same product stays in view. For example, a linear list showing item 7 opens the grid at item
     * 7. The fallback of 0 applies only when that manager is null.
     */
    fun setGridAndLinearBtnColors() = binding.run {
        if (viewModel.isGridView) {
            this?.childLayout?.ivGrid?.backgroundTint(R.color.primary)
            this?.childLayout?.ivLinear?.backgroundTint(R.color.colorLayout)
            gridLayoutManager?.scrollToPosition(linearLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            this?.childLayout?.rvProducts?.layoutManager = gridLayoutManager
        } else {
            this?.childLayout?.ivLinear?.backgroundTint(R.color.primary)
            this?.childLayout?.ivGrid?.backgroundTint(R.color.colorLayout)
            linearLayoutManager?.scrollToPosition(gridLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            this?.childLayout?.rvProducts?.layoutManager = linearLayoutManager
        }
    }

    /**
     * Does nothing without a banner id. Subcategories are requested only while the view model
     * reports them as not loaded. Products go through init until they are loaded; after that no
     * request is made, and the current list is reposted with cart state merged in.
     */
    fun fetchData(isLoadMore: Boolean) {
        productGroupBannerModel?.id?.let { id ->
            if (!viewModel.isSubCategoriesListLoaded) {
                viewModel.getSubCategories(id)
            }
            if (!viewModel.isProductsListLoaded) {
                viewModel.init(id, subCategoryId, hasDiscounts, selectedSortingType, selectedBrandsIds, !isLoadMore, minPrice, maxPrice)
            } else {
                // Products found in the repository's cart map take their quantity, favorite and
                // list flags from it. For example, id 5 with quantity 2.0 becomes 2.0, and a
                // missing flag becomes false. Products not in the cart get quantity 0.0 and keep
                // their other fields.
                viewModel.productsListObserver.postValue(viewModel.productsListObserver.value?.map {
                    if (viewModel.productGroupRepo.getCartItems().containsKey(it.id)) {
                        it.copy(
                            cartProductQuantity = viewModel.productGroupRepo.getCartItems()[it.id]?.quantity ?: 0.0,
                            isFavorite = viewModel.productGroupRepo.getCartItems()[it.id]?.isFavorite ?: false,
                            isAddedToList = viewModel.productGroupRepo.getCartItems()[it.id]?.addToList ?: false
                        )
                    } else {
                        it.copy(cartProductQuantity = 0.0)
                    }
                })
            }
        }
    }

    /**
     * The adapters are detached and the managers dropped before super, so the lazily held adapters
     * and the managers do not keep the old views alive.
     */
    override fun onDestroyView() {
        binding?.childLayout?.rvProducts?.adapter = null
        binding?.childLayout?.rvSubCategories?.adapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        super.onDestroyView()
    }

    companion object {
        /**
         * These request keys have to match the keys used by the screens that send sorting,
         * add-to-list and filter results back to this fragment.
         */
        private const val SORTING_RESULT = "sorting_result"
        private const val ADD_TO_LIST_RESULT = "add_product_to_list_result"
        private const val FILTER_REQUEST = "filter_products_request"
        private const val SORTING_KEY = "selected_sorting"
    }

}

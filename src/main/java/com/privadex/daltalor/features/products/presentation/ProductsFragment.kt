/*
 * Runs a product listing screen with two synced horizontal category rows, a sub-category row, and
 * a product list that switches between a two-column grid and a vertical list. On view creation it
 * fills the view model's category ids from navigation arguments only where they are still unset.
 * It then wires the adapters and listeners, subscribes to view model state, side effects and
 * LiveData, and calls callScreenApis to load data. The filter and sort choices are fragment fields
 * that feed the view model's init call and drive the indicator icons. A bottom counter compares
 * the last visible position with totalItems.
 */
package com.privadex.daltalor.features.products.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProductsBinding
import com.privadex.daltalor.features.categorieslist.presentation.CategoriesListUIModel.CategoriesResponse.CategoryResponse.SubCategoryResponse
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.adapters.CategoriesAdapter
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.adapters.SubCategoriesAdapter
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.setViewVisible
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ProductsFragment : BaseFragment<FragmentProductsBinding, ProductsViewModel>() {
    override fun inflate(inflater: LayoutInflater): FragmentProductsBinding =
        FragmentProductsBinding.inflate(inflater)

    override val viewModel: ProductsViewModel by viewModel()

    /**
     * Cleared after the first TotalCartItemsProperty emission and not reset in onDestroyView, so
     * the saved scroll position is restored only once per fragment instance.
     */
    var isFirstTime = true
    /**
     * Empty strings and empty lists mean no choice, because the indicator checks in onViewCreated
     * treat only non-empty values as active.
     */
    var selectedSortingType: String = ""
    var selectedBrandsIds: List<Int> = mutableListOf()
    var minPrice: String = ""
    var maxPrice: String = ""
    var hasDiscounts: Boolean = false
    /**
     * A ProductAddedToCart effect animates copyProductImage toward the cart only while this is
     * true.
     */
    var firstTimeAddToCart = false
    var showOnDemandProducts: Boolean = false
    /**
     * Cast to ImageView when the fly-to-cart animation runs, so it must hold an ImageView.
     */
    var copyProductImage: View? = null
    /**
     * Re-entry guard shared by every SyncOnScrollListener, so scrolls made on behalf of another
     * row are not forwarded again.
     */
    private var isProgrammaticallyScrolling = false
    /**
     * Set from totalCountsObserver, with null read as 0, and shown as the " / total" part of the
     * bottom counter.
     */
    var totalItems = 0

    /**
     * Both managers are kept so that switching layouts can carry the first visible position from
     * one to the other; they are nulled in onDestroyView and recreated in onViewCreated.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private val args: ProductsFragmentArgs by navArgs()

    /**
     * Built lazily on first access by invoking the factory with index 3, and the result is cast; a
     * factory result of a different type would throw at that first access.
     */
    val productsAdapter: ProductsAdapter by lazy {
        ProductsFragmentAdapterFactory(this, 3)() as ProductsAdapter
    }

    private val categoriesAdapter: CategoriesAdapter by lazy {
        ProductsFragmentAdapterFactory(this, 0)() as CategoriesAdapter
    }

    private val categoriesAdapterWithNames: CategoriesAdapter by lazy {
        ProductsFragmentAdapterFactory(this, 1)() as CategoriesAdapter
    }

    private val subCategoriesAdapter: SubCategoriesAdapter by lazy {
        ProductsFragmentAdapterFactory(this, 2)() as SubCategoriesAdapter
    }
    private val syncRecyclers = arrayListOf<RecyclerView>()
    /**
     * Builds a new list on each call that holds only the "All" entry, with id "0" and marked
     * selected. That id matches the "0" that onViewCreated treats as "use the main category". The
     * label is R.string.all when the synced language is "ar" and R.string.all_en otherwise.
     */
    private fun getSubCategoriesList(): ArrayList<SubCategoryResponse> {
        val subCategoryResponse = ArrayList<SubCategoryResponse>()
        subCategoryResponse.add(
            SubCategoryResponse(
                "0",
                if (viewModel.getSyncedLanguageUseCase.invoke() == "ar") getString(R.string.all) else getString(
                    R.string.all_en
                ),
                isSelected = true
            )
        )
        return subCategoryResponse
    }

    // The sub-category row: the "All" entry followed by the chosen main category's sub-categories.
    fun showSubCategories(subCategories: List<SubCategoryResponse>) {
        subCategoriesAdapter.submitList(getSubCategoriesList() + subCategories)
    }

    /**
     * The adapters are fragment fields that outlive the view, so they are detached here. The sync
     * list is also cleared so that a recreated view does not keep scrolling recycler views from
     * the old layout.
     */
    override fun onDestroyView() {
        binding?.rvCategories?.adapter = null
        binding?.childLayout?.rvCategories?.adapter = null
        binding?.childLayout?.rvSubCategories?.adapter = null
        binding?.childLayout?.rvProducts?.adapter = null
        gridLayoutManager = null
        linearLayoutManager = null
        binding?.childLayout?.rvProducts?.layoutManager = null
        syncRecyclers.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Restores the saved app bar state without animation and shows the last stored counter
        // value, since the layout managers have not recomputed it yet.
        binding?.appBar?.setExpanded(viewModel.appBarExpanded, false)
        binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text =
            viewModel.scrolledNum.toString()
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * One instance is attached to each synced row. When the user scrolls one row by dx=40, the
     * other rows receive scrollBy(40, 0). Their own nested onScrolled calls see the flag already
     * set and return, so the scroll does not bounce back.
     */
    private inner class SyncOnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!isProgrammaticallyScrolling) {
                isProgrammaticallyScrolling = true
                // Apply the same scroll offset to all RecyclerViews except the one that scrolled
                for (rv in syncRecyclers) {
                    if (rv != recyclerView) {
                        rv.scrollBy(dx, dy)
                    }
                }
                isProgrammaticallyScrolling = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each id is copied from the arguments only while the view model field is null, so a view
        // model that survives view recreation keeps its current ids. For example, args main "5"
        // and sub "0" give catIdForApi "5", subCategoryId "0" and mainCategoryId "5".
        if (viewModel.catIdForApi == null)
            viewModel.catIdForApi =
                if (args.subCategoryId.isEmpty() || args.subCategoryId == "0") args.mainCategoryId
                else args.subCategoryId
        if (viewModel.subCategoryId == null)
            viewModel.subCategoryId = if (args.subCategoryId.isEmpty()) null else args.subCategoryId
        if (viewModel.mainCategoryId == null)
            viewModel.mainCategoryId = if (args.mainCategoryId.isEmpty()) null else args.mainCategoryId

        binding?.rvCategories?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvCategories?.adapter = categoriesAdapter

        binding?.childLayout?.rvCategories?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.childLayout?.rvCategories?.adapter = categoriesAdapterWithNames

        binding?.childLayout?.rvSubCategories?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.childLayout?.rvSubCategories?.adapter = subCategoriesAdapter

        // Two columns in grid mode.
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Also attaches the layout manager that matches viewModel.isGridView, so it must run after
        // both managers exist.
        setGridAndLinearBtnColors()
        binding?.childLayout?.rvProducts?.itemAnimator = null
        binding?.childLayout?.rvProducts?.itemAnimator?.changeDuration = 0
        binding?.childLayout?.rvProducts?.adapter = productsAdapter

        binding?.appbarLayout?.tvTitle?.isVisible = true
        binding?.appbarLayout?.tvTitle?.text = getString(R.string.products_fragment_title)
        // The list is filled before listeners are added; each row gets its own listener, but all
        // of them share isProgrammaticallyScrolling.
        binding?.rvCategories?.let { syncRecyclers.add(it) }
        binding?.childLayout?.rvCategories?.let { syncRecyclers.add(it) }
        syncRecyclers.forEach {
            it.addOnScrollListener(SyncOnScrollListener())
        }

        // rvProducts ends up with two scroll listeners: this one keeps the counter updated, and
        // the next one is given the fragment.
        handleLoadMore()
        binding?.childLayout?.rvProducts?.addOnScrollListener(ProductsFragmentLoadMoreListener(this))

        binding?.childLayout?.swipeToRefresh?.setOnRefreshListener(ProductsFragmentRefreshListener(this))

        // verticalOffset runs from 0 when fully expanded down to minus totalScrollRange when
        // collapsed. For example, with a range of 300 and an offset of -295 the sum is 5, so
        // pull-to-refresh is turned off whenever the bar is within 10 pixels of full collapse.
        binding?.appBar?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if ((appBarLayout.totalScrollRange + verticalOffset) < 10) {
                    // Collapsed
                    binding?.childLayout?.swipeToRefresh?.isEnabled = false
                } else {
                    // Not collapsed
                    binding?.childLayout?.swipeToRefresh?.isEnabled = true
                }
            })
        // Handler indexes 0 to 4 select the action for grid, linear, sort, filter and search.
        binding?.childLayout?.ivGrid?.setOnClickListener(ProductsFragmentClickListener(this, 0))
        binding?.childLayout?.ivLinear?.setOnClickListener(ProductsFragmentClickListener(this, 1))

        binding?.childLayout?.layoutSort?.setOnClickListener(ProductsFragmentClickListener(this, 2))
        binding?.childLayout?.layoutFilter?.setOnClickListener(ProductsFragmentClickListener(this, 3))

        binding?.appbarLayout?.ivSearch?.setOnClickListener(ProductsFragmentClickListener(this, 4))

        // Tapping the counter hides it and smooth-scrolls the active manager back to position 0.
        // The resulting scroll events run loadProductCount(true) again, which recomputes the
        // counter.
        binding?.childLayout?.lvResultsBottomCountLayout?.root?.setOnClickListener {
            loadProductCount(false)
            if (viewModel.isGridView) {
                gridLayoutManager?.smoothScrollToPosition(
                    binding?.childLayout?.rvProducts,
                    null,
                    0
                )
            } else {
                linearLayoutManager?.smoothScrollToPosition(
                    binding?.childLayout?.rvProducts,
                    null,
                    0
                )
            }
        }
        // Runs on every cart count emission: it updates the activity badge and reapplies the saved
        // app bar state. On the first emission it also jumps to scrolledNum - 1, so 12 restores
        // position 11, while 0 or 1 give position 0. If scrolledNum is above zero it then
        // collapses the bar with animation.
        viewModel.subscribeState(this, TotalCartItemsProperty) { count ->
            count?.let { (activity as? MainActivity)?.showCartItemsCount(it) }
            binding?.appBar?.setExpanded(viewModel.appBarExpanded)
            run {
                if (isFirstTime) {
                    if (viewModel.isGridView) {
                        binding?.childLayout?.rvProducts?.layoutManager?.scrollToPosition(
                            (viewModel.scrolledNum - 1).takeIf { num -> num > 0 } ?: 0)
                    } else {
                        binding?.childLayout?.rvProducts?.layoutManager?.scrollToPosition(
                            (viewModel.scrolledNum - 1).takeIf { num -> num > 0 } ?: 0)
                    }
                    isFirstTime = false
                    if (viewModel.scrolledNum > 0)
                        binding?.appBar?.setExpanded(false, true)
                }
            }
        }
        viewModel.collectSideEffects(this) { state ->
            when (state) {
                is ProductsUiEffect.NavigateToLoginScreen -> openIntroActivity(state.loginKey)
                is ProductsUiEffect.AddProductFailed ->
                    Toasty.error(requireContext(), getString(state.resId, state.args), Toast.LENGTH_SHORT, false).show()
                is ProductsUiEffect.ProductAddedToCart -> {
                    // Writes the new quantity back through the view model before any animation
                    // starts.
                    viewModel.updateProductQuantity(state.productId, state.quantity)
                    if (firstTimeAddToCart) copyProductImage?.let { (activity as? MainActivity)?.flyProductToCart(it as ImageView) }
                }
            }
        }

        // Observe Events
        viewModel.run {
            categoriesListObserver.observe(viewLifecycleOwner, Observer { model ->
                val it = model.category?.categoriesList.orEmpty()
                categoriesAdapterWithNames.submitList(it)
                subCategoriesAdapter.submitList(getSubCategoriesList())
                if (it.isNotEmpty()) {
                    binding?.childLayout?.rvCategories?.scrollToPosition(
                        it.filter { cat -> cat.isSelected }.orEmpty().indexOf(it[0])
                    )
                    categoriesAdapter.submitList(it)
                }
            })

            favoriteProductsListObserver.observe(viewLifecycleOwner, Observer {
                // The counter text is refreshed from the stored scrolledNum, not recomputed from
                // the layout manager.
                productsAdapter.submitList(it)
                binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text =
                    viewModel.scrolledNum.toString()
            })

            totalCountsObserver.observe(viewLifecycleOwner, Observer {
                // A total of zero shows the no-products view and hides the counter through
                // loadProductCount(false); any positive total recomputes and shows it.
                totalItems = it ?: 0
                binding?.childLayout?.noProducts?.root?.isVisible =
                    (totalItems == 0)
                binding?.childLayout?.lvResultsBottomCountLayout?.tvTotalCount?.text =
                    " / $totalItems"
                if (totalItems > 0)
                    loadProductCount(true)
                else
                    loadProductCount(false)
            })

            emptyProductObserver.observe(viewLifecycleOwner, Observer {
                binding?.childLayout?.noProducts?.root?.isVisible = it
            })

            openLoginScreenObserver.observe(viewLifecycleOwner, Observer {
                // The key passed to openIntroActivity depends on productsRepo.isNotifyMe().
                openIntroActivity(if (productsRepo.isNotifyMe()) "open_access_location" else "open_login")
            })

            onApiRetryObserver.observe(viewLifecycleOwner, Observer {
                // Retrying reruns callScreenApis, which only refetches the parts whose loaded
                // flags are still false.
                callScreenApis(false)
            })
        }
        callScreenApis(false)

        // The fields persist across view recreation, so a rebuilt view shows indicators for the
        // choices that are still applied.
        binding?.childLayout?.ivFilterIndicator?.isVisible =
            hasDiscounts || showOnDemandProducts || selectedBrandsIds.isNotEmpty() || minPrice.isNotEmpty() || maxPrice.isNotEmpty()
        binding?.childLayout?.ivSortingIndicator?.isVisible = selectedSortingType.isNotEmpty()

        // Each request key has its own handler index: 0 for sorting, 1 for add-to-list and 2 for
        // filtering.
        setFragmentResultListener("sorting_result", ProductsFragmentResultHandler(this, 0))

        setFragmentResultListener("add_product_to_list_result", ProductsFragmentResultHandler(this, 1))

        setFragmentResultListener("filter_products_request", ProductsFragmentResultHandler(this, 2))
    }

    /**
     * Recomputes the counter on every scroll event, including programmatic scrolls such as the
     * tap-to-top on the counter.
     */
    private fun handleLoadMore() {
        binding?.childLayout?.rvProducts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps the bottom item counter in sync while scrolling
                loadProductCount(true)
            }
        })
    }

    /**
     * Clears only the fragment-side choices and indicators; nothing is reloaded here, so the
     * cleared values take effect on the next init call made by callScreenApis.
     */
    fun resetFilterAndSorting() {
        binding?.childLayout?.ivSortingIndicator?.isVisible = false
        binding?.childLayout?.ivFilterIndicator?.isVisible = false
        selectedSortingType = ""
        selectedBrandsIds = listOf()
        hasDiscounts = false
        showOnDemandProducts = false
        minPrice = ""
        maxPrice = ""
    }

    /**
     * When switching to grid with the linear list's first visible item at 7, the grid is scrolled
     * to 7 before it is attached. On the first call neither manager is attached yet, so
     * findFirstVisibleItemPosition gives RecyclerView.NO_POSITION, and the ?: 0 fallback applies
     * only when the other manager is null.
     */
    fun setGridAndLinearBtnColors() {
        if (viewModel.isGridView) {
            binding?.childLayout?.ivGrid?.backgroundTint(R.color.black_300)
            binding?.childLayout?.ivLinear?.backgroundTint(R.color.gray_200)
            gridLayoutManager?.scrollToPosition(
                linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            )
            binding?.childLayout?.rvProducts?.layoutManager = gridLayoutManager
        } else {
            binding?.childLayout?.ivLinear?.backgroundTint(R.color.black_300)
            binding?.childLayout?.ivGrid?.backgroundTint(R.color.gray_200)
            linearLayoutManager?.scrollToPosition(
                gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            )
            binding?.childLayout?.rvProducts?.layoutManager =
                linearLayoutManager
        }
    }

    /**
     * With show true, the counter becomes the active manager's last visible index plus one. For
     * example, last index 9 with totalItems 40 stores 10 and displays "10 / 40". The same value
     * and the total are passed to setViewVisible, while show false passes 0 and 0.
     */
    fun loadProductCount(show: Boolean) {
        if (show) {
            viewModel.scrolledNum =
                if (viewModel.isGridView) (gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0) else (linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0)
            binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setViewVisible(
                if (viewModel.isGridView) (gridLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0) else (linearLayoutManager?.findLastVisibleItemPosition()?.plus(1) ?: 0),
                totalItems
            )
            binding?.childLayout?.lvResultsBottomCountLayout?.tvItemCount?.text =
                viewModel.scrolledNum.toString()
            binding?.childLayout?.lvResultsBottomCountLayout?.tvTotalCount?.text = " / $totalItems"
            Timber.d("actual_items_count==${productsAdapter.currentList.size}")
        } else
            binding?.childLayout?.lvResultsBottomCountLayout?.rootView?.setViewVisible(0, 0)
    }

    /**
     * Categories load only while isCategoriesListLoaded is false. The products list is requested
     * through init with the current filter fields, and load false asks for full-screen loading.
     */
    fun callScreenApis(load: Boolean) {
        if (!viewModel.isCategoriesListLoaded)
            viewModel.getCategoriesList()
        if (!viewModel.isProductsListLoaded)
            viewModel.init(subCategoryId = viewModel.catIdForApi.orEmpty(),isDiscount = hasDiscounts,sort = selectedSortingType,selectedBrandsList = selectedBrandsIds,showFullLoading = !load, fromPrice = minPrice, toPrice = maxPrice)
        else  viewModel.run {
            val currentList = favoriteProductsListObserver.value
            favoriteProductsListObserver.postValue(currentList?.map { item ->
                if (getCachedProductsUseCase.invoke("").containsKey(item.id)) {
                    item.copy(
                        cartProductQuantity = getCachedProductsUseCase.invoke("")[item.id]?.quantity ?: 0.0,
                        isFavorite = getCachedProductsUseCase.invoke("")[item.id]?.isFavorite
                            ?: false,
                        isAddedToList = getCachedProductsUseCase.invoke("")[item.id]?.addToList ?: false
                    )
                } else {
                    item.copy(
                        cartProductQuantity = 0.0
                    )
                }
            })
        }
    }

}

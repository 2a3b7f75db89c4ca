/*
 * Shows the offers page as banner sections rendered by a shared home adapter. Offers are fetched
 * once through the offers view model; when the view is rebuilt, the cached products are pushed
 * into the adapter instead. Adapter callbacks send taps either to the activity for navigation or
 * to the product actions view model for favorites, lists and cart adds. That view model's LiveData
 * results then flow back into the adapter, into toasts, or into the activity's cart badge. Every
 * observer is bound to the view lifecycle, and on view destruction the adapter's timer and handler
 * are stopped and the adapter is detached before super.onDestroyView runs.
 */
package com.privadex.daltalor.features.main.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.data.network.networkfactory.NetworkFactory
import com.privadex.daltalor.databinding.FragmentOffersBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.home.adapters.HomeAdapter
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The base fragment receives the offers view model through the viewModel override below, so both
 * names refer to one instance.
 */
class OffersFragment: BaseFragment<FragmentOffersBinding, OffersViewModel>() {
    /**
     * Koin scopes this to the fragment, while mainViewModel is shared with the host activity.
     */
    private val offersViewModel: OffersViewModel by viewModel()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()
    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached each time the view is
     * recreated; the language is read only once, at first use.
     */
    private val homeAdapter by lazy { HomeAdapter(lang = offersViewModel.currentLanguage, screenType = "OFFER_page") }
    override val viewModel: OffersViewModel
        get() = offersViewModel

    override fun inflate(inflater: LayoutInflater): FragmentOffersBinding {
        return FragmentOffersBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // isLoaded becomes true in handleOffersResponseResult. On a later view creation the
        // network fetch is skipped, the exception layout is shown when there is no connection, and
        // the adapter is refreshed from cached products.
        val isLoaded = offersViewModel.isLoaded
        if (!isLoaded){
            offersViewModel.getOffers()
        }else{
            (activity as? MainActivity)?.showExceptionLayout(!NetworkFactory(requireContext()).isNetworkConnected)
            homeAdapter.refreshProductsFromLocal(offersViewModel.getCachedProducts())
        }
        // Callbacks are wired before the adapter is attached and before observers start, so items
        // bound or offers delivered after this point already have their handlers.
        addListenerToViews()
        handleAdapterActions()
        setUpOffersRecyclerView()
        observeOnLiveData()
    }

    override fun onDestroyView() {
        // Runs before super because clearHomeAdapterInstance still reads binding.rvOffers.
        clearHomeAdapterInstance()
        super.onDestroyView()
    }

    private fun setupToolbar() {
        binding.offersLayout.tvTitle.visibility = View.VISIBLE
        binding.offersLayout.tvTitle.text = getString(R.string.offers)
    }


    private fun addListenerToViews() {
        binding.apply {
            offersLayout.ivSearch.setOnClickListener {
                (activity as? MainActivity)?.openProductSearchScreen()
            }
            // A pull-to-refresh fetches without the full-screen loader; the spinner stays on until
            // handleOffersResponseResult turns it off.
            swipeToRefresh.setOnRefreshListener {
                offersViewModel.getOffers(showLoader = false)
                swipeToRefresh.isRefreshing = true
            }
        }
    }

    private fun handleAdapterActions() {
        homeAdapter.apply {
            // Forwards id, slug, type and staggered id to the activity's main view model for
            // navigation; the staggered id is also logged.
            slugSelectedType = { slug, type, id, staggered_id, multiple_products_title ->
                Timber.d("home_staggered_id==$staggered_id")
                (activity as? MainActivity)?.mainViewModel?.handleUriNavigation(
                    id,
                    slug,
                    type,
                    staggered_id )
            }
            // Toggles by current state: a favorite is removed, anything else is added. Cart
            // quantity and list flag are passed along, and the outcome returns through
            // favoriteObserver or notFavoriteObserver.
            favoriteProduct = { product ->
                if (product.isFavorite()!!) productMainActionsViewModel.removeProductFromFavorites(product.id!!, product.cartProductQuantity, product.isAddedToList())
                else productMainActionsViewModel.addProductToFavorite(product.id!!, product.cartProductQuantity, product.isAddedToList())
            }
            // Stores the image view and the fourth value (as firstTime) in fields that
            // handleAddToCartResult reads later to decide on the fly-to-cart animation.
            cartProduct = { product, quantity, copyImageView, isFavourite ->
                copyProductImage = copyImageView
                firstTime = isFavourite
                callProductApi(product, quantity)
            }

            selectProduct = { product -> (activity as? MainActivity)?.openProductDetailsScreen(product.id!!) }

            selectMoreInFeaturedCategory = { categoryId ->
                (activity as? MainActivity)?.openCategoryProductsFragment(categoryId.toString())
            }
            // Only the slug "recommended-products" opens the recommended fragment; every other
            // banner goes to the activity's product group details screen.
            selectMoreInProductGroup = {banner ->
                val bundle = Bundle()
                if (offersViewModel.currentLanguage=="en")
                    bundle.putString("banner_title", banner.areaResponseUIModel?.titleEn)
                else
                    bundle.putString("banner_title", banner.areaResponseUIModel?.titleAr)
                if (banner.areaResponseUIModel?.slug == "recommended-products"){
                    navigateWithAnimation(
                        actionId = R.id.recommendedFragment,
                    )
                }else{
                    (activity as? MainActivity)?.openProductGroupDetailsScreen(banner)
                }
            }
            // A guest is sent to the intro activity, to access location when isNotifyMe is true
            // and to login otherwise. A signed-in user gets the list sheet.
            addProductToList = { product ->
                if (offersViewModel.isGuest())
                    productMainActionsViewModel.isNotifyMe().let {
                        if (it) openIntroActivity("open_access_location")
                        else openIntroActivity("open_login")
                    }
                else
                    AddProductToListSheet(productId = product.id, onListAdded = { lists ->
                        if (lists.any { it.isAdd() == true }) {
                            // If any returned list reports isAdd, the adapter marks the product as
                            // listed and the product is cached with the list flag true.
                            addProductToList(true, product.id)
                            productMainActionsViewModel.cacheProduct(product.id!!, product.cartProductQuantity, product.isFavorite(), true)
                        }
                        else{
                            // No list holds the product, so both the adapter and the cache get the
                            // list flag false.
                            addProductToList(false, product.id)
                            productMainActionsViewModel.cacheProduct(product.id!!, product.cartProductQuantity, product.isFavorite(), false)
                        }
                    }, {}).show(parentFragmentManager, "AddProductToListSheet")
            }
        }
    }

    /**
     * Written by the cartProduct callback and read by handleAddToCartResult, so each value
     * reflects the most recent add tap.
     */
    private var copyProductImage: View? = null
    private var firstTime = false

    private fun callProductApi(product: ProductUIModel, quantity: Double) {
        // A scaleGroupId of 0 adds the tapped quantity directly. Any other value opens the weight
        // sheet, seeded with the current cart quantity, and adds the value it returns. The price
        // sent is the discount price when non-empty, otherwise the origin price, as a string.
        if (product.scaleGroupId == 0) {
            productMainActionsViewModel.addProductToCart(
                AddToCartParameter(
                    product.id, product.originPricesId, product.productDiscountsId, quantity, false,
                    isFavorite = product.isFavorite(),
                    isAddedToList = product.isAddedToList(),
                    productName = product.name.toString(),
                    productPrice = (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice else product.productDiscountsPrice).toString()
                )
            )
        } else {
            // The sheet's callback runs only after the user picks a value, so nothing is added if
            // it is dismissed without one.
            WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) {
                productMainActionsViewModel.addProductToCart(
                    AddToCartParameter(
                        product.id, product.originPricesId, product.productDiscountsId, it.value, false,
                        isFavorite = product.isFavorite(),
                        isAddedToList = product.isAddedToList(),
                        productName = product.name.toString(),
                        productPrice = (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice else product.productDiscountsPrice).toString()
                    )
                )
            }.show(parentFragmentManager, "ScaleGroupAddressSheet")
        }
    }

    /**
     * Stops the flash timer and drops every pending handler callback (a null token matches all),
     * then detaches the adapter so the destroyed RecyclerView no longer holds it.
     */
    private fun clearHomeAdapterInstance() {
        homeAdapter.flashTimer?.cancel()
        homeAdapter.flashTimer = null
        homeAdapter.handler.removeCallbacksAndMessages(null)
        homeAdapter.handler.removeMessages(0)
        binding.rvOffers.adapter = null
    }

    private fun observeOnLiveData() {
        offersViewModel.apply {
            // Each new offers list goes to handleOffersResponseResult.
            offersObserver.observe(viewLifecycleOwner,::handleOffersResponseResult)
        }

        productMainActionsViewModel.apply {
            loading.observe(viewLifecycleOwner, ::handleLoading)
            favoriteObserver.observe(viewLifecycleOwner, ::handleFavoriteResult)
            notFavoriteObserver.observe(viewLifecycleOwner, ::handleNotFavoriteResult)
            addToCartUIModelObserver.observe(viewLifecycleOwner, ::handleAddToCartResult)
            outOfStockObserver.observe(viewLifecycleOwner, ::handleOutOfStockResult)
            limitOrderObserver.observe(viewLifecycleOwner, ::handleLimitOrderResult)
            totalCartItemsObserver.observe(viewLifecycleOwner, ::handleTotalCartItemsResult)
        }

        // Login requests from both view models share one handler.
        offersViewModel.openLoginScreenObserver.observe(viewLifecycleOwner,::openLoginScreenResult)
        productMainActionsViewModel.openLoginScreenObserver.observe(viewLifecycleOwner,::openLoginScreenResult)
        // An address change refetches the offers through reCallApi.
        mainViewModel.addressUpdatedObserver.observe(viewLifecycleOwner, ::handleAddressUpdated)
        productMainActionsViewModel.errorMessagesObserver.observe(viewLifecycleOwner, ::handleErrorMessageResult)
    }

    /**
     * Submits sections, gives the adapter the scale groups, stops the refresh spinner, and marks
     * the data as loaded so the next view creation uses the cache.
     */
    fun handleOffersResponseResult(offersResponseResult: List<PageBannerResponseUIModel>){
        homeAdapter.submitList(offersResponseResult)
        homeAdapter.scaleGroupsList = offersViewModel.scalesGroups
        binding.swipeToRefresh.isRefreshing = false
        offersViewModel.isLoaded = true
        hideWhiteLoading()
    }

    /**
     * Same routing as the guest branch of addProductToList: access location when isNotifyMe is
     * true, otherwise login.
     */
    fun openLoginScreenResult(loginScreen: Boolean){
        if(loginScreen){
            productMainActionsViewModel.isNotifyMe().let {
                if (it) openIntroActivity("open_access_location") else openIntroActivity("open_login")
            }
        }
    }

    /**
     * Product action loading state is forwarded to the offers view model.
     */
    fun handleLoading(isLoading: Boolean){
        offersViewModel.setIsLoading(isLoading)
    }

    /**
     * The Boolean gates the update; only when it is true does the adapter mark that product id as
     * favorite.
     */
    fun handleFavoriteResult(favoriteResult: Pair<Boolean, Int>) {
        val (updateData, productId) = favoriteResult
        if (updateData)
            homeAdapter.makeProductFavorite(true, productId)
    }

    fun handleNotFavoriteResult(notFavoriteResult: Pair<Boolean, Int>) {
        val (updateData, productId) = notFavoriteResult
        if (updateData)
            homeAdapter.makeProductFavorite(false, productId)
    }
    /**
     * The adapter quantity is always updated, but the fly animation runs only when firstTime is
     * true and an image view was captured; that view is cast to ImageView.
     */
    fun handleAddToCartResult(addedToCartResult: Pair<Int, Double>) {
        val (productId, qty) = addedToCartResult
        homeAdapter.addProductToCart(productId, qty)
        if (firstTime)
            copyProductImage?.let { (activity as? MainActivity)?.flyProductToCart(it as ImageView) }
    }
    fun handleOutOfStockResult(updateData: String){
        Toasty.error(
            requireContext(), getString(R.string.out_of_stock_product), Toast.LENGTH_SHORT, false
        ).show()
    }

    /**
     * The returned string is placed into the limit-order format text.
     */
    fun handleLimitOrderResult(updateData: String){
        Toasty.error(
            requireContext(), getString(R.string.limit_order_product_format, updateData), Toast.LENGTH_SHORT, false
        ).show()
    }

    /**
     * The total is passed on to the activity's cart badge.
     */
    fun handleTotalCartItemsResult(totalCartItemsResult: Int){
        (activity as? MainActivity)?.showCartItemsCount(totalCartItemsResult)
    }

    private fun setUpOffersRecyclerView() {
         binding.rvOffers.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, quantity and favorite changes redraw without change
            // animations.
            itemAnimator = null
            itemAnimator?.changeDuration = 0
            adapter = homeAdapter
        }
    }

    /**
     * The exception layout is hidden, then offers are fetched again with the default loader.
     */
    override fun reCallApi() {
        if (activity is MainActivity){
            (activity as? MainActivity)?.showExceptionLayout(false)
        }
        offersViewModel.getOffers()
    }

    fun handleAddressUpdated(isUpdated: Boolean) {
        if (isUpdated) reCallApi()
    }

    /**
     * first is a string resource id used as a format, and second fills its placeholder, for
     * example an id whose text has one placeholder plus a message.
     */
    fun handleErrorMessageResult(errorMsg: Pair<Int, String>) {
        Toasty.error(
            requireContext(), String.format(getString(errorMsg.first), errorMsg.second), Toast.LENGTH_LONG, false
        ).show()
    }
}

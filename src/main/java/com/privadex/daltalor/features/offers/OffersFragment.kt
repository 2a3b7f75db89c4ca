/*
 * Shows the offers screen as a single RecyclerView driven by HomeAdapter, turning each adapter
 * callback (favorite, cart, product-group navigation, add-to-list) into either an OffersViewModel
 * action or a MainActivity navigation call. Results come back through side effects, a state
 * subscription and LiveData observers, and most of them patch the adapter in place rather than
 * reloading the whole list. Offers come from the network on the first view creation or on
 * swipe-to-refresh. On later view creations the adapter is refreshed from locally stored products,
 * and the current connectivity decides whether an error screen is shown. The add-to-list flow
 * keeps the product in a field until the list sheet returns its fragment result.
 */
package com.privadex.daltalor.features.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.config.AppUriNavigator
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.databinding.FragmentOffersBinding
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.home.presentation.adapters.HomeAdapter
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.shared.models.NetworkError
import es.dmoral.toasty.Toasty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OffersFragment : BaseFragment<FragmentOffersBinding, OffersViewModel>() {

    override val viewModel by viewModel<OffersViewModel>()
    private val appUriNavigator: AppUriNavigator by inject()
    /**
     * Built on first access and kept by the fragment instance across view recreations, so the
     * language value is read only once, when the adapter is created.
     */
    private val homeAdapter by lazy {
        HomeAdapter(
            viewModel.getSyncedLanguageUseCase(),
            "OFFER_page"
        )
    }
    /**
     * Set by the cartProduct callback and read later, when the ProductAddedToCart effect arrives;
     * a second add before that effect overwrites both values.
     */
    var copyProductImage: View? = null
    var firstTime: Boolean = false
    /**
     * Set just before navigating to the add-to-list sheet, then read and cleared in the
     * "add_product_to_list_result" listener.
     */
    private var productBeingAddedToList: ProductUIModel? = null

    override fun inflate(inflater: LayoutInflater): FragmentOffersBinding {
        return FragmentOffersBinding.inflate(inflater)
    }

    /**
     * Stops the adapter's timer and clears its handler queue so no scheduled work keeps running
     * after the view is gone; the adapter is then detached so the destroyed RecyclerView stops
     * referencing it.
     */
    override fun onDestroyView() {
        homeAdapter.flashTimer?.cancel()
        homeAdapter.flashTimer = null
        homeAdapter.handler.removeCallbacksAndMessages(null)
        homeAdapter.handler.removeMessages(0)
        binding?.rvOffers?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.offersLayout?.tvTitle?.isVisible = true
        binding?.offersLayout?.tvTitle?.text = getString(R.string.featured_products)
        viewModel.subscribeToDefaultAddressChangeEvents()
        viewModel.subscribeCartState()
        // isLoaded only becomes true in the offersObserver, so the forced fetch happens once;
        // afterwards, pushing the current online flag into refreshProductsLocally triggers that
        // LiveData's observer below instead of a fetch.
        if (!viewModel.isLoaded)
            viewModel.getOffers(forceRefresh = true)
        else
            viewModel.refreshProductsLocally.value = viewModel.networkMonitor.isOnline().value
        binding?.offersLayout?.ivSearch?.setOnClickListener {
            (activity as? MainActivity)?.openProductSearchScreen("", false, emptyArray())
        }
        // The spinner set here is turned off again when offersObserver delivers the new list.
        binding?.swipeToRefresh?.setOnRefreshListener {
            viewModel.getOffers(false)
            binding?.swipeToRefresh?.isRefreshing = true
        }
        homeAdapter.slugSelectedType = { slug, viewType, url, staggeredId, titleProductGroup ->
            Timber.d("home_staggered_id==" + staggeredId)
            appUriNavigator.handleUriNavigation(url, slug, staggeredId, viewType)
        }
        // Toggles on the product's current isFavorite value, sending the cart quantity and list
        // flag along with the id.
        homeAdapter.favoriteProduct = { product ->
            val isFavoriteNow = product.isFavorite
            if (isFavoriteNow) {
                viewModel.onAction(
                    this,
                    OffersUiAction.RemoveProductFromFavorites(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                )
            } else {
                viewModel.onAction(
                    this,
                    OffersUiAction.AddProductToFavorite(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                )
            }
        }
        // A scaleGroupId of 0 adds directly with the adapter's quantity; any other value opens a
        // weight sheet prefilled with the current cart quantity, and the chosen weight becomes the
        // quantity. In this direct branch, a discount price of null or "" with an origin price of
        // "10" sends "10".
        homeAdapter.cartProduct = { product: ProductUIModel, qty: Double, cartItemRef: View, isFirst: Boolean ->
            this.copyProductImage = cartItemRef
            this.firstTime = isFirst
            if (product.scaleGroupId == 0) {
                viewModel.onAction(
                    this,
                    OffersUiAction.AddProductToCart(
                        AddToCartRequest(
                            productId = product.id,
                            priceId = product.originPricesId,
                            discountId = product.productDiscountsId,
                            quantity = qty,
                            clickOnAddToCart = false,
                            isFavorite = product.isFavorite,
                            isList = product.isAddedToList,
                            productName = product.name.toString(),
                            productDiscountsPrice = (if (!product.productDiscountsPrice.isNullOrEmpty()) product.productDiscountsPrice
                            else product.originPricesPrice).toString()
                        )
                    )
                )
            } else {
                // This branch falls back to the origin price only when the discount price is null.
                WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) { selectedWeight ->
                    viewModel.onAction(
                        this,
                        OffersUiAction.AddProductToCart(
                            AddToCartRequest(
                                productId = product.id,
                                priceId = product.originPricesId,
                                discountId = product.productDiscountsId,
                                quantity = selectedWeight.value,
                                clickOnAddToCart = true,
                                isFavorite = product.isFavorite,
                                isList = product.isAddedToList,
                                productName = product.name.toString(),
                                productDiscountsPrice = (product.productDiscountsPrice ?: product.originPricesPrice).toString()
                            )
                        )
                    )
                }.show(
                    parentFragmentManager, "ScaleGroupAddressSheet"
                )
            }
        }
        homeAdapter.selectProduct = {
            (activity as? MainActivity)?.openProductDetailsScreen(it.id, "")
        }
        homeAdapter.selectMoreInFeaturedCategory = {
            (activity as? MainActivity)?.openCategoryProductsFragment(it.toString(), "")
        }
        // The "recommended-products" slug goes to its own destination with no arguments; any other
        // group passes the whole model as a parcelable.
        homeAdapter.selectMoreInProductGroup = {
            val bundle = Bundle()
            if (viewModel.getSyncedLanguageUseCase() == "en")
                bundle.putString("banner_title", it.areaResponseUIModel?.titleEn)
            else
                bundle.putString("banner_title", it.areaResponseUIModel?.titleAr)
            if (it.areaResponseUIModel?.slug == "recommended-products") {
                navigator.navigateWithAnimation(R.id.recommendedProducts, null)
            } else
                (activity as? MainActivity)?.let { mainActivity ->
                    val productGroupBundle = Bundle()
                    productGroupBundle.putParcelable("product_group_banner_model", it)
                    mainActivity.navigator.navigateWithAnimation(R.id.productGroupDetailsFragment, productGroupBundle)
                }
        }
        // Guests are sent to the intro activity, with the key chosen by isNotifyMe; signed-in
        // users open the sheet, which reports back through the fragment result listener.
        homeAdapter.addProductToList = { product: ProductUIModel ->
            if (viewModel.isGuestUser()) {
                if (viewModel.isNotifyMe())
                    openIntroActivity("open_access_location")
                else
                    openIntroActivity("open_login")
            } else {
                productBeingAddedToList = product
                navigator.navigateToDirection(
                    OffersFragmentDirections.actionOffersFragmentToAddProductToListSheet(product.id),
                    null
                )
            }
        }
        binding?.rvOffers?.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, the in-place updates from effects redraw rows without change
        // animations.
        binding?.rvOffers?.itemAnimator = null
        binding?.rvOffers?.itemAnimator?.changeDuration = 0L
        binding?.rvOffers?.adapter = homeAdapter
        // Mirrors the cart item count onto the activity's badge; null counts are ignored.
        viewModel.subscribeState(this, OffersUiState::cartTotalItemsCount) { count -> count?.let { (activity as? MainActivity)?.showCartItemsCount(it) } }
        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is OffersUiEffect.AddProductFailed -> {
                    // Fills the string resource with the effect's arguments; if formatting throws,
                    // the unformatted resource text is shown instead.
                    val formatted = try {
                        String.format(getString(effect.resId), effect.args)
                    } catch (_: Throwable) {
                        getString(effect.resId)
                    }
                    Toasty.error(requireContext(), formatted, Toast.LENGTH_SHORT, false).show()
                }

                is OffersUiEffect.ProductAddedToCart -> {
                    // The adapter row is updated first; the fly-to-cart animation runs only when
                    // the latest click reported isFirst, using the view that was stored with it.
                    homeAdapter.addProductToCart(effect.productId, effect.quantity)
                    if (firstTime){
                        copyProductImage?.let { copyProductImage ->
                            (activity as? MainActivity)?.flyProductToCart(copyProductImage as ImageView)
                        }
                    }

                }

                is OffersUiEffect.ProductAddedToFavourites -> {
                    // The heart changes only when the add actually succeeded.
                    if (effect.added) {
                        homeAdapter.makeProductFavorite ( effect.productId, true)
                    }
                }

                is OffersUiEffect.ProductRemovedFromFavourites -> {
                    // The heart is cleared only when the removal actually succeeded.
                    if (effect.removed) {
                        homeAdapter.makeProductFavorite (effect.productId, false)
                    }
                }

                is OffersUiEffect.NavigateToLoginScreen -> {
                    openIntroActivity(effect.loginKey)
                }
            }
        }

        // Each emission replaces the adapter list with a fresh mutable copy and reloads the scale
        // groups, then ends the refresh, marks the screen as loaded and hides the loading view.
        viewModel.offersObserver.observe(viewLifecycleOwner) {
            homeAdapter.submitList(it.toMutableList())
            homeAdapter.scaleGroupsList = viewModel.getScalesGroups()
            binding?.swipeToRefresh?.isRefreshing = false
            viewModel.isLoaded = true
            hideLoading()
        }
        viewModel.openLoginScreenObserver.observe(viewLifecycleOwner) {
            if (it) {
                if (viewModel.isNotifyMe())
                    openIntroActivity("open_access_location")
                else
                    openIntroActivity("open_login")
            }
        }
        // True hides the activity's error views; false shows a screen-level no-connection error
        // whose retry forces a network fetch. In both cases the adapter is then re-synced with the
        // products stored locally.
        viewModel.refreshProductsLocally.observe(viewLifecycleOwner) {
            if (it)
                (activity as? MainActivity)?.hideErrorViews()
            else
                viewModel.handleError(NetworkError.NoConnection, ErrorStrategy.SCREEN) {
                    viewModel.getOffers(true)
                }

            homeAdapter.refreshProductsFromLocal(viewModel.getHomeProuctsFromDb())
        }
        // isAdded is true when any selected list has isAdd set; a missing or empty list gives
        // false. For example, with two lists where only one has isAdd true, the product is marked
        // as in a list and cached with that flag.
        setFragmentResultListener("add_product_to_list_result") { _, bundle ->
            val selectedLists =
                bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
            val isAdded = selectedLists?.any { it.isAdd }
            productBeingAddedToList?.let { product ->
                homeAdapter.addProductToList(
                    product.id,
                    addToList = isAdded == true
                )
                viewModel.onAction(
                    this, OffersUiAction.CacheProduct(
                        product.id,
                        product.cartProductQuantity,
                        product.isFavorite,
                        isAdded == true
                    )
                )
            }
            // Cleared even when no product was pending, so a later result cannot reuse a stale
            // product.
            productBeingAddedToList = null
        }
    }
}

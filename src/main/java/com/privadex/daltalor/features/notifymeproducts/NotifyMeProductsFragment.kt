/*
 * Shows the notify-me products in a two-column grid and turns taps on each card into view-model
 * actions for favourites, adding to a list and adding to the cart. Product data reaches the screen
 * through the view model's products StateFlow, which is collected while the fragment is started
 * and drives the loading, error, empty and list views. Loading flags, the cart badge count and
 * one-off effects come through separate view-model subscriptions. The add-to-list sheet sends its
 * result back through a fragment result, which patches the loaded list in place and asks the view
 * model to cache the product. Two fields carry state from a cart tap to the later added-to-cart
 * effect that plays the fly-to-cart animation.
 */
package com.privadex.daltalor.features.notifymeproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentNotifyMeProductsBinding
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.utils.extensions.replaceFirst
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The same view-model instance serves this fragment's own calls and BaseFragment's, because the
 * overridden viewModel property returns notifyMeViewModel.
 */
class NotifyMeProductsFragment : BaseFragment<FragmentNotifyMeProductsBinding, NotifyMeProductsViewModel>() {
    private val notifyMeViewModel by viewModel<NotifyMeProductsViewModel>()
    /**
     * Holds the view passed with the most recent cart tap, so the ProductAddedToCart effect knows
     * where the fly-to-cart animation starts. Each tap overwrites it, so only the last tapped card
     * is animated.
     */
    private var copyProductImage: View? = null
    /**
     * Stores the isCountable flag of the most recent cart tap; the added-to-cart effect reads it
     * to decide whether to animate.
     */
    private var firstTime: Boolean = false
    /**
     * Lazy, so the adapter and its callbacks are built on first use, when it is attached to the
     * RecyclerView in onViewCreated. The scale groups are read from the repository once, at that
     * moment.
     */
    private val productsAdapter: ProductsAdapter by lazy {
        ProductsAdapter(
            isUpdatingOrder = false, notifyMeViewModel.productsRepo.getScalesGroups(),
            favoriteProduct = { productUi ->
                if (productUi.isFavorite)
                    viewModel.onAction(
                        this,
                        NotifyMeProductsUiAction.RemoveProductFromFavorites(
                            productUi.id,
                            productUi.cartProductQuantity,
                            productUi.isAddedToList
                        )
                    )
                else
                    viewModel.onAction(
                        this,
                        NotifyMeProductsUiAction.AddProductToFavorite(
                            productUi.id,
                            productUi.cartProductQuantity,
                            productUi.isAddedToList
                        )
                    )
            },
            addProductToList = { productUi ->
                if (viewModel.productsRepo.isGuest()) {
                    // Guests cannot open the add-to-list sheet and are sent to the intro screen
                    // instead: to the location-access step when isNotifyMe is true, otherwise to
                    // login.
                    if (viewModel.productsRepo.isNotifyMe()) {
                        openIntroActivity("open_access_location")
                    } else {
                        openIntroActivity("open_login")
                    }
                } else {
                    // Signed-in users get the add-to-list sheet, which answers through the
                    // add_product_to_list_result fragment result handled in onViewCreated.
                    navigator.navigateToDirection(
                        NotifyMeProductsFragmentDirections.actionNotifyMeProductsFragmentToAddProductToListSheet(
                            productUi.productId
                        ),
                        null
                    )
                }
            },
            cartProduct = { productUi, quantity, loc, isCountable ->
                copyProductImage = loc
                firstTime = isCountable
                if (productUi.scaleGroupId == 0) {
                    // A scaleGroupId of 0 means the product has no scale group, so the quantity
                    // from the card goes into the request unchanged. The price sent is the
                    // discount price when one is present and non-empty, otherwise the original
                    // price.
                    viewModel.onAction(
                        this,
                        NotifyMeProductsUiAction.AddProductToCart(
                            AddToCartRequest(
                                productUi.id,
                                productUi.originPricesId,
                                productUi.productDiscountsId,
                                quantity,
                                false,
                                productUi.isFavorite,
                                productUi.isAddedToList,
                                productUi.name.toString(),
                                (if (productUi.productDiscountsPrice?.isNotEmpty() == true) productUi.productDiscountsPrice else productUi.originPricesPrice).toString()
                            )
                        )
                    )
                } else {
                    // Countable products in a scale group are added with the first value of their
                    // group's scale list. This expects the group to be among the repository's
                    // scale groups and to have a non-empty value list; otherwise the !! or first()
                    // call throws.
                    if (isCountable) {
                        viewModel.onAction(
                            this, NotifyMeProductsUiAction.AddProductToCart(
                                AddToCartRequest(
                                    productUi.id,
                                    productUi.originPricesId,
                                    productUi.productDiscountsId,
                                    viewModel.productsRepo.getScalesGroups().find { scaleGroup -> scaleGroup.id == productUi.scaleGroupId }?.scaleValuesList?.first()?.value!!,
                                    false,
                                    productUi.isFavorite,
                                    productUi.isAddedToList,
                                    productUi.name.toString(),
                                    (if (productUi.productDiscountsPrice?.isNotEmpty() == true) productUi.productDiscountsPrice else productUi.originPricesPrice).toString()
                                )
                            )
                        )
                    } else {
                        // Weighed products open a sheet instead, starting from the current cart
                        // quantity. Only the scale value the user picks is sent to the cart;
                        // closing the sheet without a choice sends nothing.
                        WeightableProductSheet(productUi.cartProductQuantity, productUi.scaleGroupId,
                            itemScaleSelected = { scaleValueModel ->
                                viewModel.onAction(
                                    this,
                                    NotifyMeProductsUiAction.AddProductToCart(
                                        AddToCartRequest(
                                            productUi.id,
                                            productUi.originPricesId,
                                            productUi.productDiscountsId,
                                            scaleValueModel.value,
                                            false,
                                            productUi.isFavorite,
                                            productUi.isAddedToList,
                                            productUi.name.toString(),
                                            (if (productUi.productDiscountsPrice?.isNotEmpty() == true) productUi.productDiscountsPrice else productUi.originPricesPrice).toString()
                                        )
                                    )
                                )
                            }
                        ).show(parentFragmentManager, "ScaleGroupAddressSheet")
                    }
                }
            },
            itemProductSelected = { productUi ->
                (activity as MainActivity).openProductDetailsScreen(productUi.id, "")
            }
        )
    }

    /**
     * Supplies the view binding that BaseFragment uses as binding.
     */
    override fun inflate(inflater: LayoutInflater) = FragmentNotifyMeProductsBinding.inflate(inflater)

    override val viewModel: NotifyMeProductsViewModel get() = notifyMeViewModel

    /**
     * Sets up the toolbar, the grid and every subscription. Each one is registered again when the
     * view is recreated, so none of them outlive a single view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as MainActivity
        clearActionBarReference()
        // The app bar is made transparent and shows only the notify-me title plus a back arrow;
        // search and the second title are hidden.
        binding?.notifyMeToolbar?.apply {
            val transparentColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            appbarLayout.setBackgroundColor(transparentColor)
            tvTitle.isVisible = true
            ivSearch.isVisible = false
            tvSecondTitle.isVisible = false
            tvTitle.text = getString(R.string.lbl_notify_me)
            mainActivity.setSupportActionBar(toolbar)
            mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            mainActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        }
        // Two columns per row; change animations are switched off by clearing the item animator.
        binding?.rvProducts?.layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.rvProducts?.itemAnimator = null
        binding?.rvProducts?.itemAnimator?.changeDuration = 0
        binding?.rvProducts?.adapter = productsAdapter
        // Follows only the isLoading field of the UI state, so the spinner changes whenever that
        // flag does.
        viewModel.subscribeState(
            this,
            selector = NotifyMeProductsUiState::isLoading,
        ) { isLoading ->
            when (isLoading) {
                true -> showLoading(); else -> hideLoading()
            }
        }
        // Updates the activity's cart badge, showing 0 when the count is null.
        viewModel.subscribeState(
            this,
            selector = NotifyMeProductsUiState::totalCartItems,
        ) { itemsCount ->
            (activity as MainActivity).showCartItemsCount(itemsCount ?: 0)
        }
        // One-off effects. For AddProductFailed the message is formatted with the effect's args;
        // if formatting throws, the unformatted string is shown instead.
        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is NotifyMeProductsUiEffect.NavigateToLoginScreen -> openIntroActivity(effect.loginKey)
                is NotifyMeProductsUiEffect.AddProductFailed -> Toasty.error(
                    requireContext(),
                    runCatching { getString(effect.resId).format(effect.args) }
                        .getOrDefault(getString(effect.resId)),
                    Toast.LENGTH_SHORT,
                    false
                ).show()

                is NotifyMeProductsUiEffect.ProductAddedToCart -> {
                    // The animation plays only when the last cart tap was countable and a view was
                    // passed; the view is cast to ImageView, so any other view type throws here.
                    if (firstTime) {
                        copyProductImage?.let { image ->
                            (activity as MainActivity).flyProductToCart(mTarget = image as ImageView)
                        }
                    }
                }
            }
        }

        // Listen for the result from the AddProductToListSheet
        setFragmentResultListener("add_product_to_list_result") { _, bundle ->
            val productId = bundle.getInt("product_id")
            // first() throws NoSuchElementException if the returned product id is not in the
            // adapter's current list.
            val productModel = productsAdapter.currentList.first { it.id == productId }
            val selectedLists = bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
            // True only when at least one returned list is marked isAdd; a null or empty selection
            // marks the product as not added to any list.
            val haveListsToAddProduct = !selectedLists.isNullOrEmpty() && selectedLists.any { it.isAdd }
            // Reflect the list membership change in the currently loaded products
            val productsListStateFlow = viewModel._productsListStateFlow
            // The loaded list is patched only in the DataLoaded state; in any other state only the
            // cache action below runs.
            val productsList = (productsListStateFlow.value as? NotifyMeViewStates.DataLoaded)?.productsList
            if (productsList != null) {
                // Emitting a new DataLoaded makes the collector below submit the patched list, so
                // only the matching card's isAddedToList changes.
                productsListStateFlow.update {
                    NotifyMeViewStates.DataLoaded(
                        productsList.replaceFirst(
                            { product -> product.id == productModel.id },
                            { product -> product.copy(isAddedToList = haveListsToAddProduct) }
                        )
                    )
                }
            }
            // Runs whatever state the list is in, with the card's favourite flag and cart quantity
            // from before this result plus the new list flag.
            viewModel.onAction(
                this,
                NotifyMeProductsUiAction.CacheProduct(
                    productModel.id,
                    productModel.isFavorite,
                    productModel.cartProductQuantity,
                    haveListsToAddProduct,
                ),
            )
        }
        // Collection runs only while the lifecycle is at least STARTED and restarts on each start.
        // Because a StateFlow replays its current value, every restart re-renders the latest
        // state.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel._productsListStateFlow.asStateFlow().collect {

                    when (it) {
                        is NotifyMeViewStates.Loading -> {
                            // While loading, the grid stays visible and the error layout is
                            // hidden, so cards already shown stay on screen under the spinner.
                            showLoading()
                            binding?.errorLayout?.root?.isVisible = false
                            binding?.rvProducts?.isVisible = true
                        }

                        is NotifyMeViewStates.Error -> {
                            hideLoading()
                            binding?.errorLayout?.root?.isVisible = true
                            binding?.rvProducts?.isVisible = false
                        }

                        is NotifyMeViewStates.DataLoaded -> {
                            hideLoading()
                            binding?.errorLayout?.root?.isVisible = false
                            binding?.rvProducts?.isVisible = true
                            // Only this state hands data to the adapter; the other states just
                            // toggle visibility.
                            productsAdapter.submitList(it.productsList)
                        }

                        is NotifyMeViewStates.Empty -> {
                            // An empty result hides both the grid and the error layout.
                            hideLoading()
                            binding?.errorLayout?.root?.isVisible = false
                            binding?.rvProducts?.isVisible = false
                        }

                        is NotifyMeViewStates.Initial -> {
                            // The Initial state triggers the first fetch, so products load as soon
                            // as collection first sees that state.
                            viewModel.getNotifyMeProducts()
                        }
                    }

                }
            }
        }

        // Retry runs the same fetch that the Initial state starts.
        binding?.errorLayout?.btTryAgain?.setOnClickListener {
            viewModel.getNotifyMeProducts()
        }
    }
}

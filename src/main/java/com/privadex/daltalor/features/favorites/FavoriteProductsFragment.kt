/*
 * Shows the favorite products in a recycler list, or an empty-state panel when there are none, and
 * forwards every row action to FavoriteProductsViewModel as a ProductsUiAction. State flows from
 * the view model's subscriptions into the adapter and toolbar. Side effects come back through
 * collectSideEffects; the ProductAddedToCart effect patches the product's cart quantity in state.
 * Two fields carry the tapped row's view and first-add flag from the adapter's cart callback to
 * that later effect. A fragment result from the add-to-list sheet flips the product's
 * isAddedToList flag and caches the product through the view model's use case.
 */
package com.privadex.daltalor.features.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentFavoriteProductsBinding
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.ProductsUiAction
import com.privadex.daltalor.features.products.presentation.ProductsUiEffect
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteProductsFragment : BaseFragment<FragmentFavoriteProductsBinding, FavoriteProductsViewModel>() {
    /**
     * Set by the adapter's cart callback and read when ProductAddedToCart arrives, so the effect
     * always uses the flag from the most recent add tap.
     */
    private var firstTimeAddToCart = false
    /**
     * Row view from the latest cart tap. It is cast to ImageView for the fly-to-cart animation, so
     * the adapter must pass an ImageView here.
     */
    private var copyProductImage: View? = null

    override val viewModel: FavoriteProductsViewModel by viewModel()

    /**
     * Built lazily on first access, when the view model is already resolved; the callbacks capture
     * this fragment and turn row events into view-model actions or navigation.
     */
    private val productsAdapter by lazy {
        ProductsAdapter(
            isUpdatingOrder = false,
            scaleGroupsList = viewModel.productsRepo.getScalesGroups(),
            favoriteProduct = { item ->
                if (item.isFavorite) {
                    // Chooses remove or add from the item's current isFavorite, passing the cart
                    // quantity and list flag along unchanged.
                    viewModel.onAction(
                        this,
                        ProductsUiAction.RemoveProductFromFavorites(
                            id = item.id,
                            item.cartProductQuantity,
                            isAddedToList = item.isAddedToList
                        )
                    )
                } else {
                    viewModel.onAction(
                        this,
                        ProductsUiAction.AddProductToFavorite(
                            id = item.id,
                            item.cartProductQuantity,
                            isAddedToList = item.isAddedToList
                        )
                    )
                }
            },
            addProductToList = { item ->
                navigator.navigateToDirection(
                    FavoriteProductsFragmentDirections.actionFavoriteProductsFragmentToAddProductToListSheet(
                        productId = item.id
                    ),
                    null
                )
            },
            cartProduct = { item, quantity, view, isFirstTime ->
                copyProductImage = view
                firstTimeAddToCart = isFirstTime
                if (item.scaleGroupId == 0) {
                    // A scaleGroupId of 0 adds directly with the adapter's quantity and
                    // clickOnAddToCart false. For example, a null or empty discount price with
                    // originPricesPrice 12.5 sends "12.5".
                    viewModel.onAction(
                        this,
                        ProductsUiAction.AddProductToCart(
                            addToCartRequest = AddToCartRequest(
                                productId = item.id,
                                priceId = item.originPricesId,
                                discountId = item.productDiscountsId,
                                quantity = quantity,
                                clickOnAddToCart = false,
                                isFavorite = item.isFavorite,
                                isList = item.isAddedToList,
                                productName = item.name.toString(),
                                productDiscountsPrice = item.productDiscountsPrice?.takeIf { it.isNotEmpty() } ?: item.originPricesPrice.toString()
                            )
                        )
                    )
                } else {
                    // Products with a scale group get their quantity from WeightableProductSheet,
                    // which starts from the current cart quantity. Only its callback sends the
                    // add, with clickOnAddToCart true.
                    WeightableProductSheet(item.cartProductQuantity, item.scaleGroupId) { selectedQuantity ->
                        viewModel.onAction(
                            this,
                            ProductsUiAction.AddProductToCart(
                                addToCartRequest = AddToCartRequest(
                                    productId = item.id,
                                    priceId = item.originPricesId,
                                    discountId = item.productDiscountsId,
                                    quantity = selectedQuantity.value,
                                    clickOnAddToCart = true,
                                    isFavorite = item.isFavorite,
                                    isList = item.isAddedToList,
                                    productName = item.name.toString(),
                                    productDiscountsPrice = item.productDiscountsPrice?.takeIf { it.isNotEmpty() } ?: item.originPricesPrice.toString()
                                )
                            )
                        )
                    }.show(parentFragmentManager, "ScaleGroupAddressSheet")
                }
            },
            itemProductSelected = { item ->
                (activity as? MainActivity)?.openProductDetailsScreen(item.id, "")
            }
        )
    }

    override fun inflate(inflater: LayoutInflater) = FragmentFavoriteProductsBinding.inflate(inflater)

    override fun onDestroyView() {
        // The adapter is a fragment-level lazy value that outlives the view, so it is detached
        // here and attached again in the next onViewCreated.
        binding?.rvProducts?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding?.toolbarProfile?.toolbar)
        binding?.toolbarProfile?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding?.toolbarProfile?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarProfile?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarProfile?.tvTitle?.text = getString(R.string.favorite_products)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
        binding?.emptyFavorites?.image?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_empty_favorites_products
            )
        )
        binding?.emptyFavorites?.tvTitle?.text = getString(R.string.empty_favorite_products)
        binding?.emptyFavorites?.tvMsg?.text = getString(R.string.go_to_main_page_and_find_products)
        binding?.emptyFavorites?.btNavigate?.text = getString(R.string.go_to_main_page)
        binding?.toolbarProfile?.tvSecondTitle?.text = getString(R.string.see_all)
        // Overrides the transparent background set above, because the later call wins.
        binding?.toolbarProfile?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding?.toolbarProfile?.tvSecondTitle?.setOnClickListener {
            (activity as MainActivity).openCategoryProductsFragment("-6", "")
        }
        binding?.emptyFavorites?.btNavigate?.setOnClickListener {
            (activity as MainActivity).openCategoryProductsFragment("-6", "")
        }
        binding?.rvProducts?.itemAnimator = null
        binding?.rvProducts?.itemAnimator?.changeDuration = 0
        // First access of productsAdapter, which builds it.
        binding?.rvProducts?.adapter = productsAdapter
        // A null cart total is shown as 0.
        viewModel.subscribeState(this, FavoriteProductsUiState::totalCartItems) {
            (activity as MainActivity).showCartItemsCount(it ?: 0)
        }
        viewModel.subscribeState(this, FavoriteProductsUiState::favoriteProducts) { products ->
            if (products.isNotEmpty()) {
                binding?.emptyFavorites?.layoutEmpty?.visibility = View.GONE
                binding?.rvProducts?.visibility = View.VISIBLE
                // Submits a new list of copied items so the adapter receives instances that are
                // separate from the state objects.
                val items = products.map { it.copy() }.toMutableList()
                productsAdapter.submitList(items)
                binding?.toolbarProfile?.tvSecondTitle?.visibility = View.VISIBLE
            } else {
                binding?.emptyFavorites?.layoutEmpty?.visibility = View.VISIBLE
                binding?.rvProducts?.visibility = View.GONE
                // The "see all" link is hidden along with the list when there are no favorites.
                binding?.toolbarProfile?.tvSecondTitle?.visibility = View.GONE
            }
        }

        viewModel.subscribeState(this, FavoriteProductsUiState::isLoading) {
            viewModel.setLoading(it)
        }

        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is ProductsUiEffect.NavigateToLoginScreen -> openIntroActivity(effect.loginKey)
                is ProductsUiEffect.AddProductFailed -> {
                    val context = requireContext()
                    // If the template cannot be formatted with the effect's args, the unformatted
                    // string resource is shown instead.
                    val formattedMessage = runCatching {
                        val template = getString(effect.resId)
                        String.format(template, effect.args)
                    }.getOrElse {
                        getString(effect.resId)
                    }

                    Toasty.error(context, formattedMessage, Toast.LENGTH_SHORT, false).show()
                }

                is ProductsUiEffect.ProductAddedToCart -> {
                    // Replaces only the product whose id matches, setting its cartProductQuantity
                    // to the reported value. The changed list then reaches the adapter through the
                    // favoriteProducts subscription above.
                    viewModel.updateState {
                        copy(
                            favoriteProducts = favoriteProducts.map {
                                if (it.id == effect.productId) {
                                    it.copy(cartProductQuantity = effect.quantity)
                                } else {
                                    it
                                }
                            }
                        )
                    }
                    // The animation runs only when the last cart tap was flagged as a first add
                    // and a view was captured.
                    if (firstTimeAddToCart) {
                        copyProductImage?.let {
                            (activity as MainActivity).flyProductToCart(it as ImageView)
                        }
                    }
                }
            }
        }
        // The key and bundle field names must match what the add-to-list sheet sends.
        setFragmentResultListener("add_product_to_list_result") { _, bundle ->
            val productId = bundle.getInt("product_id")
            // first throws if no row in the adapter's current list has this id, so the result must
            // refer to a product that is still shown.
            val product = productsAdapter.currentList.first { it.id == productId }

            // The product counts as added to a list when any returned list has isAdd set; a
            // missing or empty array counts as not added.
            val selectedList = bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
                ?.firstOrNull { it.isAdd }

            if (selectedList != null) {
                // Marks the product as in a list in state, then caches it with its current
                // quantity and favorite flag and addToList true.
                viewModel.updateState {
                    copy(
                        favoriteProducts = favoriteProducts.map {
                            if (it.id == product.id) it.copy(isAddedToList = true) else it
                        }
                    )
                }
                viewModel.cacheProductUseCase.invoke(
                    productId = product.id,
                    quantity = product.cartProductQuantity,
                    isFavorite = product.isFavorite,
                    addToList = true
                )
            } else {
                // Same update as the branch above, but it clears the flag and caches with
                // addToList false.
                viewModel.updateState {
                    copy(
                        favoriteProducts = favoriteProducts.map {
                            if (it.id == product.id) it.copy(isAddedToList = false) else it
                        }
                    )
                }
                viewModel.cacheProductUseCase.invoke(
                    productId = product.id,
                    quantity = product.cartProductQuantity,
                    isFavorite = product.isFavorite,
                    addToList = false
                )
            }
        }

        // Passes true only while the state says the favorites list has not been loaded yet;
        // otherwise it passes false.
        if (!viewModel.state.isFavoriteProductsListLoaded) {
            viewModel.getFavoriteProducts(true)
        } else {
            viewModel.getFavoriteProducts(false)
        }
    }
}

/*
 * Shows a two-column grid of recommended products and passes each tap on a product card to the
 * shared ProductGroupViewModel. onViewCreated sets up the toolbar, subscribes to the cart count,
 * the one-off side effects and the product list LiveData, attaches the lazily built adapter, and
 * only then asks the view model for products; each list it emits is handed to the adapter. A cart
 * tap stores the tapped view and its first-time flag in fields, and the later ProductAddedToCart
 * effect reads them to decide whether to play the fly-to-cart animation. A fragment result from
 * the add-to-list sheet updates the view model and re-caches the product with its new list state.
 */
package com.privadex.daltalor.features.recommendedproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentRecommendedProductsBinding
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupUiAction.AddProductToCart
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupUiAction.AddProductToFavorite
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupUiAction.CacheProduct
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupUiAction.RemoveProductFromFavorites
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupUiEffect
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupUiState
import com.privadex.daltalor.features.productgroupdetails.presentation.ProductGroupViewModel
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Uses ProductGroupViewModel, resolved through Koin's viewModel delegate, so every action sent and
 * effect received here belongs to the product group presentation layer.
 */
class RecommendedProductsFragment : BaseFragment<FragmentRecommendedProductsBinding, ProductGroupViewModel>() {
    override val viewModel: ProductGroupViewModel by viewModel()
    /**
     * Navigation arguments; only bannerTitle is read, for the toolbar title.
     */
    private val args: RecommendedProductsFragmentArgs by navArgs()

    /**
     * Set by the cart callback to the card view that was tapped and read by the ProductAddedToCart
     * effect, which casts it to ImageView for the animation.
     */
    var copyProductImage: View? = null
    /**
     * Holds the isFirstTime value of the most recent cart tap, and the fly-to-cart animation runs
     * only while it is true.
     */
    var firstTime: Boolean = false

    override fun inflate(inflater: LayoutInflater): FragmentRecommendedProductsBinding =
        FragmentRecommendedProductsBinding.inflate(inflater)

    /**
     * Built lazily, so it is first created when onViewCreated attaches it to the RecyclerView, and
     * it receives the scale groups the view model holds at that moment.
     */
    private val productsAdapter: ProductsAdapter by lazy {
        // Picks the cart quantity by product kind: a product without a scale group takes the
        // adapter's selected quantity, a scale-group product on its first add takes its group's
        // first scale value, and any other scale-group tap opens a weight sheet.
        ProductsAdapter(false, viewModel.getScalesGroups(), cartProduct = { productUIModel, selectedProductQuantity, view, isFirstTime ->
            this@RecommendedProductsFragment.copyProductImage = view
            this@RecommendedProductsFragment.firstTime = isFirstTime

            val isScaleGroupProduct = productUIModel.scaleGroupId != 0
            when (null) {
                else -> {
                    // A scaleGroupId of 0 marks a product sold by plain quantity, so the adapter's
                    // value is sent unchanged.
                    if (isScaleGroupProduct.not())
                        viewModel.onAction(
                            this@RecommendedProductsFragment,
                            AddProductToCart(
                                addToCartRequest = AddToCartRequest(
                                    productId = productUIModel.id,
                                    quantity = selectedProductQuantity,
                                    clickOnAddToCart = false,
                                    priceId = productUIModel.originPricesId,
                                    discountId = productUIModel.productDiscountsId,
                                    isFavorite = productUIModel.isFavorite,
                                    isList = productUIModel.isAddedToList,
                                    productName = productUIModel.name.toString(),
                                    productDiscountsPrice = if (productUIModel.productDiscountsPrice.isNullOrEmpty()
                                            .not()
                                    ) {
                                        // The discount price is used when it is non-null and
                                        // non-empty; for example, a discount price of "" falls
                                        // through to the original price string.
                                        productUIModel.productDiscountsPrice.toString()
                                    } else {
                                        productUIModel.originPricesPrice.toString()
                                    }
                                )
                            )
                        )
                    else if (isFirstTime) {
                        // Finds the scale group whose id equals the product's scaleGroupId and
                        // sends the value of the first entry in its scale value list.
                        viewModel.onAction(
                            this@RecommendedProductsFragment,
                            AddProductToCart(
                                addToCartRequest = AddToCartRequest(
                                    productId = productUIModel.id,
                                    quantity = viewModel.getScalesGroups().find { it.id == productUIModel.scaleGroupId }?.scaleValuesList?.first()?.value!!,
                                    clickOnAddToCart = false,
                                    priceId = productUIModel.originPricesId,
                                    discountId = productUIModel.productDiscountsId,
                                    isFavorite = productUIModel.isFavorite,
                                    isList = productUIModel.isAddedToList,
                                    productName = productUIModel.name.toString(),
                                    productDiscountsPrice = if (productUIModel.productDiscountsPrice.isNullOrEmpty()
                                            .not()
                                    ) {
                                        // Same price rule as the plain-quantity branch: the
                                        // discount price when present, otherwise the original
                                        // price.
                                        productUIModel.productDiscountsPrice.toString()
                                    } else {
                                        productUIModel.originPricesPrice.toString()
                                    }
                                )
                            )
                        )
                    } else {
                        // Lets the user pick a weight from the product's scale group, with its
                        // current cart quantity passed in; the picked entry's value becomes the
                        // cart quantity.
                        WeightableProductSheet(
                            cartProductQuantity = productUIModel.cartProductQuantity,
                            scaleGroupId = productUIModel.scaleGroupId,
                            itemScaleSelected = { productQuantity ->
                                viewModel.onAction(
                                    this@RecommendedProductsFragment,
                                    AddProductToCart(
                                        addToCartRequest = AddToCartRequest(
                                            productId = productUIModel.id,
                                            quantity = productQuantity.value,
                                            clickOnAddToCart = false,
                                            priceId = productUIModel.originPricesId,
                                            discountId = productUIModel.productDiscountsId,
                                            isFavorite = productUIModel.isFavorite,
                                            isList = productUIModel.isAddedToList,
                                            productName = productUIModel.name.toString(),
                                            productDiscountsPrice = if (productUIModel.productDiscountsPrice.isNullOrEmpty()
                                                    .not()
                                            ) {
                                                // Same price rule again, applied to the weight
                                                // chosen in the sheet.
                                                productUIModel.productDiscountsPrice.toString()
                                            } else {
                                                productUIModel.originPricesPrice.toString()
                                            }
                                        )
                                    )
                                )
                            }
                        )
                            .show(
                                parentFragmentManager,
                                "ScaleGroupAddressSheet"
                            )
                    }
                }
            }

        },
            itemProductSelected = { productUIModel ->
                (activity as MainActivity).openProductDetailsScreen(productUIModel.id, "")
            },
            favoriteProduct = { productUIModel ->
                if (productUIModel.isFavorite) {
                    // Toggles on the current flag: a favourite is removed, anything else is added,
                    // and both carry the cart quantity and list flag along with the id.
                    viewModel.onAction(
                        this@RecommendedProductsFragment,
                        RemoveProductFromFavorites(
                            id = productUIModel.id,
                            cartProductQuantity = productUIModel.cartProductQuantity,
                            isAddedToList = productUIModel.isAddedToList
                        )
                    )
                } else {
                    // Adds the product to favourites with the same cart quantity and list flag
                    // that the removal path sends.
                    viewModel.onAction(
                        this@RecommendedProductsFragment,
                        AddProductToFavorite(
                            id = productUIModel.id,
                            cartProductQuantity = productUIModel.cartProductQuantity,
                            isAddedToList = productUIModel.isAddedToList
                        )
                    )
                }
            },
            addProductToList = { productUIModel ->
                if (viewModel.productGroupRepo.sharedPreferences.getBoolean("IS_GUEST_USER")) {
                    // Guest users cannot open the list sheet: when the IS_NOTIFY_USER preference
                    // is set they go to the intro screen at location access, otherwise at login.
                    if (viewModel.productGroupRepo.sharedPreferences.getBoolean("IS_NOTIFY_USER")) {
                        // Sends a guest with IS_NOTIFY_USER set to the intro screen under the
                        // "open_access_location" key.
                        openIntroActivity("open_access_location")
                    } else {
                        // Sends any other guest to the intro screen under the "open_login" key.
                        openIntroActivity("open_login")
                    }
                } else {
                    // Signed-in users open the add-to-list sheet for this product, and its answer
                    // returns through the fragment result listener set up in onViewCreated.
                    navigator.navigateToDirection(
                        RecommendedProductsFragmentDirections.actionRecommendedProductsFragmentToAddProductToListSheet(
                            productUIModel.id
                        ),
                        null
                    )
                }
            })
    }

    /**
     * The adapter is a fragment-level lazy value that outlives the view, so it is detached before
     * the view is torn down and does not keep hold of the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding?.rvProducts?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setSupportActionBar installs this screen's toolbar as the activity's action
        // bar.
        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(binding?.toolbarRecommendedProducts?.toolbar)

        // Add transparent background.
        binding?.toolbarRecommendedProducts?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        // The title is shown and the search icon hidden; INVISIBLE keeps the icon's space in the
        // toolbar layout.
        binding?.toolbarRecommendedProducts?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarRecommendedProducts?.ivSearch?.visibility = View.INVISIBLE

        // Falls back to the app name when no banner title was passed.
        binding?.toolbarRecommendedProducts?.tvTitle?.text = args.bannerTitle ?: getString(R.string.app_name)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)

        // Keeps the activity's cart badge in step with totalCartItems, and a null total is shown
        // as 0.
        viewModel.subscribeState(
            this@RecommendedProductsFragment, ProductGroupUiState::totalCartItems
        ) { total -> (activity as MainActivity).showCartItemsCount(total ?: 0) }

        // One-off effects from the view model: failure toasts, a confirmed cart add, or a redirect
        // to login.
        viewModel.collectSideEffects(this@RecommendedProductsFragment) {
            when (it) {
                is ProductGroupUiEffect.AddProductFailed -> {
                    // Fall back to the raw string if formatting with the arguments fails.
                    val message = runCatching { getString(it.resId).format(it.args) }
                        .getOrDefault(getString(it.resId))
                    // Shows the error toast without an icon, since the last argument is false.
                    Toasty.error(
                        requireContext(), message, Toast.LENGTH_SHORT, false
                    )
                        .show()
                }

                is ProductGroupUiEffect.ProductAddedToCart -> {
                    // Updates the view model's cart with the confirmed product and quantity, then
                    // animates only when the last tap was a first add and a view was recorded.
                    viewModel.addProductToCart(it.productId, it.quantity)
                    if (firstTime) {
                        copyProductImage?.let { imageView ->
                            (activity as MainActivity).flyProductToCart(imageView as ImageView)
                        }
                    }
                }

                is ProductGroupUiEffect.NavigateToLoginScreen -> {
                    // Opens the intro screen with the login key that the effect carries.
                    openIntroActivity(it.loginKey)
                }
            }
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the new view.
        viewModel.productsListObserver.observe(viewLifecycleOwner) {
            handleRecommendedProductsResult(it)
        }

        binding?.rvProducts?.apply {
            // Two products per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Item animations are turned off, so refreshed cards redraw in place.
            itemAnimator = null
            itemAnimator?.changeDuration = 0
            adapter = productsAdapter
        }
        // Requested only after the observers and adapter are in place, so the first result goes
        // straight to the grid.
        viewModel.getRecommendedProducts()


        // Receives the add-to-list sheet's answer, with the product id and the lists the user
        // chose.
        setFragmentResultListener(
            "add_product_to_list_result"
        ) { _, bundle ->
            val productId = bundle.getInt("product_id")
            // Looks up the product in the adapter's current list by the returned id.
            productsAdapter.currentList.first { it.id == productId }.let { listsUIModel ->
                val selectedLists: List<ListsUIModel>? =
                    bundle.getParcelableArrayList("selected_lists")
                // True if any chosen list has isAdd set; for example, lists with isAdd false and
                // true give true, and a missing list gives false.
                val isAddedToList: Boolean = selectedLists?.any { it.isAdd } ?: false
                // The view model is updated before the product is re-cached, so both carry the new
                // list state.
                viewModel.addProductToList(listsUIModel.id, isAddedToList)
                // Re-caches the product with its unchanged cart quantity and favourite flag and
                // the new list flag.
                viewModel.onAction(
                    this@RecommendedProductsFragment,
                    CacheProduct(
                        productId = listsUIModel.id,
                        quantity = listsUIModel.cartProductQuantity,
                        isFavorite = listsUIModel.isFavorite,
                        addedToList = isAddedToList
                    )
                )
            }
        }
    }

    /**
     * Hands the new list to the adapter; submitList compares it with the current list and updates
     * only the items that changed.
     */
    private fun handleRecommendedProductsResult(products: List<ProductUIModel>) {
        productsAdapter.submitList(products)
    }
}

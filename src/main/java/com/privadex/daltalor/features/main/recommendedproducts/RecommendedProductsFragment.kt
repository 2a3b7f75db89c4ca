/*
 * Shows recommended products in a two-column grid and sends each card action to one of two view
 * models. On view creation it sets up the toolbar, subscribes to LiveData from both view models,
 * attaches the adapter and requests the products; reCallApi repeats that request. Cart, favorite
 * and list actions go to ProductMainActionsViewModel, and its results come back through observers
 * that either update ProductGroupViewModel's product list or show toasts. The add-to-cart listener
 * stores the tapped image and a first-time flag in fields that handleAddToCartResult reads later
 * to animate the image, so both are set before the cart request is made.
 */
package com.privadex.daltalor.features.main.recommendedproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentRecommendedProductsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.features.main.productgroupdetails.ProductGroupViewModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * BaseFragment receives the binding from inflate and ProductGroupViewModel from getViewModel, and
 * calls reCallApi to repeat the product request.
 */
class RecommendedProductsFragment : BaseFragment<FragmentRecommendedProductsBinding, ProductGroupViewModel>() {

    private val productGroupViewModel: ProductGroupViewModel by viewModel()
    /**
     * Both view models are resolved through Koin on first access; the grid's data lives in
     * ProductGroupViewModel, while cart, favorite and caching requests go through
     * ProductMainActionsViewModel.
     */
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()

    /**
     * bannerTitle may be null, and setupToolbar then uses a string resource title instead.
     */
    private val args: RecommendedProductsFragmentArgs by navArgs()
    /**
     * Holds the flag from the last add-to-cart tap; handleAddToCartResult reads it to decide
     * whether to animate the product image.
     */
    private var firstTime: Boolean = false


    override fun onDestroyView() {
        // Detach the adapter before the view is destroyed
        binding.rvProducts.adapter = null
        // The adapter is a lazy fragment field that outlives the view, so it is detached before
        // super runs; the same instance is attached again when a new view is created.
        super.onDestroyView()
    }

    override fun inflate(inflater: LayoutInflater): FragmentRecommendedProductsBinding {
        return FragmentRecommendedProductsBinding.inflate(inflater)
    }

    /**
     * Toolbar, observers and grid are set up before the request is made, so the result has an
     * observer and an adapter waiting for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        observeOnLiveData()
        setUpProductsRecyclerView()

        productGroupViewModel.getRecommendedProducts(true)
    }

    /**
     * Repeats the same request and flag that onViewCreated uses.
     */
    override fun reCallApi() {
        productGroupViewModel.getRecommendedProducts(true)
    }

    override fun getViewModel() = productGroupViewModel

    private val productsAdapter by lazy {
        // Built on first access in setUpProductsRecyclerView, with the scale groups read once at
        // that moment. The favorite tap removes or adds depending on product.isFavorite. Guests
        // are sent to the intro screen with "open_access_location" when isNotifyMe is true and
        // with "open_login" otherwise; other users get AddProductToListSheet. The cart tap records
        // the image and flag before calling callProductApi, and a details tap opens the product
        // through MainActivity.
        ProductsAdapter(
            scales = productGroupViewModel.getScalesGroups(),
            addProductToFavoriteClickListener = { product ->
                if (product.isFavorite)
                    productMainActionsViewModel.removeProductFromFavorites(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                else productMainActionsViewModel.addProductToFavorite(
                    product.id,
                    product.cartProductQuantity,
                    product.isAddedToList
                )
            },
            addProductToListClickListener = { product ->
                if (productGroupViewModel.isGuest())
                    if (productGroupViewModel.isNotifyMe())
                        openIntroActivity("open_access_location")
                    else openIntroActivity("open_login")
                else
                    AddProductToListSheet(
                        product.id,
                        addProductToListClickListener = {
                            if (it.firstOrNull { it.isAdd } != null) {
                                // The product counts as in a list if any entry returned by the
                                // sheet has isAdd set; for example, entries [isAdd=false,
                                // isAdd=true] take this branch, and [false, false] take the else
                                // branch.
                                productGroupViewModel.addProductToList(
                                    true,
                                    product.id
                                )
                                // The new list flag is cached together with the current cart
                                // quantity and favorite state, so later favorite or cart calls
                                // send consistent values.
                                productMainActionsViewModel.cacheProduct(
                                    product.id,
                                    product.cartProductQuantity,
                                    product.isFavorite,
                                    true
                                )
                            } else {
                                productGroupViewModel.addProductToList(
                                    false,
                                    product.id
                                )
                                productMainActionsViewModel.cacheProduct(
                                    product.id,
                                    product.cartProductQuantity,
                                    product.isFavorite,
                                    false
                                )
                            }
                        },
                        openAddListSheet = {

                        }).show(parentFragmentManager, "AddProductToListSheet")
            },
            addToCartClickListener = { product, quantity, productImage, firstTimeAddCartClick ->
                copyProductImage = productImage
                firstTime = firstTimeAddCartClick
                callProductApi(product, quantity, firstTimeAddCartClick)
            },
            handleProductDetailsClickListener = { product ->
                (activity as MainActivity).openProductDetailsScreen(product.id)
            },
        )

    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again on the next onViewCreated.
     */
    private fun observeOnLiveData() {
        productGroupViewModel.getProductsListObserver()
            .observe(viewLifecycleOwner) { handleRecommendedProductsResult(it) }

        productMainActionsViewModel.loading.observe(viewLifecycleOwner) { handleLoading(it) }
        productMainActionsViewModel.addToCartUIModelObserver.observe(viewLifecycleOwner) {
            handleAddToCartResult(it)
        }
        productMainActionsViewModel.favoriteObserver.observe(viewLifecycleOwner) {
            handleFavoriteResult(it)
        }
        productMainActionsViewModel.notFavoriteObserver.observe(viewLifecycleOwner) {
            handleNotFavoriteResult(it)
        }
        productMainActionsViewModel.outOfStockObserver.observe(viewLifecycleOwner) {
            handleOutOfStockResult(it)
        }
        productMainActionsViewModel.limitOrderObserver.observe(viewLifecycleOwner) {
            handleLimitOrderResult(it)
        }
        productMainActionsViewModel.totalCartItemsObserver.observe(viewLifecycleOwner) {
            handleTotalCartItemsResult(it)
        }
        productMainActionsViewModel.errorMessagesObserver.observe(viewLifecycleOwner) {
            handleErrorMessageResult(it)
        }
    }

    private fun setUpProductsRecyclerView() {
        // Two spans give a two-column product grid.
        binding.rvProducts.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvProducts.itemAnimator = null
        binding.rvProducts.itemAnimator?.changeDuration = 0
        binding.rvProducts.adapter = productsAdapter
    }

    private fun setupToolbar() {
        // The previous action bar reference is cleared before this fragment's toolbar is installed
        // as the support action bar.
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding.toolbarRecommendedProducts.toolbar)
        binding.toolbarRecommendedProducts.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarRecommendedProducts.tvTitle.visibility = View.VISIBLE
        binding.toolbarRecommendedProducts.ivSearch.visibility = View.INVISIBLE
        // When no banner title was passed in the navigation args, a string resource is used
        // instead.
        binding.toolbarRecommendedProducts.tvTitle.text =
            args.bannerTitle ?: getString(2131952704)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    /**
     * Replaces the grid content with each list that ProductGroupViewModel emits.
     */
    fun handleRecommendedProductsResult(recommendedProductsList: List<ProductUIModel>) {
        productsAdapter.submitList(recommendedProductsList)
    }

    /**
     * The image view from the last tapped card; handleAddToCartResult casts it to ImageView for
     * the fly-to-cart animation.
     */
    private var copyProductImage: View? = null

    /**
     * Forwards the cart total to MainActivity to show as the cart count.
     */
    fun handleTotalCartItemsResult(it: Int) {
        (activity as MainActivity).showCartItemsCount(it)
    }

    /**
     * Picks the quantity by product type. When scaleGroupId is 0, the adapter's quantity is sent
     * as is. For a scaled product on a first tap, the first value of the matching scale group is
     * sent. Otherwise WeightableProductSheet opens with the current cart quantity, and the value
     * the user chooses is sent. The price is the discount price unless it is null or empty; for
     * example, a discount of "" with an origin price of "12.5" sends "12.5".
     */
    private fun callProductApi(product: ProductUIModel, quantity: Double, firstTime: Boolean) {
        if (product.scaleGroupId == 0) {

            productMainActionsViewModel.addProductToCart(
                addToCartParameter = AddToCartParameter(
                    productId = product.id,
                    originPricesId = product.originPricesId,
                    productDiscountsId = product.productDiscountsId,
                    quantity = quantity,
                    false,
                    isFavorite = product.isFavorite,
                    isAddedToList = product.isAddedToList,
                    productTitle = product.name.toString(),
                    productPrice = if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice.toString() else product.productDiscountsPrice.toString()
                )
            )
        } else {
            // This firstTime is the parameter, which carries the same value that the listener just
            // stored in the field.
            if (firstTime)
                productMainActionsViewModel.addProductToCart(
                    addToCartParameter = AddToCartParameter(
                        productId = product.id,
                        originPricesId = product.originPricesId,
                        productDiscountsId = product.productDiscountsId,
                        quantity = productGroupViewModel.getScalesGroups()
                            .firstOrNull { it.id == product.scaleGroupId }?.scaleValuesList?.first()?.value!!,
                        false,
                        isFavorite = product.isFavorite,
                        isAddedToList = product.isAddedToList,
                        productTitle = product.name.toString(),
                        productPrice = if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice.toString() else product.productDiscountsPrice.toString()
                    )
                )
            else
                WeightableProductSheet(
                    product.cartProductQuantity,
                    product.scaleGroupId,
                    addProductClickListener = { value ->
                        productMainActionsViewModel.addProductToCart(
                            addToCartParameter = AddToCartParameter(
                                productId = product.id,
                                originPricesId = product.originPricesId,
                                productDiscountsId = product.productDiscountsId,
                                quantity = value.value,
                                false,
                                isFavorite = product.isFavorite,
                                isAddedToList = product.isAddedToList,
                                productTitle = product.name.toString(),
                                productPrice = if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice.toString() else product.productDiscountsPrice.toString()
                            )
                        )
                    }).show(
                    parentFragmentManager,
                    "ScaleGroupAddressSheet"
                )
        }
    }

    /**
     * Acts only when the first element of the pair is true, forwarding the Int so
     * ProductGroupViewModel marks that entry as a favorite.
     */
    fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            productGroupViewModel.makeProductFavorite(true, result.second)
        }
    }

    /**
     * The mirror of handleFavoriteResult: on success, the entry's favorite mark is cleared.
     */
    fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        if (result.first) {
            productGroupViewModel.makeProductFavorite(false, result.second)
        }
    }


    /**
     * Copies the actions view model's loading state into ProductGroupViewModel, the view model
     * this fragment exposes through getViewModel.
     */
    fun handleLoading(result: Boolean) {
        productGroupViewModel.setIsLoading(result)
    }

    /**
     * The pair carries an id and the new quantity; for example, (7, 2.0) updates entry 7 in the
     * list to 2.0. The image flies to the cart only when the last tap was a first-time add and an
     * image was stored.
     */
    fun handleAddToCartResult(result: Pair<Int, Double>) {
        productGroupViewModel.addProductToCart(
            id = result.first,
            quantity = result.second
        )

        if (firstTime) copyProductImage?.let {
            (activity as MainActivity).flyProductToCart(it as ImageView)
        }
    }

    /**
     * Shows a short fixed out-of-stock error toast.
     */
    fun handleOutOfStockResult(result: String) {
        Toasty.error(requireContext(), getString(R.string.out_of_stock), Toast.LENGTH_SHORT, false).show()
    }

    /**
     * Shows a short fixed order-limit error toast.
     */
    fun handleLimitOrderResult(result: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.limit_order_message),
            Toast.LENGTH_SHORT,
            false
        ).show()
    }

    /**
     * The Int is a string resource used as a format pattern, and the String is inserted into it; a
     * pattern with one %s and "Milk" shows the message with Milk in place of %s, in a long toast.
     */
    fun handleErrorMessageResult(result: Pair<Int, String>) {
        Toasty.error(
            requireContext(),
            String.format(
                getString(result.first),
                result.second
            ),
            Toast.LENGTH_LONG,
            false
        ).show()
    }

}

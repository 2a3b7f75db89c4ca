/*
 * Shows one product's details screen and lets the user change that product's cart quantity,
 * favourite state and list membership. onViewCreated requests the details for the navigation
 * arguments productId and orderId, then builds the toolbar and the three lists and registers
 * observers. The observers feed view-model results into handlers that fill the header, the image
 * pager, the price, the attributes and the related and complementary carousels.
 * handleProductDetailsResult stores the product in currentProductData, quantityCount and
 * currentScaleGroup, which the click handlers and callProductApi read later. A non-empty orderId
 * sends quantity changes to editOrderProducts instead of the cart, and weighable products pick
 * their amount in a WeightableProductSheet. Carousel cart taps store copyProductImage and
 * firstTime, which the later add-to-cart effects read to decide on the fly-to-cart animation.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.permissionx.guolindev.PermissionX
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.AlertDialogLayoadBinding
import com.privadex.daltalor.databinding.FragmentProductDetailsBinding
import com.privadex.daltalor.databinding.NotifiedProductMessageLayoutBinding
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.products.presentation.models.ImageListResponseUiModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.home.presentation.adapters.HomeProductsGroupAdapter
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.domain.AddToCartType
import com.privadex.daltalor.features.productdetails.presentation.ProductDetailsViewModel
import com.privadex.daltalor.features.productdetails.presentation.adapters.ProductAttributesAdapter
import com.privadex.daltalor.features.productdetails.presentation.adapters.ProductImagesAdapter
import com.privadex.daltalor.utils.toDeepCopyOfProductUIModelWithoutImage

import es.dmoral.toasty.Toasty

import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * binding is nullable and read with !! throughout, so every handler here expects to run while the
 * fragment's view exists.
 */
class ProductDetailsFragment :
    BaseFragment<FragmentProductDetailsBinding, ProductDetailsViewModel>() {

    /**
     * Obtained through Koin's viewModel() delegate; the viewModel override below hands the same
     * instance to BaseFragment.
     */
    private val productDetailsViewModel: ProductDetailsViewModel by viewModel()
    /**
     * productId selects the product; an empty orderId means the normal cart, and a non-empty one
     * means quantity changes edit that order.
     */
    val args: ProductDetailsFragmentArgs by navArgs()

    /**
     * Null until the first non-null details result; handlers that go through
     * currentProductData?.let do nothing before then.
     */
    var currentProductData: ProductUIModel? = null
    /**
     * The scale group whose id equals the product's scaleGroupId, looked up in
     * handleProductQuantity; it stays null when no group matches.
     */
    var currentScaleGroup: ScaleGroupsUIModel? = null
    /**
     * Mirrors the toolbar heart icon and decides whether a tap on it sends the add or the remove
     * action.
     */
    var isFavorite = false
    /**
     * Cart quantity of the main product; the plus, minus and add buttons send this value plus or
     * minus one, and details and add-to-cart results overwrite it.
     */
    var quantityCount: Double = 0.0

    /**
     * View handed over by a carousel cart callback; the add-to-cart result handlers cast it to
     * ImageView for the fly-to-cart animation.
     */
    var copyProductImage: View? = null
    private var firstTimeAddToCart = false
    /**
     * Set from the latest carousel cart tap; true means that tap was a first add, and only then do
     * the result handlers animate.
     */
    var firstTime = false

    // Related products list adapter
    val relatedProductsAdapter: HomeProductsGroupAdapter by lazy {
        // The scale groups are read once, when this lazy adapter is first used. The cartProduct
        // callback stores the card's image copy and first-add flag on the fragment before calling
        // callRelatedProductApi, so the later result handler can still find them.
        HomeProductsGroupAdapter(
            scaleGroupsList = productDetailsViewModel.productsRepo.getScalesGroups(),
            favoriteProduct = { product ->
                if (productDetailsViewModel.productsRepo.isGuest()) {
                    // A guest cannot change favourites: with notify-me set the intro opens on
                    // location access, otherwise it opens on login.
                    if (productDetailsViewModel.productsRepo.isNotifyMe()) {
                        openIntroActivity("open_access_location")
                    } else {
                        openIntroActivity("open_login")
                    }
                } else {
                    // The card's own isFavorite flag, not the fragment's, decides between removing
                    // and adding.
                    if (product.isFavorite) {
                        productDetailsViewModel.removeRelatedProductFromFavorites(
                            product
                        )
                    } else {
                        productDetailsViewModel.addRelatedProductToFavorite(
                            product
                        )
                    }
                }
            },
            selectProduct = { product ->
                (activity as MainActivity).openProductDetailsScreen(
                    productId = product.id, orderId = ""
                )
            },
            cartProduct = { product, quantityCount, copyProductImage, firstTimeAddToCart ->
                this.copyProductImage = copyProductImage
                this.firstTimeAddToCart = firstTimeAddToCart
                this.firstTime = firstTimeAddToCart

                callRelatedProductApi(product, quantityCount, firstTimeAddToCart)
            },
            addProductToList = { product ->
                if (productDetailsViewModel.productsRepo.isGuest()) {
                    if (productDetailsViewModel.productsRepo.isNotifyMe()) {
                        openIntroActivity("open_access_location")
                    } else {
                        openIntroActivity("open_login")
                    }
                } else {
                    // The sheet's reply comes back through the "add_product_to_list_result"
                    // listener registered in onViewCreated.
                    navigator.navigateToDirection(ProductDetailsFragmentDirections.actionProductDetailsFragmentToAddProductToListSheet(product.id), null)
                }
            })
    }

    // Complementary products list adapter
    val complementaryProductsAdapter: HomeProductsGroupAdapter by lazy {
        // Same callbacks as the related adapter; only the favourite view-model calls differ, and
        // cart taps go through callComplementaryProductApi.
        HomeProductsGroupAdapter(productDetailsViewModel.productsRepo.getScalesGroups(),
            favoriteProduct = { product ->
                if (productDetailsViewModel.productsRepo.isGuest()) {
                    if (productDetailsViewModel.productsRepo.isNotifyMe()) {
                        openIntroActivity("open_access_location")
                    } else {
                        openIntroActivity("open_login")
                    }
                } else {
                    if (product.isFavorite) {
                        productDetailsViewModel.removeComplementaryProductFromFavorites(product)
                    } else {
                        productDetailsViewModel.addComplementaryProductToFavorite(
                            product
                        )
                    }
                }
            },
            selectProduct = { product ->
                (activity as MainActivity).openProductDetailsScreen(
                    productId = product.id, orderId = ""
                )
            },
            cartProduct = { product, quantityCount, copyProductImage, firstTimeAddToCart ->
                this.copyProductImage = copyProductImage
                this.firstTimeAddToCart = firstTimeAddToCart
                this.firstTime = firstTimeAddToCart

                callComplementaryProductApi(product, quantityCount, firstTimeAddToCart)
            },
            addProductToList = { product ->
                if (productDetailsViewModel.productsRepo.isGuest()) {
                    if (productDetailsViewModel.productsRepo.isNotifyMe()) {
                        openIntroActivity("open_access_location")
                    } else {
                        openIntroActivity("open_login")
                    }
                } else {
                    navigator.navigateToDirection(ProductDetailsFragmentDirections.actionProductDetailsFragmentToAddProductToListSheet(product.id), null)
                }
            })
    }

    // Product attributes list adapter
    val productAttributesAdapter: ProductAttributesAdapter by lazy {
        ProductAttributesAdapter()
    }

    /**
     * Exposes the Koin-provided view model to BaseFragment under its generic viewModel property.
     */
    override val viewModel get() = productDetailsViewModel

    /**
     * Supplies BaseFragment with the view binding for this screen's layout.
     */
    override fun inflate(inflater: LayoutInflater) =
        FragmentProductDetailsBinding.inflate(inflater)

    /**
     * Sends the same two requests that onViewCreated sends, so calling it reloads the details and
     * registers another view of the product.
     */
    fun reCallApi() {
        productDetailsViewModel.getProductDetails(productId = args.productId, args.orderId)
        productDetailsViewModel.productViewCount(productId = args.productId)
    }

    /**
     * Order matters here. The requests go out before the observers are registered; a LiveData
     * result that arrives in between is not lost, because LiveData hands its latest value to a new
     * observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        productDetailsViewModel.getProductDetails(productId = args.productId, args.orderId)
        productDetailsViewModel.productViewCount(productId = args.productId)

        setupToolbar()
        // Adapters are attached before observeOnLiveData, so the first submitted lists land in
        // RecyclerViews that already display them.
        setUpRelatedRecyclerView()
        setUpComplementaryRecyclerView()
        setUpProductAttributesRecyclerView()
        addListenerToViews()
        observeOnLiveData()
        // The add-to-list sheet reports its lists here; see ProductDetailsFragmentAddToListResultListener.
        setFragmentResultListener("add_product_to_list_result", ProductDetailsFragmentAddToListResultListener(this)::invoke)

    }

    /**
     * The adapters are lazy fields that live as long as the fragment, longer than its view.
     * Detaching them first, before super.onDestroyView(), stops them from keeping the destroyed
     * views registered.
     */
    override fun onDestroyView() {
        binding!!.rvComplementaryProducts.adapter = null
        binding!!.rvProductAttributes.adapter = null
        binding!!.rvRelatedProducts.adapter = null
        binding!!.viewPagerImages.adapter = null
        super.onDestroyView()
    }

    /**
     * Every LiveData observer is bound to viewLifecycleOwner, so it is dropped with the view and
     * registered again on the next onViewCreated. The side-effect collector maps each effect to a
     * handler. A main-product cart change reaches onProductAddedToCart both as an effect and
     * through productAddedToCartObserver. A removal always passes false. A failure passes a string
     * resource id and its format argument.
     */
    private fun observeOnLiveData() {
        // Product Detail Live Data
        productDetailsViewModel.productDetailsObserver.observe(viewLifecycleOwner) {
            handleProductDetailsResult(it)
        }
        // Related Products Live Data
        productDetailsViewModel.relatedProductsObserver.observe(viewLifecycleOwner) {
            handleRelatedProductsResult(it)
        }
        // Complementary Products Live Data
        productDetailsViewModel.complementaryProductsObserver.observe(viewLifecycleOwner) {
            handleComplementaryProductsResult(it)
        }
        // Favorite, add to cart, login and error effects
        productDetailsViewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is ProductDetailsUiEffect.ProductAddedToFavourites -> handleFavoriteResult(Pair(effect.added, effect.productId))
                is ProductDetailsUiEffect.ProductRemovedFromFavourites -> handleNotFavoriteResult(Pair(false, effect.productId))
                is ProductDetailsUiEffect.RelatedProductAddedToCart -> handleAddRelatedProductToCartResult(Pair(effect.addToCartRequest.productId, effect.addToCartRequest.quantity))
                is ProductDetailsUiEffect.ComplementaryProductAddedToCart -> handleAddComplementaryProductToCartResult(Pair(effect.addToCartRequest.productId, effect.addToCartRequest.quantity))
                is ProductDetailsUiEffect.ProductAddedToCart -> onProductAddedToCart(Pair(effect.productId, effect.quantity))
                is ProductDetailsUiEffect.NavigateToLoginScreen -> openLoginScreenResult(true)
                is ProductDetailsUiEffect.AddProductFailed -> handleErrorMessageResult(Pair(effect.resId, effect.args))
            }
        }
        // Product Added To Cart Live Data
        productDetailsViewModel.productAddedToCartObserver.observe(viewLifecycleOwner) {
            // Second route into onProductAddedToCart, besides the ProductAddedToCart side effect.
            onProductAddedToCart(it)
        }
        // Out Of Stock Live Data
        productDetailsViewModel.outOfStockObserver.observe(viewLifecycleOwner) {
            handleOutOfStockResult(it)
        }
        // Limit Order Live Data
        productDetailsViewModel.limitOrderObserver.observe(viewLifecycleOwner) {
            handleLimitOrderResult(it)
        }
        // Total Cart Items
        productDetailsViewModel.subscribeState(this, ProductDetailsUiState::totalCartItems) {
            // A missing total is shown as 0 on the cart badge.
            handleTotalCartItemsResult(it ?: 0)
        }
        //Show NotifyDialog
        productDetailsViewModel.showNotifiedProductDialogObserver.observe(viewLifecycleOwner) {
            // The emitted value is ignored; each emission builds and shows a new dialog.
            showNotifiedProductDialog()
        }
    }

    /**
     * Shows the out_of_stock resource text as a short error toast.
     */
    private fun handleOutOfStockResult(message: String) {
        Toasty.error(requireContext(), getString(R.string.out_of_stock), Toast.LENGTH_SHORT, false)
            .show()
    }

    /**
     * Shows the limit_order_text resource as a short error toast.
     */
    private fun handleLimitOrderResult(message: String) {
        Toasty.error(requireContext(), getString(R.string.limit_order_text), Toast.LENGTH_SHORT, false).show()
    }

    /**
     * result.first is a string resource used as a format pattern and result.second fills its
     * placeholder. A pattern with one %s and a second value of "5", for example, shows the text
     * with 5 in place of %s.
     */
    private fun handleErrorMessageResult(result: Pair<Int, String>) {
        Toasty.error(
            requireContext(), String.format(getString(result.first), result.second),
            Toast.LENGTH_LONG, false
        ).show()
    }

    /**
     * Switches the toolbar list icon between its added and not-added drawables;
     * handleProductDetailsResult calls it with the product's isAddedToList.
     */
    fun handleAddProductToList(result: Boolean) {
        if (result) {
            binding!!.toolbarHome.ivAddToList.setImageResource(R.drawable.ic_list_added)
        } else {
            binding!!.toolbarHome.ivAddToList.setImageResource(R.drawable.ic_list_add)
        }
    }

    /**
     * Acts only on true, which the NavigateToLoginScreen effect always passes, and picks the same
     * intro target as the guest checks.
     */
    private fun openLoginScreenResult(result: Boolean) {
        if (result) {
            if (productDetailsViewModel.productsRepo.isNotifyMe()) {
                openIntroActivity("open_access_location")
            } else {
                openIntroActivity("open_login")
            }
        }
    }

    /**
     * Forwards the total to the host activity's cart badge; the cast requires the host to be
     * MainActivity.
     */
    private fun handleTotalCartItemsResult(result: Int) {
        (activity as MainActivity).showCartItemsCount(result)
    }

    /**
     * result.first is the product id and result.second its new quantity; the view model has already
     * updated the complementary list. The fly-to-cart animation runs only after a first-time
     * add that handed over an image copy. That copy must be an ImageView for the cast to succeed.
     */
    private fun handleAddComplementaryProductToCartResult(result: Pair<Int, Double>) {
        // Both checks must pass: a repeat add, or a first add without an image copy, shows no
        // animation.
        if (firstTime) {
            if (copyProductImage != null) {
                (activity as MainActivity).flyProductToCart(copyProductImage as ImageView)
            }
        }
    }

    /**
     * Same rule as the complementary handler: animate only after a first add that handed over an
     * image copy.
     */
    private fun handleAddRelatedProductToCartResult(result: Pair<Int, Double>) {
        if (firstTime) {
            if (copyProductImage != null) {
                (activity as MainActivity).flyProductToCart(copyProductImage as ImageView)
            }
        }
    }

    /**
     * The whole list is always submitted, so an empty result clears the carousel.
     */
    private fun handleComplementaryProductsResult(result: List<ProductUIModel>) {
        // Show Views If The List Is Not Empty
        if (result.isNotEmpty()) {
            binding!!.tvComplementaryProducts.isVisible = true
            binding!!.rvComplementaryProducts.isVisible = true
        } else {
            // Only the list is hidden; the title keeps the visibility it already had.
            binding!!.rvComplementaryProducts.isVisible = false
        }
        complementaryProductsAdapter.submitList(result.toDeepCopyOfProductUIModelWithoutImage())
    }

    /**
     * The whole list is always submitted, so an empty result also clears this carousel.
     */
    private fun handleRelatedProductsResult(result: List<ProductUIModel>) {
        // Show Views If The List Is Not Empty
        if (result.isNotEmpty()) {
            binding!!.tvRelatedProducts.isVisible = true
            binding!!.rvRelatedProducts.isVisible = true
        } else {
            // The whole related section is hidden only when the product has no description. If
            // this result arrives before the details, currentProductData is still null, its
            // description reads as null, and the section is hidden.
            if (currentProductData?.description == null) {
                binding!!.relatedView.isVisible = false
            }
        }
        relatedProductsAdapter.submitList(result.toDeepCopyOfProductUIModelWithoutImage())
    }

    /**
     * A null result means the details could not be shown, so the error dialog opens and leads
     * back.
     */
    private fun handleProductDetailsResult(productData: ProductUIModel?) {
        if (productData != null) {
            // Stored first, because handleProductQuantity and the click handlers read
            // currentProductData instead of the parameter.
            currentProductData = productData
            handleFavoriteProduct(Pair(productData.isFavorite, productData.id))
            handleAddProductToList(productData.isAddedToList)
            // If The Product Has Images Set Them To The View Pager
            productData.imageListResponse?.let {
                // The cast requires the image list to be an ArrayList at run time.
                setUpProductImagesViewPager(it as ArrayList<ImageListResponseUiModel>)
            }
            fillViewWithData(productData)
            // Must run after currentProductData is set above; it reads the quantity and scale
            // group from that field.
            handleProductQuantity()
            // If The Product Attributes List Is Not Empty
            // Set The List Of The Product Attributes
            if (!productData.templateAttributesResponse.isNullOrEmpty()) {
                binding!!.tvProductAttributes.isVisible = true
                binding!!.rvProductAttributes.isVisible = true
                productAttributesAdapter.submitList(productData.templateAttributesResponse)
            }
        } else {
            showErrorDialog()
        }
    }

    /**
     * Sets the cart controls from the loaded product. It also caches currentScaleGroup, which
     * onProductAddedToCart and the minus button use later.
     */
    private fun handleProductQuantity() {

        // The !! throws if the product or its cart quantity is null, so this may only run after a
        // details result has been stored.
        quantityCount = currentProductData?.cartProductQuantity!!

        // firstOrNull returns null when no group has the product's scaleGroupId.
        currentScaleGroup =
            productDetailsViewModel.productsRepo.getScalesGroups().firstOrNull { item ->
                currentProductData != null && item.id == currentProductData!!.scaleGroupId
            }

        // A quantity of exactly 0.0 means the product is not in the cart, so only the add button
        // shows.
        if (quantityCount == 0.0) {
            binding!!.btAddToCart.isVisible = true
            binding!!.groupNotWeightable.isVisible = false
            binding!!.groupWeightable.isVisible = false
        } else {
            binding!!.btAddToCart.isVisible = false

            // scaleGroupId 0 marks a product sold by the piece; any other value is weighable.
            if (currentProductData != null && currentProductData!!.scaleGroupId == 0) {
                binding!!.groupNotWeightable.isVisible = true
                binding!!.tvCustomScale.isVisible = false
                // Pieces are shown rounded to a whole number: a stored 2.6 shows "3".
                binding!!.tvItemsInCart.text =
                    currentProductData?.cartProductQuantity?.roundToInt().toString()
            } else {
                binding!!.groupWeightable.isVisible = true
                // The label is the displayValue of the scale entry whose value equals the cart
                // quantity exactly. If no entry matches, for example a quantity of 0.3 when the
                // scale only has 0.25 and 0.5, it shows "0.0".
                binding!!.tvItemsInCart.text = currentScaleGroup?.scaleValuesList?.firstOrNull { item ->
                    item.value ==
                            currentProductData?.cartProductQuantity
                }?.displayValue ?: "0.0"
            }
        }
    }

    /**
     * result.second is the new quantity of the main product. The same visibility rules as
     * handleProductQuantity apply, but the label comes from the result, and weighable labels use
     * the currentScaleGroup cached when the details loaded.
     */
    fun onProductAddedToCart(result: Pair<Int, Double>) {
        quantityCount = result.second
        // Refreshes the price so a weighable product shows the price of its new weight.
        currentProductData?.let { updateProductPriceRespectingQuantity(result.second, it) }
        if (result.second == 0.0) {
            binding!!.btAddToCart.isVisible = true
            binding!!.groupNotWeightable.isVisible = false
            binding!!.groupWeightable.isVisible = false
        } else {
            binding!!.btAddToCart.isVisible = false

            if (currentProductData != null && currentProductData!!.scaleGroupId == 0) {
                binding!!.groupNotWeightable.isVisible = true
                binding!!.tvCustomScale.isVisible = false
                binding!!.tvItemsInCart.text = result.second.roundToInt().toString()
            } else {
                binding!!.groupWeightable.isVisible = true
                binding!!.tvItemsInCart.text = currentScaleGroup?.scaleValuesList?.firstOrNull { item ->
                    item.value ==
                            result.second
                }?.displayValue ?: " 0.0"
            }
        }
    }

    /**
     * Passes the effect's added flag and product id through unchanged.
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        handleFavoriteProduct(Pair(result.first, result.second))
    }

    /**
     * Always shows the product as not favourite, whatever the flag in result.
     */
    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        handleFavoriteProduct(Pair(false, result.second))
    }

    /**
     * isFavorite is set before the icon, so the next tap on the heart decides from the new state.
     */
    fun handleFavoriteProduct(result: Pair<Boolean, Int>) {
        isFavorite = result.first
        binding!!.toolbarHome.ivFavorite.setImageDrawable(
            if (result.first) ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_favourite_solid
            )
            else ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_favourite_regular
            )
        )
    }

    /**
     * Makes the layout's toolbar the activity's action bar and shows the cancel icon as the up
     * button.
     */
    private fun setupToolbar() {
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding!!.toolbarHome.toolbar) // ActionBar = toolbar
        binding!!.toolbarHome.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        // INVISIBLE hides the search icon but keeps its space, so the other toolbar icons stay
        // where they are.
        binding!!.toolbarHome.ivSearch.visibility = View.INVISIBLE
        // The list icon is hidden only when the app config sets addToCartDisabled to true; false
        // or null leaves it visible.
        binding!!.toolbarHome.ivAddToList.visibility =
            if (productDetailsViewModel.cartRepo.getAppConfigData().addToCartDisabled == true) View.GONE else View.VISIBLE
        binding!!.toolbarHome.ivFavorite.visibility = View.VISIBLE
        binding!!.toolbarHome.ivShare.visibility = View.VISIBLE

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_toolbar)
    }

    private fun setUpProductImagesViewPager(imagesList: ArrayList<ImageListResponseUiModel>) {
        // Zero or one image hides the page dots.
        binding!!.dotsIndicator.visibility = if (imagesList.size <= 1) View.GONE else View.VISIBLE
        // Tapping an image opens imagesFragment with the whole list and the tapped position, so
        // the full-screen view starts on that image.
        val adapter =
            ProductImagesAdapter(clickedImage = { itemPosition: Int ->
                val bundle = Bundle().apply {
                    // The receiving screen must read these same two keys.
                    putParcelableArray(
                        "PRODUCT_DETAILS_IMAGES",
                        imagesList.toTypedArray()
                    )
                    putInt("selected_position", itemPosition)
                }
                navigator.navigateWithAnimation(R.id.imagesFragment, bundle)
            }, imagesList = imagesList)
        binding!!.viewPagerImages.adapter = adapter
        // Uses ViewPager2's default page limit, so pages beside the current one are not built
        // ahead of time.
        binding!!.viewPagerImages.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding!!.dotsIndicator.setViewPager2(binding!!.viewPagerImages)
    }

    private fun setUpRelatedRecyclerView() {
        // Horizontal, not reversed: the carousel scrolls sideways, starting with the first
        // product.
        binding!!.rvRelatedProducts.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding!!.rvRelatedProducts.itemAnimator = null
        binding!!.rvRelatedProducts.itemAnimator?.changeDuration = 0
        binding!!.rvRelatedProducts.adapter = relatedProductsAdapter
    }

    private fun setUpComplementaryRecyclerView() {
        // Horizontal, not reversed, the same as the related carousel.
        binding!!.rvComplementaryProducts.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding!!.rvComplementaryProducts.itemAnimator = null
        binding!!.rvComplementaryProducts.itemAnimator?.changeDuration = 0
        binding!!.rvComplementaryProducts.adapter = complementaryProductsAdapter
    }

    private fun setUpProductAttributesRecyclerView() {
        // Attributes are submitted in handleProductDetailsResult once the product has a non-empty
        // attribute list.
        binding!!.rvProductAttributes.adapter = productAttributesAdapter
    }

    private fun addListenerToViews() {
        // Shares a product link built from args.productId as plain text, through the system
        // chooser.
        binding!!.toolbarHome.ivShare.setOnClickListener {

            val share_intent = Intent().apply {
                val url =
                    "https://shop.example/product_details?product_id=${args.productId}"
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_product))
                putExtra(Intent.EXTRA_TEXT, url)
            }

            requireContext().startActivity(Intent.createChooser(share_intent, "Sharing Product"))
        }
        // ImageView Favorite Click Listener
        binding!!.toolbarHome.ivFavorite.setOnClickListener {
            // If The User Is A Guest Open Login Screen
            if (productDetailsViewModel.productsRepo.isGuest()) {
                if (productDetailsViewModel.productsRepo.isNotifyMe()) {
                    openIntroActivity("open_access_location")
                } else {
                    openIntroActivity("open_login")
                }
            } else {
                // If The Current Product Is In The Favorite List Remove It
                if (isFavorite) {
                    // Remove The Product From The Favorite List
                    currentProductData?.let {
                        // The action carries the current cart quantity and list flag together with
                        // the product id.
                        productDetailsViewModel.onAction(this, ProductDetailsUiAction.RemoveProductFromFavorites(
                            id = it.id,
                            cartProductQuantity = quantityCount,
                            isAddedToList = it.isAddedToList
                        ))
                    }
                } else // Add The Product To The Favorite List
                {
                    currentProductData?.let {
                        // The add action carries the same quantity and list flag as the remove
                        // action.
                        productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToFavorite(
                            id = it.id,
                            cartProductQuantity = quantityCount,
                            isAddedToList = it.isAddedToList
                        ))
                    }
                }
            }
        }



        // AddProductToList Click Listener
        binding!!.toolbarHome.ivAddToList.setOnClickListener {
            if (productDetailsViewModel.productsRepo.isGuest()) {
                if (productDetailsViewModel.productsRepo.isNotifyMe()) {
                    openIntroActivity("open_access_location")
                } else {
                    openIntroActivity("open_login")
                }
            } else {
                // Before the details load, currentProductData is null and the tap does nothing.
                currentProductData?.let { product ->
                    navigator.navigateToDirection(ProductDetailsFragmentDirections.actionProductDetailsFragmentToAddProductToListSheet(product.id), null)
                }
            }
        }

        binding!!.ivPlus.setOnClickListener {
            // For a weighable product callProductApi ignores this value and opens the scale sheet
            // instead.
            callProductApi(quantityCount = quantityCount + 1, clickOnAddToCart = false)
        }

        // The first add sends quantityCount + 1 with clickOnAddToCart true; plus-button taps send
        // false.
        binding!!.btAddToCart.setOnClickListener {
            callProductApi(quantityCount = quantityCount + 1, clickOnAddToCart = true)
        }

        // Without a scale group, a tap at zero does nothing; from 2 it sends 1.
        binding!!.ivMinus.setOnClickListener {
            if (currentScaleGroup != null) {
                callProductApi(quantityCount = quantityCount - 1, clickOnAddToCart = false)
            } else {
                if (quantityCount != 0.0) {
                    callProductApi(quantityCount = quantityCount - 1, clickOnAddToCart = false)
                }
            }
        }

        // NotifyMe Button Click Listener
        binding!!.layoutNotifyMe.btNotifyMe.setOnClickListener {
            // Registers the signed-in user for a stock notice on this product; it runs only when
            // the permission is granted or not needed.
            val onPermissionGranted = {
                productDetailsViewModel.notifyMe(productId = args.productId)
            }
            val permissionMediator = PermissionX.init(this)
            // The notification permission only has to be requested on Android 13 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // If the user denies the notification permission, nothing is sent.
                permissionMediator.permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .request { allGranted, _, _ ->
                        if (allGranted) onPermissionGranted()
                    }
            } else {
                onPermissionGranted()
            }
        }
    }

    /**
     * For a product sold by the piece, quantityCount is sent as given: to editOrderProducts when
     * an orderId exists, otherwise as an AddProductToCart action. The price string is the discount
     * price when it is non-empty, otherwise the origin price: a discount of "" with an origin of
     * "12.5" sends "12.5". Weighable products ignore quantityCount and open the scale sheet.
     */
    fun callProductApi(quantityCount: Double, clickOnAddToCart: Boolean) {

        currentProductData?.let {
            if (it.scaleGroupId == 0) {
                if (args.orderId.isNotEmpty()) {

                    productDetailsViewModel.editOrderProducts(
                        quantityCount, it.id,
                        it.productDiscountsId,
                        it.originPricesId, args.orderId, it.callMe,
                        it.isAddedToList, it.isFavorite
                    )
                } else {
                    productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                        AddToCartRequest(
                            it.id, it.originPricesId,
                            it.productDiscountsId, quantityCount, clickOnAddToCart, it.isFavorite,
                            it.isAddedToList, it.title.toString(),
                            (if (it.productDiscountsPrice?.isNotEmpty() == true) it.productDiscountsPrice else it.originPricesPrice).toString()
                        )
                    ))
                }
            } else {
                // The sheet starts from the fragment's current quantity, and the chosen scale
                // value becomes the quantity sent, with the same order or cart routing as above.
                WeightableProductSheet(
                    cartProductQuantity = this.quantityCount,
                    it.scaleGroupId,
                    itemScaleSelected = { scaleValue ->
                        if (args.orderId.isNotEmpty()) {
                            productDetailsViewModel.editOrderProducts(
                                scaleValue.value,
                                it.id,
                                it.productDiscountsId,
                                it.originPricesId,
                                args.orderId,
                                it.callMe,
                                it.isAddedToList,
                                it.isFavorite
                            )
                        } else {
                            productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                                AddToCartRequest(
                                    it.id, it.originPricesId,
                                    it.productDiscountsId, scaleValue.value, clickOnAddToCart,
                                    it.isFavorite, it.isAddedToList, it.title.toString(),
                                    (if (it.productDiscountsPrice?.isNotEmpty() == true) it.productDiscountsPrice else it.originPricesPrice).toString()
                                )
                            ))
                        }
                    }).show(parentFragmentManager, "ScaleGroupAddressSheet")
            }
        }
    }

    /**
     * Carousel products always send clickOnAddToCart false and type ADD_RELATED_PRODUCT, and use
     * product.name where the main product uses title. A product sold by the piece sends the
     * carousel's quantity directly.
     */
    private fun callRelatedProductApi(
        product: ProductUIModel,
        quantityCount: Double,
        firstTimeAddToCart: Boolean
    ) {
        if (product.scaleGroupId == 0) {
            productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                AddToCartRequest(
                    product.id, product.originPricesId,
                    product.productDiscountsId, quantityCount, false, product.isFavorite,
                    product.isAddedToList, product.name.toString(),
                    (if (product.productDiscountsPrice?.isNotEmpty() == true) product.productDiscountsPrice else product.originPricesPrice).toString(),
                    AddToCartType.ADD_RELATED_PRODUCT
                )
            ))
        } else {

            // A first add of a weighable product skips the sheet and sends the first value of its
            // scale group. The !! throws if no group matches the id or the group has no value
            // list, and first() throws on an empty list.
            if (firstTimeAddToCart) {
                productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                    AddToCartRequest(
                        product.id, product.originPricesId,
                        product.productDiscountsId,
                        productDetailsViewModel.productsRepo.getScalesGroups().firstOrNull { item ->
                            item.id == product.scaleGroupId
                        }?.scaleValuesList?.first()?.value!!, false,
                        product.isFavorite, product.isAddedToList, product.name.toString(),
                        (if (product.productDiscountsPrice?.isNotEmpty() == true) product.productDiscountsPrice else product.originPricesPrice).toString(),
                        AddToCartType.ADD_RELATED_PRODUCT
                    )
                ))

            } else {
                // Later taps open the sheet, starting from the card's own cart quantity.
                WeightableProductSheet(
                    cartProductQuantity = product.cartProductQuantity,
                    product.scaleGroupId,
                    itemScaleSelected = { scaleValue ->
                        productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                            AddToCartRequest(
                                product.id, product.originPricesId,
                                product.productDiscountsId, scaleValue.value, false,
                                product.isFavorite, product.isAddedToList, product.name.toString(),
                                (if (product.productDiscountsPrice?.isNotEmpty() == true) product.productDiscountsPrice else product.originPricesPrice).toString(),
                                AddToCartType.ADD_RELATED_PRODUCT
                            )
                        ))
                    }).show(parentFragmentManager, "ScaleGroupAddressSheet")
            }
        }
    }

    /**
     * Same steps as callRelatedProductApi; only the request type differs,
     * ADD_COMPLEMENTARY_PRODUCT.
     */
    private fun callComplementaryProductApi(
        product: ProductUIModel,
        quantityCount: Double,
        firstTimeAddToCart: Boolean
    ) {
        if (product.scaleGroupId == 0) {
            productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                AddToCartRequest(
                    product.id, product.originPricesId,
                    product.productDiscountsId, quantityCount, false, product.isFavorite,
                    product.isAddedToList, product.name.toString(),
                    (if (product.productDiscountsPrice?.isNotEmpty() == true) product.productDiscountsPrice else product.originPricesPrice).toString(),
                    AddToCartType.ADD_COMPLEMENTARY_PRODUCT
                )
            ))
        } else {

            // First weighable add: it sends the first scale value and follows the same
            // preconditions as in the related version.
            if (firstTimeAddToCart) {
                productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                    AddToCartRequest(
                        product.id, product.originPricesId,
                        product.productDiscountsId,
                        productDetailsViewModel.productsRepo.getScalesGroups().firstOrNull { item ->
                            item.id == product.scaleGroupId
                        }?.scaleValuesList?.first()?.value!!, false,
                        product.isFavorite, product.isAddedToList, product.name.toString(),
                        (if (product.productDiscountsPrice?.isNotEmpty() == true) product.productDiscountsPrice else product.originPricesPrice).toString(),
                        AddToCartType.ADD_COMPLEMENTARY_PRODUCT
                    )
                ))

            } else {
                // Later taps open the sheet, starting from the card's own cart quantity.
                WeightableProductSheet(
                    cartProductQuantity = product.cartProductQuantity,
                    product.scaleGroupId,
                    itemScaleSelected = { scaleValue ->
                        productDetailsViewModel.onAction(this, ProductDetailsUiAction.AddProductToCart(
                            AddToCartRequest(
                                product.id, product.originPricesId,
                                product.productDiscountsId, scaleValue.value, false,
                                product.isFavorite, product.isAddedToList, product.name.toString(),
                                (if (product.productDiscountsPrice?.isNotEmpty() == true) product.productDiscountsPrice else product.originPricesPrice).toString(),
                                AddToCartType.ADD_COMPLEMENTARY_PRODUCT
                            )
                        ))
                    }).show(parentFragmentManager, "ScaleGroupAddressSheet")
            }
        }
    }

    /**
     * Fills the static parts of the screen. A null title or selling title becomes an empty string,
     * so a product without a seller title shows only its own title.
     */
    private fun fillViewWithData(productData: ProductUIModel) {
        binding!!.tvDeliverNow.isVisible = productData.isOnDemand
        binding!!.tvDeliverNow.text = getString(
            R.string.delivered_in_min,
            productData.onDemandTimeframeInMinutes.toString()
        )
        binding!!.tvProductName.text = getString(
            R.string.product_full_name,
            productData.title ?: "",
            productData.sellingResponse?.title ?: ""
        )
        // If The Product Description Is Not Empty Set It To The Desc. View
        if (productData.description != null && productData.description.length > 0) {
            binding!!.tvProductDescription.isVisible = true
            binding!!.tvDescription.isVisible = true
            binding!!.tvDescription.text = productData.description
        }

        // isReplaceable null counts as not replaceable, so the notice and its dividers show unless
        // it is exactly true.
        binding!!.tvProductNotReplaced.isVisible = productData.isReplaceable != true
        binding!!.tvProductNotReplaced.isVisible = productData.isReplaceable != true
        binding!!.viewBottom.isVisible = productData.isReplaceable != true
        binding!!.view.isVisible = productData.isReplaceable != true

        // Uses the cart quantity, so a weighable product already in the cart opens with the price
        // of its chosen weight.
        updateProductPriceRespectingQuantity(productData.cartProductQuantity, productData)

        // Shows the SKU label followed by the first SKU entry's number.
        binding!!.tvSku.text =
            "${getString(R.string.sku)} ${productData.productSkuResponse?.firstOrNull()?.skuNumber}"

        // The out-of-stock state needs both flags to be exactly false; a null in either leaves the
        // add-to-cart layout in place. The notify-me button is never shown to guests.
        if (productData.stockControl == false && productData.productQuantity == false) {
            binding!!.layoutAddToCart.isVisible = false
            if (!productDetailsViewModel.productsRepo.isGuest()) {
                binding!!.layoutNotifyMe.root.isVisible = true
            }
            binding!!.tvOutOfStock.isVisible = true
        } else {
            // In stock, the add-to-cart layout still hides when the product has addToCartDisabled
            // set.
            binding!!.layoutAddToCart.visibility =
                if (productData.addToCartDisabled) View.GONE else View.VISIBLE
            binding!!.tvOutOfStock.isVisible = false
            binding!!.layoutNotifyMe.root.isVisible = false
        }

        // When editing an order, the add button is relabelled with the add resource.
        if (args.orderId.isNotEmpty()) {

            binding!!.btAddToCart.text = getString(R.string.add)
        }
    }

    /**
     * A weighable product in the cart shows the price of its chosen weight; otherwise the unit price
     * is shown, with Latin digits as the product cards show them. cvPrice strikes through the old
     * price of a discounted product.
     */
    fun updateProductPriceRespectingQuantity(quantity: Double, productData: ProductUIModel) {
        // With scaleGroupId 3, a quantity of 1.5 and a price of "10", the factor is 1.5 and
        // "15.00" is shown. A quantity of 0 gives a factor of 1 and shows "10.00", and a product
        // sold by the piece also always uses a factor of 1.
        val factor = if (productData.scaleGroupId != 0 && quantity > 0.0) quantity else 1.0
        // A value that does not parse as a number is shown unchanged, and null becomes an empty
        // string. Locale.ENGLISH keeps the decimal point a dot.
        fun price(value: String?) = value?.toDoubleOrNull()?.let { "%.2f".format(Locale.ENGLISH, it * factor) } ?: value.orEmpty()
        if (productData.productDiscountsPrice?.isNotEmpty() == true) {
            binding!!.tvOffer.isVisible = true
            binding!!.tvOffer.text = productData.getDiscountFormattedString(requireContext())
            binding!!.cvPrice.render(price(productData.productDiscountsPrice), price(productData.originPricesPrice), textStyleProvider = ProductPriceStyle3)
        } else {
            binding!!.tvOffer.isVisible = false
            binding!!.cvPrice.render(price(productData.originPricesPrice), textStyleProvider = ProductPriceStyle3)
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out; it closes the dialog and pops
     * this screen off the back stack.
     */
    private fun showErrorDialog() {
        val dialogBinding = AlertDialogLayoadBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        // Set A Custom Background For The Dialog
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37)
        )

        // Button Ok Click Listener
        dialogBinding.btnOk.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
        }
        // Show The Dialog
        dialog.show()
    }

    /**
     * Unlike the error dialog, this one can be cancelled by tapping outside, and OK only closes it
     * without leaving the screen.
     */
    private fun showNotifiedProductDialog() {
        val dialogBinding =
            NotifiedProductMessageLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()

        // Set A Custom Background For The Dialog
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37)
        )

        // Button Ok Click Listener
        dialogBinding.btnOk.setOnClickListener {
            dialog.dismiss()
        }
        // Show The Dialog
        dialog.show()
    }
}

package com.privadex.daltalor.features.main.orderdetails.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentEditOrderProductsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.cart.CartProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EditOrderProductsFragment :
    BaseFragment<FragmentEditOrderProductsBinding, OrderDetailsViewModel>() {

    override val viewModel: OrderDetailsViewModel by viewModel()
    private val productMainActionsViewModel: ProductMainActionsViewModel by viewModel()

    private val args: EditOrderProductsFragmentArgs by navArgs()

    private var orderTotalPrice: String? = null

    // Adapter attached to recycler view which hold all products of the order
    private val productsAdapter: CartProductsAdapter by lazy {
        // Built on first access in setUpProductsRecyclerView. It takes the language and scale
        // groups the view model holds at that moment.
        CartProductsAdapter(viewModel.currentLanguage, viewModel.scalesGroups)
    }

    override fun inflate(inflater: LayoutInflater): FragmentEditOrderProductsBinding =
        FragmentEditOrderProductsBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpProductsRecyclerView()
        addListenerToViews()
        observeOnLiveData()
        handleLoadMore()
        cartAdapterListeners()
        // Requested last, once the adapter, observers, scroll listener and item listeners are in
        // place.
        viewModel.getOrderProducts(args.orderId, true)
    }

    /**
     * This function is responsible to perform some listeners to
     * views
     */
    private fun addListenerToViews() {

        // Back press asks for confirmation first. On confirm, the cached products are dropped
        // before the edit is cancelled. The cancel result arrives on canCancelOrderObserver, which
        // pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Timber.d("price_original=${args.orderPrice}")
            Timber.d("price_new=${orderTotalPrice}")
            (activity as MainActivity).attentionBackDialog {
                viewModel.removeCachedOrderProducts()
                viewModel.cancelEditOrder(args.orderId)
            }
        }
        val productsIds = arrayListOf<String>()
        binding.toolbarOrderProducts.tvSecondTitle.setOnClickListener {
            // Every listed product is cached with its quantity, favorite and added state under
            // this order before the search screen opens. Their ids are passed along with it.
            productsAdapter.currentList.forEach {
                viewModel.cacheProduct(
                    it.id,
                    it.cartProductQuantity,
                    it.isFavorite,
                    isAdded = it.isAddedToList,
                    orderId = args.orderId
                )

                productsIds.add(it.id.toString())
            }
            (activity as MainActivity).openProductSearchScreen(
                args.orderId,
                args.orderType,
                productsIds.toTypedArray()
            )
        }

        // This click only starts the minimum-amount check. Navigation or the error toast follows
        // from canOrderObserver in handleCanOrderResult.
        binding.btSave.setOnClickListener {
            // Make sure the current total price of the order is higher or equal the minimum order amount
            viewModel.getMinimumAmount(args.orderId)
        }
    }

    /**
     * This function is used to send a product request to add to cart
     */
    private fun callProductApi(it: ProductUIModel, quantity: Double) {
        // Check if the current product has a weighted scaleGroup so invoke the
        // bottom sheet scaleGroup dialog otherwise invoke a normal add to cart request
        if (it.scaleGroupId != 0) {
            // For weighted products, the sheet starts at the current cart quantity and sends the
            // weight chosen there. The quantity given by the adapter is not used.
            WeightableProductSheet(it.cartProductQuantity, it.scaleGroupId) { scaleDTO ->
                viewModel.editOrderProducts(args.orderId, scaleDTO.value, it)
            }.show(parentFragmentManager, "ScaleGroupAddressSheet")
            // Returning here keeps the plain quantity request from also being sent for weighted
            // products.
            return
        }
        viewModel.editOrderProducts(args.orderId, quantity, it)
    }

    override fun reCallApi() {

    }

    /**
     * This function is responsible for initializing Adapter Listeners, which
     * are responsible to perform some actions on products inside the order
     * such as favoriting, changing quantity, removing and opening product details
     */
    private fun cartAdapterListeners() {
        favoriteProduct()
        addItemProductToCart()
        deleteProduct()
        openProductsDetails()
    }

    /**
     * This function is responsible to open a full screen product
     * view when the user clicks on the card
     */
    private fun openProductsDetails() {
        productsAdapter.setItemProductSelected {
            (activity as MainActivity).openProductDetailsScreen(it.id, args.orderId)
        }
    }

    /**
     * This function is responsible to delete a product request from
     * the order list the user was editing
     */
    private fun deleteProduct() {
        // Deleting is sent as an edit with quantity 0.0. The zero result then removes the row in
        // handleAddToCartResult.
        productsAdapter.setDeleteProduct {
            viewModel.editOrderProducts(
                args.orderId,
                0.0,
                it
            )
        }
    }

    /**
     * This function is responsible to perform a request to add a product
     * request to the order list
     */
    private fun addItemProductToCart() {
        productsAdapter.setCartProduct { it, quantity ->
            callProductApi(it, quantity)
        }
    }

    /**
     * This function is responsible for handling favoriting and un-favoriting of the product
     */

    private fun favoriteProduct() {
        productsAdapter.setFavoriteProduct {
            if (it.isFavorite)
                productMainActionsViewModel.removeProductFromFavorites(
                    productId = it.id,
                    quantity = it.cartProductQuantity,
                    isAdded = it.isAddedToList
                )
            else
                productMainActionsViewModel.addProductToFavorite(
                    productId = it.id,
                    quantity = it.cartProductQuantity,
                    isAdded = it.isAddedToList
                )
        }
    }

    /**
     * This is responsible for
     * setup toolbar in layout
     */
    private fun setUpToolbar() {
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding.toolbarOrderProducts.toolbar)
        binding.toolbarOrderProducts.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarOrderProducts.tvTitle.visibility = View.VISIBLE
        binding.toolbarOrderProducts.tvSecondTitle.visibility = View.VISIBLE
        binding.toolbarOrderProducts.ivSearch.visibility = View.INVISIBLE
        binding.toolbarOrderProducts.tvTitle.text = getString(R.string.products)
        binding.toolbarOrderProducts.tvSecondTitle.text = getString(R.string.edit)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    /**
     * This function initialize needed values for products recycler views
     * such as disable item animation on products so it doesn't change the
     * item view position and remove lagging issue from it
     */
    private fun setUpProductsRecyclerView() {
        // With no animator, a changed quantity redraws the row in place instead of animating it.
        binding.rvProducts.itemAnimator = null
        binding.rvProducts.itemAnimator?.changeDuration = 0
        binding.rvProducts.adapter = productsAdapter
    }

    override fun onDestroyView() {
        // The lazy adapter belongs to the fragment and survives view recreation. Detaching it here
        // stops it from holding on to the destroyed RecyclerView.
        binding.rvProducts.adapter = null
        // The view model can outlive this view, so the page counter is put back to 1. The next
        // view then starts from the first page.
        viewModel.pageNumber = 1
        super.onDestroyView()
    }

    /**
     * This function is responsible for triggering
     * on LiveData the current fragment contains
     * Observer and add them to our observed list
     * to get notified by any changes happened on
     * these live data
     */
    private fun observeOnLiveData() {
        viewModel.orderProductsObserver.observe(viewLifecycleOwner, ::handleOrderProductsResult)
        // Favorite actions run through a separate view model, so its loading state is observed as
        // well.
        productMainActionsViewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.totalItemsObserver.observe(viewLifecycleOwner, ::handleOrderTotalItemsResult)
        viewModel.totalPriceObserver.observe(viewLifecycleOwner, ::handleOrderPriceResult)
        viewModel.addToCartUIModelObserver.observe(viewLifecycleOwner, ::handleAddToCartResult)
        viewModel.outOfStockObserver.observe(viewLifecycleOwner, ::handleOutOfStockResult)
        viewModel.limitOrderObserver.observe(viewLifecycleOwner, ::handleLimitOrderResult)
        productMainActionsViewModel.favoriteObserver.observe(
            viewLifecycleOwner,
            ::handleFavoriteResult
        )
        productMainActionsViewModel.notFavoriteObserver.observe(
            viewLifecycleOwner,
            ::handleNotFavoriteResult
        )
        viewModel.canOrderObserver.observe(viewLifecycleOwner, ::handleCanOrderResult)
        viewModel.totalPricePerItemObserver.observe(
            viewLifecycleOwner,
            ::handleTotalPricePerItemResult
        )
        viewModel.canCancelOrderObserver.observe(viewLifecycleOwner, ::handleCanCancelOrderOrNot)
        viewModel.totalItemPriceObserver.observe(viewLifecycleOwner, ::handleTotalItemPriceResult)
        viewModel.emptyProductObserver.observe(viewLifecycleOwner, ::handleEmptyProductsResult)
    }

    /**
     * This function is responsible for
     * getting all products for that order
     */
    private fun handleOrderProductsResult(result: List<ProductUIModel>) {
        productsAdapter.submitList(result)
    }

    private fun handleEmptyProductsResult(result: Boolean) {
        // Any emission clears the list, whatever the Boolean carries.
        productsAdapter.submitList(arrayListOf())
    }

    /**
     * This function is responsible for
     * showing and hiding the loading
     * progress
     */
    private fun handleLoading(result: Boolean) {
        // Loading raised by favorite actions is shown through the order view model's loading
        // state.
        viewModel.setIsLoading(result)
    }

    /**
     * This function is responsible for
     * getting all total items for that order
     */
    private fun handleOrderTotalItemsResult(result: String) {
        binding.tvItemsCount.text = result
    }

    /**
     * This function is responsible for
     * getting total order amount
     */
    private fun handleOrderPriceResult(result: String) {
        binding.tvPrice.text = result
        // Kept so the back-press handler can log the current total next to the original price.
        orderTotalPrice = result
    }

    /**
     * This function is responsible for
     * handling update quantity of product
     * on add to cart api
     */
    private fun handleAddToCartResult(result: Pair<Int, Double>) {
        // A returned quantity of exactly 0.0 removes the product from the list. Any other value
        // updates it, for example 2.5 for a weighted product.
        if (result.second == 0.0)
            viewModel.deleteProduct(result.first)
        else
            viewModel.addProductToCart(result.first, result.second)
    }

    /**
     * This function is responsible for Handling Error Messages
     */
    private fun handleOutOfStockResult(result: String) {
        Toasty.error(requireContext(), getString(R.string.product_out_of_stock), Toast.LENGTH_SHORT, false)
            .show()
    }

    private fun handleLimitOrderResult(result: String) {
        Toasty.error(requireContext(), getString(R.string.order_limitation), Toast.LENGTH_SHORT, false)
            .show()
    }

    /**
     * This function handle update
     * the favorite data of the
     * item
     */
    private fun handleFavoriteResult(result: Pair<Boolean, Int>) {
        // Nothing changes unless the first value is true. The second value is the product id to
        // mark.
        if (!result.first)
            return

        viewModel.makeProductFavorite(true, result.second)
    }

    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        // Only when the first value is true is the product id in the second value unmarked as
        // favorite.
        if (!result.first)
            return

        viewModel.makeProductFavorite(false, result.second)
    }

    private fun handleCanOrderResult(result: Pair<Boolean, Double>) {
        // On success the order id goes to checkout under the key "order_id".
        if (result.first) {
            hideLoading()
            val bundle = Bundle().apply {
                putString("order_id", args.orderId)
            }
            navigateWithAnimation(R.id.nav_cart_checkout_for_editing, bundle)
        }
        else
            Toasty.error(
                requireContext(),
                getString(R.string.minimum_order, result.second.toString()),
                Toast.LENGTH_SHORT,
                false
            ).show()
    }

    /**
     * This function is responsible for
     * handling updating the total item price
     */
    private fun handleTotalPricePerItemResult(result: Pair<Int, String>) {
        viewModel.updateProduct(result.first, result.second)
    }

    /**
     * This function is triggered once the edit of the order was
     * cancelled and navigates back
     */
    private fun handleCanCancelOrderOrNot(result: String) {
        findNavController().popBackStack()
    }

    private fun handleLoadMore() {
        val linearLayoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )

        binding.rvProducts.layoutManager = linearLayoutManager
        binding.rvProducts.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(linearLayoutManager) {

            override fun onScrollChanged(recyclerView: RecyclerView, newState: Int) {

            }

            override fun onScroll() {

            }

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // More pages are requested only when pageNumber is not 1 and at least 100 products
                // are already listed. With 99 rows, or while pageNumber is still 1, scrolling to
                // the end sends nothing.
                if (viewModel.pageNumber == 1 || productsAdapter.currentList.size < 100)
                    return

                viewModel.getOrderProducts(args.orderId)
            }
        })
    }

    /**
     * This result sets the item count and the price together, so both views and orderTotalPrice
     * change at once.
     */
    private fun handleTotalItemPriceResult(it: Pair<Int, String>) {
        binding.tvItemsCount.text = it.first.toString()
        binding.tvPrice.text = it.second
        orderTotalPrice = it.second
    }
}

/*
 * Shows the user's favorite products in a list and lets them toggle a favorite, add a product to
 * lists or to the cart, and open its details. Favorites arrive from favoritesViewModel through
 * LiveData and are drawn by the adapter. Adapter callbacks send actions to
 * productMainActionsViewModel, whose observers feed results back as quantity updates, removals
 * from the list, error toasts and the cart badge count. The add-to-cart callback stores the tapped
 * view and a first-add flag, and handleAddToCartResult reads them later. onViewCreated must set up
 * the views and observers before it requests data.
 */
package com.privadex.daltalor.features.main.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentFavoriteProductsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteProductsFragment :
    BaseFragment<FragmentFavoriteProductsBinding, ProductsViewModel>() {
    private val favoritesViewModel by viewModel<ProductsViewModel>()
    private val productMainActionsViewModel by viewModel<ProductMainActionsViewModel>()
    /**
     * Item view from the most recent add-to-cart tap. It stays set after the tap and is cast to
     * ImageView when the fly-to-cart animation runs.
     */
    private var copyProductImage: View? = null
    /**
     * Taken from the adapter's add-to-cart callback. Only when it is true does the next
     * add-to-cart result start the fly animation.
     */
    private var firstTimeAddToCart = false

    /**
     * Built on first access, so the scales groups are read once and the adapter outlives each
     * view. onDestroyView detaches it for that reason.
     */
    private val productsAdapter by lazy {
        ProductsAdapter(
            scalesGroups = favoritesViewModel.getScalesGroups(),
            onFavoriteIconClick = {product ->
                if(product.isFavorite)
                    productMainActionsViewModel.removeProductFromFavorites(product.id,product.cartProductQuantity,product.isAddedToList)
                else
                    productMainActionsViewModel.addProductToFavorite(product.id,product.cartProductQuantity,product.isAddedToList)
                                  },
            onAddToListClick = { product ->
                AddProductToListSheet(product.id,
                    {
                        // If any entry returned by the sheet has isAdd set, the product is marked
                        // as in a list. Otherwise it is marked as in none. Either way it is cached
                        // with its current quantity and favorite flag.
                        if (it.firstOrNull{it.isAdd} != null){
                            favoritesViewModel.addProductToList(true,product.id)
                            favoritesViewModel.cacheProduct(product.id,product.cartProductQuantity,product.isFavorite,true)
                        }else{
                            favoritesViewModel.addProductToList(false,product.id)
                            favoritesViewModel.cacheProduct(product.id,product.cartProductQuantity,product.isFavorite,false)

                        }

                    },{
                                                                              })
                    .show(parentFragmentManager, "AddProductToListSheet")
            },
            onAddToCart = { product, quantity, itemView, first ->
                copyProductImage = itemView
                this.firstTimeAddToCart = first
                callProductApi(product, quantity)
            },
            onProductClick = { product ->
                (activity as? MainActivity)?.openProductDetailsScreen(product.id)
            },
        )
    }

    /**
     * An empty result shows the empty layout and hides the "see all" action. A non-empty result
     * hides the empty layout and shows the list.
     */
    private fun handleFavoriteProductsResult(result: List<ProductUIModel>) {
        if (result.isNotEmpty()) {
            binding.emptyFavorites.layoutEmpty.visibility = View.GONE
            binding.rvProducts.visibility = View.VISIBLE

            // Create a new list with new references so DiffUtil detects changes
            val newList = result.map { product ->
                product.copy(isLoading = false)
            }
            productsAdapter.submitList(newList)
            binding.toolbarProfile.tvSecondTitle.visibility = View.VISIBLE
        } else {
            // Handle empty state
            binding.emptyFavorites.layoutEmpty.visibility = View.VISIBLE
            binding.rvProducts.visibility = View.GONE
            binding.toolbarProfile.tvSecondTitle.visibility = View.GONE
        }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentFavoriteProductsBinding.inflate(inflater)

    /**
     * The base class's view model is the same instance as favoritesViewModel, so base-class and
     * fragment logic share state.
     */
    override val viewModel: ProductsViewModel get() = favoritesViewModel

    /**
     * Called by the base class to reload the favorites.
     */
    override fun reCallApi() {
        favoritesViewModel.getFavoriteProducts()
    }

    /**
     * Products with a non-zero scaleGroupId get their quantity from the weight sheet, and the
     * quantity argument is ignored. Others are added with the tapped quantity. The price string is
     * the discount price if non-empty, otherwise the origin price. For example, a discount of ""
     * with an origin of 12.5 gives "12.5".
     */
    private fun callProductApi(
        product: ProductUIModel,
        quantity: Double,
    ) {
        //product with scale group
        if (product.scaleGroupId != 0) {
            val weightableProductSheet =
                WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) {
                    val parameter = AddToCartParameter(
                        product.id,
                        product.originPricesId, product.productDiscountsId,
                        it.value, false, product.isFavorite,
                        product.isAddedToList, product.name.toString(),
                        (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
                        else product.productDiscountsPrice).toString(),
                    )
                    productMainActionsViewModel.addProductToCart(parameter)
                }
            weightableProductSheet.show(parentFragmentManager, "ScaleGroupAddressSheet")
            // Returning here stops the product from also being added right away with the tapped
            // quantity.
            return
        }

        // product without scale group
        val parameter = AddToCartParameter(
            product.id,
            product.originPricesId, product.productDiscountsId, quantity, false,
            product.isFavorite, product.isAddedToList, product.name.toString(),
            (if (product.productDiscountsPrice.isNullOrEmpty()) product.originPricesPrice
            else product.productDiscountsPrice).toString(),
        )
        productMainActionsViewModel.addProductToCart(parameter)
    }

    /**
     * The action view model's loading state is passed to favoritesViewModel rather than shown
     * here.
     */
    private fun handleLoading(loading: Boolean) {
        favoritesViewModel.setIsLoading(loading)
    }

    /**
     * Every observer is bound to viewLifecycleOwner. They stop when the view is destroyed and are
     * registered again on each onViewCreated.
     */
    private fun observeOnLiveData() {
                favoritesViewModel.favoriteProductsListObserver.observe(
                    viewLifecycleOwner,
                    ::handleFavoriteProductsResult
                )

        productMainActionsViewModel.loading.observe(viewLifecycleOwner, ::handleLoading)
        productMainActionsViewModel.addToCartUIModelObserver.observe(
            viewLifecycleOwner,
            ::handleAddToCartResult,
        )
        productMainActionsViewModel.outOfStockObserver.observe(
            viewLifecycleOwner,
            ::handleOutOfStockResult,
        )
        productMainActionsViewModel.limitOrderObserver.observe(
            viewLifecycleOwner,
            ::handleLimitOrderResult,
        )
        productMainActionsViewModel.notFavoriteObserver.observe(
            viewLifecycleOwner,
            ::handleNotFavoriteResult,
        )
        productMainActionsViewModel.totalCartItemsObserver.observe(
            viewLifecycleOwner,
            ::handleTotalCartItemsResult,
        )

        productMainActionsViewModel.errorMessagesObserver.observe(
            viewLifecycleOwner,
            ::handleErrorMessageResult,
        )
    }

    /**
     * The pair holds a format string resource and the value put into it with String.format.
     */
    private fun handleErrorMessageResult(errorPair: Pair<Int, String>) {
        val (messageResId, result) = errorPair
        Toasty.error(
            requireContext(),
            String.format(
                getString(messageResId),
                result,
            ),
            Toast.LENGTH_LONG,
            false,
        ).show()
    }

    /**
     * Hard cast: this fails outside MainActivity, unlike the safe casts in setupToolbar.
     */
    private fun handleTotalCartItemsResult(totalCartItems: Int) {
        (activity as MainActivity).showCartItemsCount(totalCartItems)
    }

    /**
     * The product leaves the favorites list only when the flag is true. A false result leaves the
     * screen unchanged.
     */
    private fun handleNotFavoriteResult(result: Pair<Boolean, Int>) {
        val (isUpdateCache, productId) = result
        if (isUpdateCache) {
            favoritesViewModel.removeProductFromFavoriteScreen(productId)
        }
    }

    /**
     * The payload string is not used. A fixed message is shown.
     */
    private fun handleLimitOrderResult(limitOrder: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.can_not_add_this_quintity_of_products_to_your_cart),
            Toast.LENGTH_SHORT,
            false,
        ).show()
    }

    /**
     * The payload string is not used. A fixed out-of-stock message is shown.
     */
    private fun handleOutOfStockResult(outOfStock: String) {
        Toasty.error(
            requireContext(),
            getString(R.string.out_of_stock),
            Toast.LENGTH_SHORT,
            false,
        ).show()
    }
    /**
     * The previous action bar reference is cleared before this fragment's toolbar becomes the
     * support action bar.
     */
    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarProfile.toolbar)
        binding.toolbarProfile.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent),
        )
        binding.toolbarProfile.tvTitle.visibility = View.VISIBLE
        binding.toolbarProfile.ivSearch.visibility = View.INVISIBLE
        binding.toolbarProfile.tvTitle.text = getString(R.string.lbl_fav)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator()
    }

    private fun setUpProductsRecyclerView() {
        binding.rvProducts.itemAnimator = null
        binding.rvProducts.itemAnimator?.changeDuration = 0
        binding.rvProducts.adapter = productsAdapter
    }

    /**
     * The shown quantity is always updated. The animation needs both the first-add flag and a
     * stored view, which must be an ImageView.
     */
    private fun handleAddToCartResult(result: Pair<Int, Double>) {
        val (productId, productQuantity) = result
        // Update product quantity

        favoritesViewModel.updateProduct(productId, productQuantity)

        if (firstTimeAddToCart) {
            copyProductImage?.let {
                val image = (activity as MainActivity)
                image.flyProductToCart(it as ImageView)
            }
        }
    }

    /**
     * Both the "see all" title and the empty-state button open the same category screen.
     */
    private fun addListenerToViews() {

        binding.toolbarProfile.tvSecondTitle.setOnClickListener {
           (activity as MainActivity).openCategoryProductsFragment("-6")
        }
        binding.emptyFavorites.btNavigate.setOnClickListener {
            (activity as MainActivity).openCategoryProductsFragment("-6")
        }
    }

    private fun fillViewWithData() {
        binding.emptyFavorites.image.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_info
            )
        )
        binding.emptyFavorites.tvTitle.text = getString(R.string.lbl_no_fav_title)
        binding.emptyFavorites.tvMsg.text = getString(R.string.lbl_no_fav_desc)
        binding.emptyFavorites.btNavigate.text = getString(R.string.lbl_go_to_add)

        binding.toolbarProfile.tvSecondTitle.text = getString(R.string.lbl_see_all)
        // This runs after setupToolbar, so this color replaces the transparent background set
        // there.
        binding.toolbarProfile.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.color_background_screen)
        )
    }


    /**
     * Setup order matters. Observers come after the recycler view is ready, and data is requested
     * last so results land in an attached adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        fillViewWithData()
        addListenerToViews()
        setUpProductsRecyclerView()
        observeOnLiveData()
        // A full load runs when the list has not loaded yet. Otherwise getFavoriteProducts is
        // called with false.
        if (!favoritesViewModel.isFavoriteProductsListLoaded()) {
            favoritesViewModel.getFavoriteProducts()
        } else {
            favoritesViewModel.getFavoriteProducts(false)
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment. Detaching it here keeps it from holding on to
        // the destroyed RecyclerView.
        binding.rvProducts.adapter = null
        super.onDestroyView()

    }
}

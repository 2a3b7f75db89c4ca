/*
 * Shows the products saved in one shopping list, which arrives through the navigation arguments,
 * and lets the user add them to the cart, toggle favorites, and rename or delete the list.
 * onViewCreated sets up the toolbar, the empty state, the listeners, the adapter and the
 * observers, and only then asks ProductsViewModel to load the list. Actions taken on product rows
 * go to ProductMainActionsViewModel. Its results are fed back into ProductsViewModel, which
 * republishes the list to the adapter. A few fields carry state between a user action and the
 * callback that later handles its result.
 */
package com.privadex.daltalor.features.main.lists.views

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogConfirmationWithListBinding
import com.privadex.daltalor.databinding.FragmentProductsInListBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.WeightableProductSheet
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.categoryproducts.adapters.ProductsAdapter
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddEditListSheet
import com.privadex.daltalor.features.main.lists.sheets.AddProductToListSheet
import com.privadex.daltalor.features.main.lists.sheets.ListActionsSheet
import com.privadex.daltalor.features.main.productactions.AddToCartParameter
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base class receives productsViewModel through getViewModel, so the base class and this
 * fragment work on the same instance.
 */
class ProductsInListFragment : BaseFragment<FragmentProductsInListBinding, ProductsViewModel>() {

    /**
     * Koin scopes this view model to the fragment, so it is recreated together with the fragment.
     */
    private val productsViewModel by viewModel<ProductsViewModel>()
    private val productMainActionsViewModel by viewModel<ProductMainActionsViewModel>()

    /**
     * This view model is scoped to the activity, so the out-of-stock list and the cart count
     * written here are shared with other screens.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * The listModel argument supplies the id used for every load, update and delete call, and the
     * initial title.
     */
    private val args: ProductsInListFragmentArgs by navArgs()

    /**
     * The adapter's add-to-cart callback stores this row image view, and addToCartCallback reads
     * it when the cart result arrives.
     */
    private var copyProductImage: View? = null
    /**
     * This records whether the pending add-to-cart is the product's first add, which decides
     * whether the fly-to-cart animation plays.
     */
    private var firstTimeAddToCart: Boolean = false
    /**
     * This holds the latest name saved from this screen, because args.listModel.title keeps the
     * name the screen was opened with.
     */
    private var updatedListTitle: String? = null

    /**
     * The adapter is created lazily, on its first use in setUpRecyclerView or in the toolbar
     * click, and it reads productsViewModel.scalesGroups at that moment.
     */
    private val productsAdapter by lazy {
        // When the list sheet reports a removal from a list, the screen reloads only if that list
        // is the one shown here.
        ProductsAdapter(
            scalesGroups = productsViewModel.scalesGroups,
            addToFavorite = { product ->

                if (product.isFavorite) {
                    // The product's cart quantity and list flag are sent along with the id. The
                    // outcome returns through favoriteObserver or notFavoriteObserver, not through
                    // this lambda.
                    productMainActionsViewModel.removeProductFromFavorites(
                        product.id,
                        product.cartProductQuantity,
                        product.isAddedToList
                    )
                } else productMainActionsViewModel.addProductToFavorite(
                    product.id,
                    product.cartProductQuantity,
                    product.isAddedToList
                )
            },
            productClickListener = { product ->
                (activity as? MainActivity)?.openProductDetailsScreen(product.id)
            },
            callAddToCartApi = { product, quantity, copyProductImages, isFirstTime ->
                copyProductImage = copyProductImages
                firstTimeAddToCart = isFirstTime
                callProductApi(product, quantity)
            },
            addToList = { product ->
                AddProductToListSheet(listItemId = product.id, addItemToListCallBack = { listsList ->
                    val productAdded = listsList.any {
                        // productAdded is true when the product still belongs to at least one list
                        // after the sheet's change, and that flag is cached together with the
                        // unchanged cart and favorite values.
                        it.isAdd
                    }
                    productsViewModel.cacheProduct(
                        productId = product.id,
                        productCartQuantity = product.cartProductQuantity,
                        productIsFavorite = product.isFavorite,
                        productIsAdd = productAdded
                    )
                }, deleteItemFromListId = { listId ->
                    if (listId == args.listModel.id)
                        productsViewModel.getProductsInList(args.listModel.id)
                }).show(parentFragmentManager, "AddProductToListSheet")
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        fillViewWithData()
        addListenerToViews()
        setUpRecyclerView()
        observeOnLiveData()
        // The load request is sent after every observer is registered, so the first result has a
        // consumer.
        productsViewModel.getProductsInList(args.listModel.id)
    }


    private fun addListenerToViews() {
        // This button opens the category products screen with the id as written. The
        // "ADD_PRODUCT_TO_LIST" action uses the same id.
        binding.emptyProducts.btNavigate.setOnClickListener {
            (activity as? MainActivity)?.apply {
                openCategoryProductsFragment(id = "-6")
            }
        }

        binding.toolbarProducts.ivSearch.setOnClickListener {
            // The action sheet offers adding all products to the cart only when the adapter
            // currently holds rows.
            val showAddProductsToCart = productsAdapter.currentList.isNotEmpty()
            ListActionsSheet(showAddProductsToCart) { handleSelectedActionCallBack(it) }.show(
                parentFragmentManager,
                "ListActionsSheet"
            )
        }
    }


    /**
     * This reads no field, and the cart result arrives later through addToCartCallback.
     */
    private fun callProductApi(product: ProductUIModel, quantity: Double) {
        // A scaleGroupId of 0 means the requested quantity is sent as is, so quantity 2.0 is added
        // as 2.0. Any other value opens WeightableProductSheet with the current cart quantity, and
        // the chosen scaleGroupResponse.value replaces the quantity passed in.
        if (product.scaleGroupId == 0) {
            // A discount price that is not null and not empty wins over the original price. For
            // example, discount "8.5" and original "10" give "8.5", while discount "" gives "10".
            val productPrice =
                if (product.productDiscountsPrice.isNullOrEmpty().not()) product.productDiscountsPrice
                else product.originPricesPrice

            productMainActionsViewModel.addProductToCart(
                AddToCartParameter(
                    product.id,
                    product.originPricesId,
                    product.productDiscountsId,
                    quantity,
                    false,
                    product.isFavorite,
                    product.isAddedToList,
                    product.name.toString(),
                    productPrice.toString(),
                )
            )
        } else {
            // The sheet's callback runs only after the user picks a value, so nothing is added to
            // the cart if it is dismissed.
            WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) { scaleGroupResponse ->
                val productPrice =
                    if (product.productDiscountsPrice.isNullOrEmpty().not()) product.productDiscountsPrice
                    else product.originPricesPrice

                productMainActionsViewModel.addProductToCart(AddToCartParameter(
                    product.id,
                    product.originPricesId,
                    product.productDiscountsId,
                    scaleGroupResponse.value,
                    false,
                    product.isFavorite,
                    product.isAddedToList,
                    product.name.toString(),
                    productPrice.toString(),
                ))
            }.show(parentFragmentManager, "ScaleGroupAddressSheet")
        }
    }

    /**
     * The empty-state texts and image are set once and are not touched again by the data
     * callbacks.
     */
    private fun fillViewWithData() {
        binding.emptyProducts.let {
            it.image.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_empty_list_icon
                )
            )
            it.tvTitle.text = getString(R.string.no_lists)
            it.tvMsg.text = getString(R.string.you_can_create_a_list)
            it.btNavigate.text = getString(R.string.shop_now)
        }
    }

    /**
     * The adapter is attached here, which is also where the lazy adapter is first built.
     */
    private fun setUpRecyclerView() {
        binding.rvProducts.itemAnimator = null
        binding.rvProducts.itemAnimator?.changeDuration = 0
        binding.rvProducts.adapter = productsAdapter
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so a recreated view registers fresh observers
     * and does not stack them on top of old ones.
     */
    private fun observeOnLiveData() {
        productsViewModel.apply {
            productsInListObserver.observe(viewLifecycleOwner, ::productsInListCallback)
        }

        productMainActionsViewModel.apply {
            addToCartUIModelObserver.observe(viewLifecycleOwner, ::addToCartCallback)
            outOfStockObserver.observe(viewLifecycleOwner, ::outOfStockCallback)
            limitOrderObserver.observe(viewLifecycleOwner, ::limitOrderCallback)
            favoriteObserver.observe(viewLifecycleOwner, ::favoriteCallback)
            notFavoriteObserver.observe(viewLifecycleOwner, ::notFavoriteCallback)
            totalCartItemsObserver.observe(viewLifecycleOwner, ::totalCartItemsCallback)
            loading.observe(viewLifecycleOwner, ::loadingCallback)
        }

        productsViewModel.apply {
            emptyProductObserver.observe(viewLifecycleOwner, ::emptyProductsCallback)
            removeListObserver.observe(viewLifecycleOwner, ::removeListCallback)
            updateListObserver.observe(viewLifecycleOwner, ::updateListCallback)
            addNewListErrorObserver.observe(viewLifecycleOwner, ::addNewListErrorCallback)
            listOutOfStockProductsObserver.observe(
                viewLifecycleOwner,
                ::listOutOfStockCallback,
            )
        }

        productMainActionsViewModel.errorMessagesObserver.observe(
            viewLifecycleOwner, ::productMainActionsErrorCallback
        )

        productsViewModel.errorMessagesObserver.observe(
            viewLifecycleOwner, ::productsErrorCallback
        )
    }

    /**
     * The keys come from ListActionsSheet, and any key not listed here is ignored.
     */
    private fun handleSelectedActionCallBack(it: String) {
        when (it) {
            "ADD_LIST_PRODUCTS_TO_CART" -> productsViewModel.addListProductsToCart(
                args.listModel.id
            )

            "EDIT_LIST_NAME" -> {
                // Using updatedListTitle first makes the edit sheet show a name already changed on
                // this screen. The stored title is asserted non-null with !!.
                AddEditListSheet(
                    updatedListTitle ?: args.listModel.title!!
                ) { editedListItemModel ->
                    productsViewModel.updateListApi(
                        editedListItemModel.title!!, args.listModel.id
                    )
                }.show(parentFragmentManager, "AddEditProductListSheet")
            }

            "DELETE_LIST" -> showRemoveListDialog()
            "ADD_PRODUCT_TO_LIST" -> (activity as MainActivity).apply {
                openCategoryProductsFragment(id = "-6")
            }
        }
    }

    private fun productsInListCallback(products: List<ProductUIModel>) {
        // Each product is submitted as a copy with isLoading set to false, so a freshly loaded
        // list has no row in the loading state.
        productsAdapter.submitList(products.map { product -> product.copy(isLoading = false) })
    }

    private fun loadingCallback(isLoading: Boolean) {
        // Loading from cart and favorite calls is passed on to ProductsViewModel, not shown
        // directly.
        productsViewModel.setIsLoading(isLoading)
    }

    /**
     * first is the product id and second the new cart quantity. The animation needs both
     * firstTimeAddToCart and a captured view, and that view is cast to ImageView.
     */
    private fun addToCartCallback(product: Pair<Int, Double>) {
        productsViewModel.updateProductInList(product.first, product.second)
        if (firstTimeAddToCart)
            copyProductImage?.let { (activity as MainActivity).flyProductToCart(it as ImageView) }
    }

    /**
     * The toast shows a fixed string resource, whatever the message says.
     */
    private fun outOfStockCallback(message: String) {
        Toasty.error(
            requireContext(), getString(R.string.OUT_OF_STOCK_ERROR_MESSAGE), Toast.LENGTH_SHORT, false
        ).show()
    }

    private fun limitOrderCallback(message: String) {
        // This also shows a fixed string resource and ignores the message.
        Toasty.error(requireContext(), getString(R.string.LIMIT_ORDER), Toast.LENGTH_SHORT, false).show()
    }

    /**
     * The list copy is marked a favorite only when first reports success. second is the product
     * id.
     */
    private fun favoriteCallback(product: Pair<Boolean, Int>) {
        if (product.first) productsViewModel.makeProductInListsFavorite(true, product.second)
    }

    /**
     * This is the same check as favoriteCallback, but it clears the favorite flag.
     */
    private fun notFavoriteCallback(product: Pair<Boolean, Int>) {
        if (product.first) productsViewModel.makeProductInListsFavorite(false, product.second)
    }

    private fun totalCartItemsCallback(totalCartItems: Int) {
        (activity as MainActivity).showCartItemsCount(totalCartItems)
    }

    /**
     * The adapter is emptied so old rows are not shown if the recycler view becomes visible again.
     */
    private fun emptyProductsCallback(isEmptyProducts: Boolean) {
        if (isEmptyProducts) {
            productsAdapter.submitList(emptyList())

            binding.emptyProducts.layoutEmpty.visibility = View.VISIBLE
            binding.rvProducts.visibility = View.GONE
        } else {
            binding.emptyProducts.layoutEmpty.visibility = View.GONE
            binding.rvProducts.visibility = View.VISIBLE
        }
    }

    /**
     * A false value is ignored. On true the loading state is hidden and the screen closes, because
     * the list no longer exists.
     */
    private fun removeListCallback(isRemove: Boolean) {
        if (isRemove) {
            hideLoading()
            findNavController().popBackStack()
        }
    }

    /**
     * The toolbar and updatedListTitle change together, so the next rename starts from this name.
     */
    private fun updateListCallback(listItemModel: ListsUIModel) {
        binding.toolbarProducts.tvTitle.text = listItemModel.title
        updatedListTitle = listItemModel.title
    }

    private fun addNewListErrorCallback(message: Int) {
        Toasty.error(requireContext(), message).show()
    }

    /**
     * This runs after all list products are added to the cart. The list is reloaded and the cart
     * count refreshed before deciding where to go.
     */
    private fun listOutOfStockCallback(outOfStockProduct: List<ProductUIModel>) {
        productsViewModel.getProductsInList(args.listModel.id)
        mainViewModel.getTotalItemsCount()

        // When some products were out of stock, they are stored in MainViewModel and removed from
        // its cache, and a dialog opens whose action leads to the cart. Otherwise the cart opens
        // at once.
        if (outOfStockProduct.isNotEmpty()) {
            mainViewModel.setOutStockItemsList(outOfStockProduct.toMutableList())
            mainViewModel.removeOutOfStockFromCash()
            (activity as? MainActivity)?.showOutOfStockProductsDialog {
                (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(
                    R.id.cartFragment
                )
            }
        } else {
            (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(R.id.cartFragment)
        }
    }

    /**
     * message.first is a string resource with a format slot and message.second fills it. For
     * example, "%s is unavailable" with "Milk" gives "Milk is unavailable".
     */
    private fun productMainActionsErrorCallback(message: Pair<Int, String>) {
        Toasty.error(
            requireContext(), String.format(getString(message.first), message.second), Toast.LENGTH_LONG, false
        ).show()
    }

    private fun productsErrorCallback(message: Pair<Int, String>) {
        Toasty.error(
            requireContext(), String.format(getString(message.first), message.second), Toast.LENGTH_LONG, false
        ).show()
    }

    private fun setupToolbar() {
        // The previous action bar reference is cleared before this fragment's toolbar is set as
        // the support action bar.
        clearActionBarReference()
        with(binding.toolbarProducts) {
            (activity as? MainActivity)?.setSupportActionBar(toolbar)
            appbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), android.R.color.transparent
                )
            )
            tvTitle.visibility = View.VISIBLE
            ivSearch.visibility = View.VISIBLE
            ivSearch.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_more_vert_gray
                )
            )
            // This title comes from the arguments. Later renames update it through
            // updateListCallback.
            tvTitle.text = args.listModel.title
            (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
        }
    }

    /**
     * The layout is inflated with no parent and is not attached, as the base class expects a
     * detached root.
     */
    override fun inflate(inflater: LayoutInflater): FragmentProductsInListBinding {
        return FragmentProductsInListBinding.inflate(inflater, null, false)
    }

    /**
     * The custom confirmation layout is shown in an AlertDialog. OK closes the dialog before
     * calling deleteList, and the result arrives through removeListObserver.
     */
    private fun showRemoveListDialog() {
        val dialogBinding = DialogConfirmationWithListBinding.inflate(LayoutInflater.from(requireContext()))
        val alertDialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).setCancelable(
            true
        ).create()
        // The dialog window background is replaced by a transparent drawable inset on every side,
        // so only the custom layout is drawn.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37)
        alertDialogBuilder.window?.setBackgroundDrawable(inset)

        dialogBinding.btnCancel.setOnClickListener {
            alertDialogBuilder.dismiss()
        }

        dialogBinding.btnOk.setOnClickListener {
            alertDialogBuilder.dismiss()
            productsViewModel.deleteList(args.listModel.id)
        }

        alertDialogBuilder.show()
    }

    override fun getViewModel(): ProductsViewModel {
        return productsViewModel
    }

    /**
     * A retry repeats the same list load that onViewCreated sends.
     */
    override fun reCallApi() {
        productsViewModel.getProductsInList(args.listModel.id)
    }
}

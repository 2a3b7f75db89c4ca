/*
 * Shows the products of the shopping list passed in the navigation arguments and lets the user
 * favorite them, add them to the cart or to other lists, and act on the whole list through a
 * toolbar actions sheet. Taps in the adapter and in the actions sheet become ListProductsViewModel
 * actions or calls. The fragment reacts by subscribing to single ListProductsUiState fields and by
 * collecting one-off ListProductsUiEffect side effects. Rename, add-to-list and select-list sheets
 * report back through string-keyed fragment result listeners, which trigger further view model
 * calls. The cart callback stores copyProductImage and firstTimeAddToCart, and the
 * ProductAddedToCart effect reads them later, so the fly-to-cart animation relies on that order.
 */
package com.privadex.daltalor.features.listProducts

import android.app.AlertDialog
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
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DeleteCategoryOnStoreDialogBinding
import com.privadex.daltalor.databinding.FragmentProductsInListBinding
import com.privadex.daltalor.features.common.products.WeightableProductSheet
import com.privadex.daltalor.features.lists.models.ListsUIModel
import com.privadex.daltalor.features.lists.sheets.ListActionsSheet
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.adapters.ProductsAdapter
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.replaceFirst
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListProductsFragment : BaseFragment<FragmentProductsInListBinding, ListProductsViewModel>() {

    override val viewModel: ListProductsViewModel by viewModel()
    override fun inflate(layoutInflater: LayoutInflater) = FragmentProductsInListBinding.inflate(layoutInflater)
    private val args: ListProductsFragmentArgs by navArgs()
    /**
     * Image view of the product whose cart button was tapped last; it is kept until the
     * ProductAddedToCart effect arrives so it can be animated toward the cart.
     */
    private var copyProductImage: View? = null
    /**
     * Set from the adapter's isFirstClick on every cart tap; the effect handler runs the fly
     * animation only while it is true.
     */
    private var firstTimeAddToCart = false
    /**
     * Latest title from the updatedList state, null until a rename arrives; the edit action
     * prefers it over the argument title so the sheet shows the current name.
     */
    private var updatedListTitle: String? = null

    /**
     * Built lazily on first access, then reused for the fragment instance; each callback turns an
     * item interaction into a view model action or a navigation.
     */
    private val productsAdapter by lazy {
        ProductsAdapter(
            false,
            scaleGroupsList = viewModel.productsRepo.getScalesGroups(),
            favoriteProduct = { product ->
                if (product.isFavorite == true) {
                    // A true isFavorite removes the favorite, while false or null adds it; the
                    // cart quantity and list flag travel with the id in both cases.
                    viewModel.onAction(
                        this,
                        ListProductsUiAction.RemoveProductFromFavorites(
                            id = product.id,
                            cartProductQuantity = product.cartProductQuantity,
                            isAddedToList = product.isAddedToList
                        )
                    )
                } else {
                    viewModel.onAction(
                        this,
                        ListProductsUiAction.AddProductToFavorite(
                            id = product.id,
                            cartProductQuantity = product.cartProductQuantity,
                            isAddedToList = product.isAddedToList
                        )
                    )
                }
            },
            addProductToList = { product ->
                navigator.navigateToDirection(
                    ListProductsFragmentDirections.actionListProductsFragmentToAddProductToListSheet(
                        product.id
                    ),
                    null
                )
            },
            cartProduct = { product, quantity, imageView, isFirstClick ->
                copyProductImage = imageView
                firstTimeAddToCart = isFirstClick

                if (product.scaleGroupId == 0) {
                    // A scaleGroupId of 0 sends the adapter's quantity directly; the discount
                    // price falls back to the origin price when it is null or empty, so a discount
                    // of "" with an origin of "12.5" sends "12.5".
                    viewModel.onAction(
                        this,
                        ListProductsUiAction.AddProductToCart(
                            AddToCartRequest(
                                productId = product.id,
                                priceId = product.originPricesId,
                                discountId = product.productDiscountsId,
                                quantity = quantity,
                                clickOnAddToCart = false,
                                isFavorite = product.isFavorite,
                                isList = product.isAddedToList,
                                productName = product.name.toString(),
                                productDiscountsPrice = (product.productDiscountsPrice?.ifEmpty { product.originPricesPrice }
                                    ?: product.originPricesPrice).toString()
                            )
                        )
                    )
                } else {
                    // Any other scale group opens a weight sheet seeded with the current cart
                    // quantity; the cart request is sent only from its callback, with
                    // weightResult.value as the quantity.
                    WeightableProductSheet(product.cartProductQuantity, product.scaleGroupId) { weightResult ->
                        viewModel.onAction(
                            this,
                            ListProductsUiAction.AddProductToCart(
                                AddToCartRequest(
                                    productId = product.id,
                                    priceId = product.originPricesId,
                                    discountId = product.productDiscountsId,
                                    quantity = weightResult.value,
                                    clickOnAddToCart = false,
                                    isFavorite = product.isFavorite,
                                    isList = product.isAddedToList,
                                    productName = product.name.toString(),
                                    productDiscountsPrice = (product.productDiscountsPrice?.ifEmpty { product.originPricesPrice }
                                        ?: product.originPricesPrice).toString()
                                )
                            )
                        )
                    }.show(parentFragmentManager, "ScaleGroupAddressSheet")
                }
            },
            itemProductSelected = { product ->
                (activity as? MainActivity)?.openProductDetailsScreen(productId = product.id, orderId = "")
            }
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the activity takes this fragment's toolbar as its support action bar.
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(
            binding?.toolbarProducts?.toolbar
        )
        binding?.apply {
            toolbarProducts.appbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            toolbarProducts.tvTitle.isVisible = true
            toolbarProducts.ivSearch.isVisible = true
            // The search icon slot is reused as an overflow button: it gets a vertical more icon,
            // and its click handler below opens the list actions sheet.
            toolbarProducts.ivSearch.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_more_vertical_20
                )
            )
            // Initial title from the arguments; the updatedList subscription replaces it after a
            // rename.
            toolbarProducts.tvTitle.text = args.listModel.title
        }
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)

        binding?.emptyProducts?.apply {
            image.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_empty_stores_334
                )
            )
            tvTitle.text = getString(R.string.empty_products_title)
            tvMsg.text = getString(R.string.empty_products_msg)
            btNavigate.text = getString(R.string.go_to_products)
            // The empty-state button opens the category products screen with the same ids as the
            // "ADD_PRODUCT_TO_LIST" action.
            btNavigate.setOnClickListener {
                (activity as? MainActivity)?.openCategoryProductsFragment(cateId = "-6", subCateId = null)
            }
        }

        binding?.toolbarProducts?.ivSearch?.setOnClickListener {
            // Read from the adapter at click time, so the sheet reflects whatever list was last
            // submitted, including the empty one set by the emptyProduct state.
            val isListNotEmpty = productsAdapter.currentList.isNotEmpty()

            ListActionsSheet(
                isProductsExist = isListNotEmpty,
                actionSelected = { action ->
                    when (action) {
                        "EDIT_LIST_NAME" -> {

                            // After a rename, updatedListTitle holds the new name, so the edit
                            // sheet opens with it rather than the stale argument title.
                            val titleToUse = updatedListTitle ?: args.listModel.title!!

                            navigator.navigateToDirection(
                                directions = ListProductsFragmentDirections.actionListsFragmentToAddEditListSheet(
                                    listTitle = titleToUse
                                ),
                                options = null
                            )
                        }

                        "DELETE_LIST" -> {

                            val dialogView = LayoutInflater.from(requireContext())
                                .inflate(R.layout.delete_category_on_store_dialog, null, false)

                            // This local binding shadows the fragment's binding inside this branch
                            // and refers only to the confirmation dialog's views.
                            val binding = DeleteCategoryOnStoreDialogBinding.bind(dialogView)

                            val outSideBtn = binding.btOutside
                            val inSideBtn = binding.btInside

                            val dialogBuilder = AlertDialog.Builder(requireContext())
                                .setView(dialogView)
                                .setCancelable(true).create()

                            // The window background becomes a transparent drawable inset by 37
                            // pixels on each side, so only the custom layout is drawn, with a
                            // margin around it.
                            val inset = 37
                            val backgroundDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset)

                            dialogBuilder.window?.setBackgroundDrawable(backgroundDrawable)

                            // The inside button only closes the dialog; the list is deleted only
                            // from the outside button.
                            inSideBtn.setOnClickListener {
                                dialogBuilder.dismiss()
                            }

                            outSideBtn.setOnClickListener {
                                dialogBuilder.dismiss()
                                // After deletion, the removedList state hides the loading
                                // indicator and pops this screen.
                                viewModel.deleteList(args.listModel.id)
                            }

                            dialogBuilder.show()
                        }

                        "ADD_PRODUCT_TO_LIST" -> {

                            (activity as MainActivity)
                                .openCategoryProductsFragment(cateId = "-6", subCateId = null)
                        }

                        "ADD_LIST_PRODUCTS_TO_CART" -> {

                            viewModel.addListProductsToCart(args.listModel.id)
                        }
                    }
                }
            ).show(parentFragmentManager, "ListActionsSheet")
        }

        binding?.rvProducts?.apply {
            // With no item animator, items rebind without the change animation when quantities or
            // favorites update.
            itemAnimator = null
            itemAnimator?.changeDuration = 0L
        }
        binding?.rvProducts?.adapter = productsAdapter

        // A null cart total is shown as 0.
        viewModel.subscribeState(this, ListProductsUiState::totalCartItems) {
            (activity as MainActivity).showCartItemsCount(it ?: 0)
        }

        viewModel.subscribeState(this, ListProductsUiState::isLoading) {
            viewModel.setLoading(it)
        }

        viewModel.subscribeState(this, ListProductsUiState::productsInList) {
            // Shallow copies are submitted, so the adapter never holds the same product instances
            // as the view model state.
            productsAdapter.submitList(it?.map { product -> product.copy() })
        }

        viewModel.subscribeState(this, ListProductsUiState::emptyProduct) { show ->
            if(show) {
                // Clearing the adapter here also makes the actions sheet receive isProductsExist =
                // false.
                productsAdapter.submitList(mutableListOf())
                binding?.apply {
                    emptyProducts.layoutEmpty.isVisible = true
                    rvProducts.isVisible = false
                }
            } else {
                binding?.apply {
                    emptyProducts.layoutEmpty.isVisible = false
                    rvProducts.isVisible = true
                }
            }
        }

        // Only a true value acts: loading is hidden first, then the screen is popped.
        viewModel.subscribeState(this, ListProductsUiState::removedList) {
            if (it) {
                hideLoading()
                navigator.popBackStack()
            }
        }

        // The state starts with no updated list: the title from the arguments stays until a rename.
        viewModel.subscribeState(this, ListProductsUiState::updatedList) {
            // A null updatedList leaves the toolbar text as it is.
            binding?.apply {
                it?.let { list -> toolbarProducts.tvTitle.text = list.title }
            }
            // A null value resets the stored title, so the edit action falls back to the argument
            // title.
            updatedListTitle = it?.title
        }

        viewModel.collectSideEffects(this) { uiEffect ->
            when (uiEffect) {
                is ListProductsUiEffect.ProductAddedToCart -> {
                    // Writes the confirmed quantity back into the state; for example, an effect
                    // with productId 7 and quantity 2.0 sets cartProductQuantity 2.0 on product 7
                    // only, and the productsInList subscription then resubmits the list.
                    val updatedList = viewModel.state.productsInList.updateProductInList(uiEffect.productId, uiEffect.quantity)
                    viewModel.updateState { it.copy(productsInList = updatedList)}

                    // The animation needs both a first-time add and a captured image view.
                    if (firstTimeAddToCart) {
                        copyProductImage?.let {
                            (activity as MainActivity).flyProductToCart(it as ImageView)
                        }
                    }
                }
                is ListProductsUiEffect.NavigateToLoginScreen -> openIntroActivity(uiEffect.loginKey)

                is ListProductsUiEffect.AddProductFailed -> {
                    Toasty.error(
                        requireContext(),
                        try {
                            // uiEffect.args is passed as one format argument; if formatting
                            // throws, the plain resource string is shown.
                            String.format(getString(uiEffect.resId), uiEffect.args)
                        } catch (_: Throwable) {
                            getString(uiEffect.resId)
                        },
                        Toast.LENGTH_SHORT,
                        false
                    ).show()
                }

                is ListProductsUiEffect.AddListProductsToCartFailed -> {
                    Toasty.error(
                        requireContext(),
                        String.format(getString(uiEffect.errorResId), uiEffect.arg),
                        Toast.LENGTH_LONG,
                        false
                    ).show()
                }

                is ListProductsUiEffect.ShowError -> Toasty.error(
                    requireContext(),
                    uiEffect.messageResId
                ).show()

                is ListProductsUiEffect.OutOfStockProductsLoaded -> {
                    // The list is reloaded first; a non-empty out-of-stock result shows a dialog
                    // whose confirm opens the cart, and otherwise the cart opens directly.
                    viewModel.getProductsInList(listId = args.listModel.id)
                    if (uiEffect.outOfStockProducts.isNotEmpty()) {
                      (activity as? MainActivity)?.showOutOfStockProductsDialog(onConfirm = {
                          (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(screenId = R.id.cartFragment)
                      })
                    } else {
                      (activity as? MainActivity)?.navigateToScreensInBottomNavigationView(screenId = R.id.cartFragment)
                    }
                }
            }
        }

        // The first load happens only after every state subscription and the effect collector are
        // in place, so its results reach them.
        viewModel.getProductsInList(listId = args.listModel.id)

        setFragmentResultListener("add_edit_list_result") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("list", ListsUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ListsUIModel>("list")
            }
            result?.let {
                // The new title is sent with this list's id; a missing result does nothing.
                viewModel.updateListApi(it.title!!, args.listModel.id)
            }
        }

        setFragmentResultListener("add_product_to_list_result") { _, bundle ->
            val productId = bundle.getInt("product_id")
            val hasCheckedList = bundle.getParcelableArrayList<ListsUIModel>("selected_lists")
                ?.any { it.isAdd } ?: false

            // Only products shown in this list are cached; an id that is not found leads to no
            // call.
            val product = viewModel.state.productsInList?.find { it.id == productId }

            product?.apply {
                viewModel.cacheProductUseCase(productId,product.cartProductQuantity,product.isFavorite,hasCheckedList)
            }
        }

        setFragmentResultListener("select_list_result") { _, bundle ->
            val result = bundle.getInt("clicked_list_id")
            // The list is reloaded only when the clicked list is the one this screen shows.
            if (result == args.listModel.id) {
                viewModel.getProductsInList(listId = args.listModel.id)
            }
        }
    }
}

/**
 * replaceFirst receives an id predicate and a transform that copies the product with the new cart
 * quantity, leaving every other field and product as it was.
 */
private fun List<ProductUIModel>.updateProductInList(productId: Int, quantity: Double) =
    replaceFirst({ it.id == productId }, { it.copy(cartProductQuantity = quantity) })

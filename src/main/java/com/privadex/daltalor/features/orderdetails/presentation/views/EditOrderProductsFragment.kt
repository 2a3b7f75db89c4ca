/*
 * Shows the products of an existing order for editing: the user can change quantities, delete,
 * favorite or open a product, and then move on to the order quantity screen. Adapter callbacks
 * call OrderDetailsViewModel methods, and the ViewModel's LiveData observers update the shared
 * orderProductsObserver list, the item count and the total price. The ViewModel's pageNumber holds
 * the paging state: loading starts at the end of onViewCreated, the scroll listener asks for
 * further pages, and onDestroyView resets it to 1. On back press the user must confirm, then the
 * edit is cancelled and canCancelOrderObserver pops the screen.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentEditOrderProductsBinding
import com.privadex.daltalor.features.cart.presentation.CartProductsAdapter
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsUiAction
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsUiEffect
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import com.daltalor.design.designsystem.components.getPricingTextStyle
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EditOrderProductsFragment : BaseFragment<FragmentEditOrderProductsBinding, OrderDetailsViewModel>() {

    override val viewModel: OrderDetailsViewModel by viewModel()
    val args: EditOrderProductsFragmentArgs by navArgs()

    /**
     * Holds the latest total price string. Both totalPriceObserver and totalItemPriceObserver set
     * it, and the back handler only logs it.
     */
    var orderTotalPrice: String? = null

    override fun inflate(inflater: LayoutInflater) = FragmentEditOrderProductsBinding.inflate(inflater)

    /**
     * Created on first access, which is the adapter assignment in onViewCreated. It belongs to the
     * fragment, not the view, so one instance serves every view the fragment creates.
     */
    private val productsAdapter by lazy {
        CartProductsAdapter(viewModel.orderDetailsRepo.getScalesGroups())
    }

    override fun onDestroyView() {
        // Because the adapter outlives the view, detaching it here unregisters the RecyclerView
        // from it, so the adapter does not keep the destroyed view tree reachable.
        binding?.rvProducts?.adapter = null
        // A recreated view then starts paging from the first page again, which the onLoadMore
        // guard depends on.
        viewModel.pageNumber = 1
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(binding?.toolbarOrderProducts?.toolbar)

        binding?.toolbarOrderProducts?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        binding?.toolbarOrderProducts?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarOrderProducts?.tvSecondTitle?.visibility = View.VISIBLE

        binding?.toolbarOrderProducts?.ivSearch?.visibility = View.INVISIBLE
        binding?.toolbarOrderProducts?.tvTitle?.setText(getString(R.string.order_products_label))
        binding?.toolbarOrderProducts?.tvSecondTitle?.setText(getString(R.string.card_barcode_label))

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)

        binding?.rvProducts?.itemAnimator = null
        binding?.rvProducts?.itemAnimator?.changeDuration = 0

        binding?.rvProducts?.adapter = productsAdapter

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Confirming clears
        // the stored "order_items" string and cancels the edit. Leaving the screen happens later,
        // when canCancelOrderObserver emits.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Timber.d("price_original=${args.orderPrice}")
            Timber.d("price_new=${orderTotalPrice}")

            (activity as MainActivity).attentionBackDialog {
                viewModel.orderDetailsRepo.sharedPreferences.saveString("order_items", "")
                viewModel.cancelEditOrder(args.orderId)
            }
        }

        binding?.toolbarOrderProducts?.tvSecondTitle?.setOnClickListener {
            navigator.navigateWithAnimation(R.id.cardBarcodeFragment, null)
        }


        binding?.btSave?.setOnClickListener {
            // Compares against the formatted count text. Only the exact string "(0)" blocks
            // saving; any other text, including null, goes to the minimum-amount check.
            if (viewModel.totalItemsObserver.value == "(0)") {
                val inflater = layoutInflater
                val layout = inflater.inflate(
                    R.layout.layout_error_toast,
                    null
                )
                val text =
                    layout.findViewById<AppCompatTextView>(R.id.text)
                text.text = getString(R.string.please_add_product_label)
                with(Toast(requireContext())) {
                    setView(layout)
                    setGravity(Gravity.TOP, 0, 65)
                    duration = Toast.LENGTH_SHORT
                    show()
                }
            } else {
                // The answer arrives on canOrderObserver, which either navigates on or shows the
                // minimum-amount error.
                viewModel.getMinimumAmount(args.orderId)
            }
        }

        // LoginRequired is the only effect handled; it opens the intro screen with the destination
        // key it carries.
        viewModel.collectSideEffects(this) { effect ->
            when (effect) {
                is OrderDetailsUiEffect.LoginRequired -> {
                    openIntroActivity(effect.navDestinationKey)
                }
            }
        }


        // orderProductsObserver is the one list the adapter shows. The quantity and per-item price
        // observers below write back into it, and each write is submitted again here.
        viewModel.orderProductsObserver.observe(viewLifecycleOwner) {
            productsAdapter.submitList(it)
        }

        viewModel.totalItemsObserver.observe(viewLifecycleOwner) {
            binding?.tvItemsCount?.text = it
        }

        viewModel.totalPriceObserver.observe(viewLifecycleOwner) {
            binding?.cvPrice?.render(price = it) {
                getPricingTextStyle().copy(fontSize = 15.sp)
            }

            orderTotalPrice = it
        }

        // The pair is (product id, new quantity). For example, ("42", 0) removes the row with id
        // "42", and ("42", 3) sets its cartProductQuantity to 3.0. If no row matches, the list is
        // posted unchanged.
        viewModel.addToCartUIModelObserver.observe(viewLifecycleOwner) {

            val product = viewModel.orderProductsObserver

            when (it.second.toDouble()) {
                0.0 -> {
                    val list = product.value?.toMutableList() ?: mutableListOf()
                    val productIndex = list.find { productItem -> productItem.id == it.first }
                    productIndex?.let { product ->
                        list.remove(product)
                    }
                    // postValue delivers the change asynchronously, while the else branch assigns
                    // value at once.
                    product.postValue(list)
                }

                else -> {
                    // If the list is still null, it stays null. Rows that do not match are copied
                    // unchanged.
                    product.value = product.value?.map { productItem ->
                        if (productItem.id == it.first) {
                            productItem.copy(cartProductQuantity = it.second.toDouble())
                        } else {
                            productItem.copy()
                        }
                    }
                }
            }
        }

        viewModel.outOfStockObserver.observe(viewLifecycleOwner) {
            Toasty.error(
                requireContext(),
                getString(R.string.insufficient_products_label),
                Toast.LENGTH_SHORT,
                false
            ).show()
        }

        // A true first value hides loading and opens orderQuantityFragment with the order id. A
        // false value shows the limit from the second value. If that value is null, the Kotlin
        // toString call turns it into the text "null".
        viewModel.canOrderObserver.observe(viewLifecycleOwner) {

            if (it.first) {
                hideLoading()
                navigator.navigateWithAnimation(
                    resId = R.id.orderQuantityFragment,
                    args = Bundle().apply {
                        putString("order_id", args.orderId)
                    }
                )
            } else {
                Toasty.error(
                    requireContext(),
                    getString(
                        R.string.cant_order_message,
                        it.second?.toDouble().toString()
                    ),
                    Toast.LENGTH_SHORT,
                    false
                ).show()
            }
        }

        // The pair is (product id, new total price). Only the matching row gets the new
        // totalPrice; the result is posted back into the shared list, which re-renders the
        // adapter.
        viewModel.totalPricePerItemObserver.observe(viewLifecycleOwner) {

            val products = viewModel.orderProductsObserver

            products.postValue(
                products.value?.map { products ->
                    if (products.id == it.first) {
                        products.copy(totalPrice = it.second)
                    } else products.copy()
                }
            )
        }

        // Any emission closes the screen; the emitted value is ignored.
        viewModel.canCancelOrderObserver.observe(viewLifecycleOwner) {
            navigator.popBackStack()
        }

        // This overwrites the count and price that totalItemsObserver and totalPriceObserver last
        // drew. The save button still reads totalItemsObserver, not this text.
        viewModel.totalItemPriceObserver.observe(viewLifecycleOwner) {
            binding?.tvItemsCount?.text = it.first.toString()
            binding?.cvPrice?.render(price = it.second) {
                getPricingTextStyle().copy(fontSize = 15.sp)
            }

            orderTotalPrice = it.second
        }

        // Only the adapter is emptied; orderProductsObserver keeps its last list.
        viewModel.emptyProductObserver.observe(viewLifecycleOwner) {
            productsAdapter.submitList(mutableListOf())
        }

        val layoutManager = LinearLayoutManager(requireContext())

        binding?.rvProducts?.layoutManager = layoutManager
        binding?.rvProducts?.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Only page further once the first page is loaded and full
                if (viewModel.pageNumber == 1) return

                // With 100 as the page size, a list of 37 rows stops here, and a list of 100 or
                // more requests the next page.
                if (productsAdapter.currentList.size < 100) return

                // Passes false here, while the first load in onViewCreated passes true.
                viewModel.getOrderProducts(args.orderId, false)
            }
        })

        // The product's current isFavorite chooses between remove and add. Its quantity and
        // isAddedToList flag are sent along unchanged.
        productsAdapter.favoriteProduct = {
            if (it.isFavorite) viewModel.onAction(
                this,
                OrderDetailsUiAction.RemoveProductFromFavorites(
                    it.id,
                    it.cartProductQuantity,
                    it.isAddedToList
                )
            )
            else viewModel.onAction(
                this,
                OrderDetailsUiAction.AddProductToFavorite(
                    it.id,
                    it.cartProductQuantity,
                    it.isAddedToList
                )
            )
        }

        // Every quantity change is sent to the server through editOrderProducts for this order.
        productsAdapter.cartProduct = { productId, newQuantity ->

            viewModel.editOrderProducts(args.orderId, newQuantity, productId)
        }

        // Deleting takes the same path as setting the quantity to 0.0.
        productsAdapter.deleteProduct = {
            viewModel.editOrderProducts(args.orderId, 0.0, it)
        }

        productsAdapter.itemProductSelected = { product ->
            (activity as MainActivity).openProductDetailsScreen(
                productId = product.id,
                orderId = args.orderId
            )
        }

        // The first load runs last, after every observer and callback is registered, so its first
        // result is rendered.
        viewModel.getOrderProducts(args.orderId, true)
    }

}

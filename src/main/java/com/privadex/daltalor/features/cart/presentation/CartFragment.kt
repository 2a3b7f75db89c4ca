/*
 * Shows the shopping cart screen and keeps its views in step with CartViewModel state.
 * onViewCreated fills the static views, attaches lazily built adapters, and registers click
 * listeners and per-field state subscriptions. These handlers are picked by integer selectors on
 * CartFragmentOnClickListener and CartFragmentCallbacks, and the fetch action is sent only after
 * all of them are in place. Coupon expansion and free-delivery display are applied through the
 * helper methods below, and out-of-stock handling reads the list live from the view model state.
 */
package com.privadex.daltalor.features.cart.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentCartBinding
import com.privadex.daltalor.features.common.coupons.CouponsAdapter
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.extensions.formatPricingText
import com.daltalor.design.R as DR
import com.daltalor.design.designsystem.R as DesignSystemR
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartFragment : BaseFragment<FragmentCartBinding, CartViewModel>() {

    override val viewModel: CartViewModel by viewModel()

    /**
     * Built on first access by CartFragmentAdapterProvider with selector 0; the cast throws
     * ClassCastException if the provider returns anything other than a CartProductsAdapter.
     */
    val productsAdapter: CartProductsAdapter by lazy {
        CartFragmentAdapterProvider(this, 0)() as CartProductsAdapter
    }

    val couponsAdapter: CouponsAdapter by lazy {
        CartFragmentAdapterProvider(this, 1)() as CouponsAdapter
    }

    /**
     * Passed straight to collapseExpandCoupons, so its starting value of true makes the coupon
     * list visible when the view is first created.
     */
    var isCouponsExpanded: Boolean = true

    /**
     * A true argument shows rvCoupons with the up arrow and false hides it (GONE) with the down
     * arrow; nothing happens while binding or layoutCoupons is null.
     */
    fun collapseExpandCoupons(isCollapsed: Boolean) {
        binding?.layoutCoupons?.let {
            val icon = if (isCollapsed) {
                DesignSystemR.drawable.ic_arrow_up
            } else {
                DesignSystemR.drawable.ic_arrow_down
            }

            val drawableEnd = ContextCompat.getDrawable(requireContext(), icon)

            it.rvCoupons.visibility = if (isCollapsed) View.VISIBLE else View.GONE
            it.tvCouponTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, drawableEnd, null
            )

        }
    }

    override fun inflate(inflater: LayoutInflater): FragmentCartBinding {
        return FragmentCartBinding.inflate(inflater)
    }

    /**
     * productsAdapter lives as long as the fragment, across view recreations, so it is detached
     * from the RecyclerView before the view goes away; ClearOutStockItems is sent after
     * super.onDestroyView returns.
     */
    override fun onDestroyView() {
        binding?.rvProducts?.adapter = null
        super.onDestroyView()
        viewModel.onAction(this, CartUiAction.ClearOutStockItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.appbarLayout?.tvTitle?.text = getString(DR.string.title_shopping_cart)
        binding?.appbarLayout?.tvTitle?.visibility = View.VISIBLE
        binding?.appbarLayout?.ivSearch?.visibility = View.INVISIBLE

        collapseExpandCoupons(isCouponsExpanded)

        binding?.layoutCoupons?.tvCouponTitle?.setOnClickListener(CartFragmentOnClickListener(this, 0))

        binding?.layoutCoupons?.rvCoupons?.adapter = couponsAdapter

        // With no item animator, list updates such as quantity changes redraw in place without
        // animation.
        binding?.rvProducts?.itemAnimator = null
        binding?.rvProducts?.itemAnimator?.changeDuration = 0

        binding?.rvProducts?.adapter = productsAdapter
        productsAdapter.cartProduct = CartFragmentProductClickHandler(this)
        productsAdapter.favoriteProduct = CartFragmentCallbacks(this, 1)
        productsAdapter.itemProductSelected = CartFragmentCallbacks(this, 3)
        // Deleting sends the product with a quantity of 0.
        productsAdapter.deleteProduct = CartFragmentCallbacks(this, 0)

        binding?.tvAddress?.text = viewModel.cartRepo.getDefaultAddressNote()

        // The not-in-region notice is shown only when checkIfInRegion returns false, and is
        // removed from layout (GONE) otherwise.
        binding?.tvAddressNotInRegion?.visibility =
            if (!viewModel.cartRepo.checkIfInRegion()) View.VISIBLE else View.GONE

        binding?.emptyCart?.image?.setImageResource(R.drawable.ic_empty_cart)
        binding?.emptyCart?.tvTitle?.text = getString(DR.string.txt_cart_empty)
        binding?.emptyCart?.tvMsg?.text = getString(DR.string.msg_cart_empty)

        binding?.appbarLayout?.ivClearCart?.setOnClickListener(CartFragmentOnClickListener(this, 1))
        binding?.viewLocation?.setOnClickListener(CartFragmentOnClickListener(this, 2))
        binding?.emptyCart?.btNavigate?.setOnClickListener { navigator.navigateUp() }
        binding?.layoutProductsOutOfStock?.setOnClickListener(CartFragmentOnClickListener(this, 4))
        binding?.btCheckOut?.setOnClickListener(CartFragmentOnClickListener(this, 5))

        val manager = LinearLayoutManager(requireContext())
        binding?.rvProducts?.layoutManager = manager
        binding?.rvProducts?.addOnScrollListener(CartFragmentLoadMoreListener(manager, this))

        // Each subscription binds one CartUiState field to its own handler.
        viewModel.subscribeState(this, CartUiState::isLoading, CartFragmentCallbacks(this, 4))
        viewModel.subscribeState(this, CartUiState::cartProductsList, CartFragmentCallbacks(this, 6))
        viewModel.subscribeState(this, CartUiState::outOfStockProductsList, CartFragmentCallbacks(this, 7))
        // For this and the following fields, null values are dropped here, so the handlers only
        // ever receive non-null values.
        viewModel.subscribeState(this, CartUiState::cartSummary) { it?.let(CartFragmentCallbacks(this, 8)) }
        viewModel.subscribeState(this, CartUiState::freeDelivery) { it?.let(CartFragmentCallbacks(this, 9)) }
        viewModel.subscribeState(this, CartUiState::totalCartItems) { it?.let(CartFragmentCallbacks(this, 10)) }
        viewModel.subscribeState(this, CartUiState::isCartEmpty) { it?.let(CartFragmentCallbacks(this, 11)) }
        viewModel.subscribeState(this, CartUiState::couponsList) { it?.let(CartFragmentCallbacks(this, 12)) }
        viewModel.subscribeState(this, CartUiState::totalItemsPrice) { it?.let(CartFragmentCallbacks(this, 13)) }
        viewModel.collectSideEffects(this, CartFragmentCallbacks(this, 5))

        // Sent last, once every listener and subscription above has been attached.
        viewModel.onAction(this, CartUiAction.FetchData)

        // When the result stored under "add_new_address" is true, the address text is reloaded
        // from cartRepo; a false result leaves it unchanged.
        navigator.getBackStackResult("add_new_address", null) { isUpdated: Boolean ->
            if (isUpdated) {
                binding?.tvAddress?.text = viewModel.cartRepo.getDefaultAddressNote()
            }
        }
    }

    /**
     * Not cached: every read goes back to the view model's current state.
     */
    val outOfStockProductsList: List<ProductUIModel> get() = viewModel.state.outOfStockProductsList

    /**
     * Does nothing for an empty list. Otherwise it sends Init and then RemoveOutOfStockFromCash,
     * shows the out-of-stock row with the item count, and opens the out-of-stock sheet with the
     * list passed as an array.
     */
    fun handleOutOfStock() {
        if (outOfStockProductsList.isNotEmpty()) {
            viewModel.onAction(this, CartUiAction.Init)
            viewModel.onAction(this, CartUiAction.RemoveOutOfStockFromCash)
            binding?.layoutProductsOutOfStock?.visibility = View.VISIBLE

            binding?.tvProducts?.text = getString(
                DR.string.title_products_count, outOfStockProductsList.size.toString()
            )

            navigator.navigateToDirection(
                CartFragmentDirections.actionCartFragmentToOutOfStockProductsSheet(
                    outOfStockProductsList.toTypedArray()
                ),
                null
            )
        }
    }

    /**
     * Branches are checked in order, so a true isFreeDelivery wins over everything else. For
     * example, isFreeDelivery false, isShowProgress true, remainingAmount 12.5 and progressPercent
     * 87.6 take the third branch: the bar is set to 87 and the message is formatted with "12.5".
     */
    fun validateFreeDelivery(
        isFreeDelivery: Boolean,
        isShowProgress: Boolean,
        remainingAmount: Double,
        progressPercent: Double,
    ) {
        when {

            isFreeDelivery -> {
                binding?.tvFreeDelivery?.visibility = View.VISIBLE
                binding?.frameProgress?.visibility = View.INVISIBLE
            }

            // With progress hidden and no free delivery, both views are GONE, so neither reserves
            // space.
            isShowProgress.not() -> {
                binding?.tvFreeDelivery?.visibility = View.GONE
                binding?.frameProgress?.visibility = View.GONE
            }

            isShowProgress && remainingAmount > 0.0 -> {
                binding?.tvFreeDelivery?.visibility = View.INVISIBLE
                binding?.frameProgress?.visibility = View.VISIBLE
                // toInt truncates toward zero, so 99.9 shows as 99 rather than 100.
                binding?.progressView?.progress = progressPercent.toInt()
                binding?.tvProgress?.text = formatPricingText(
                    context = requireContext(),
                    DR.string.msg_progress_delivery_remaining,
                    remainingAmount.toString()
                )
            }

            else -> {
                // Reached when progress is shown but nothing remains, for example a
                // remainingAmount of 0.0; the display then matches free delivery and the bar is
                // filled to 100.
                binding?.tvFreeDelivery?.visibility = View.VISIBLE
                binding?.frameProgress?.visibility = View.INVISIBLE
                binding?.progressView?.progress = 100
            }
        }
    }
}

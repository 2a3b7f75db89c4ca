package com.privadex.daltalor.features.cart.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

    val productsAdapter: CartProductsAdapter by lazy {
        CartProductsAdapter()
    }

    val couponsAdapter: CouponsAdapter by lazy {
        CouponsAdapter()
    }

    /**
     * Starts true, so the coupon list is shown when the view is first created.
     */
    var isCouponsExpanded: Boolean = true

    /**
     * True shows the coupon list with an up arrow; false hides it with a down arrow.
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

    override fun onDestroyView() {
        // The adapter is a fragment-scoped lazy value that outlives this view, so it is detached
        // before teardown to let the old RecyclerView be released.
        binding?.rvProducts?.adapter = null
        super.onDestroyView()
        // Sent after the view is gone, so out-of-stock items are cleared whenever the user leaves
        // this screen.
        viewModel.onAction(this, CartUiAction.ClearOutStockItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.appbarLayout?.tvTitle?.text = getString(DR.string.title_shopping_cart)
        binding?.appbarLayout?.tvTitle?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space in the app bar.
        binding?.appbarLayout?.ivSearch?.visibility = View.INVISIBLE

        collapseExpandCoupons(isCouponsExpanded)

        binding?.layoutCoupons?.tvCouponTitle?.setOnClickListener {
            isCouponsExpanded = !isCouponsExpanded
            collapseExpandCoupons(isCouponsExpanded)
        }

        binding?.layoutCoupons?.rvCoupons?.adapter = couponsAdapter

        // Dropping the animator makes item changes redraw in place instead of cross-fading.
        binding?.rvProducts?.itemAnimator = null
        binding?.rvProducts?.itemAnimator?.changeDuration = 0

        binding?.rvProducts?.adapter = productsAdapter

        binding?.tvAddress?.text = viewModel.cartRepo.getDefaultAddressNote()

        binding?.tvAddressNotInRegion?.visibility =
            if (!viewModel.cartRepo.checkIfInRegion()) View.VISIBLE else View.GONE

        binding?.emptyCart?.image?.setImageResource(R.drawable.ic_empty_cart)
        binding?.emptyCart?.tvTitle?.text = getString(DR.string.txt_cart_empty)
        binding?.emptyCart?.tvMsg?.text = getString(DR.string.msg_cart_empty)

        binding?.appbarLayout?.ivClearCart?.setOnClickListener {
            // The child fragment manager is passed so the sheet belongs to this fragment.
            BottomSheetManager.showConfirmBottomSheet(
                parentFragmentManager = childFragmentManager,
                message = getString(DR.string.msg_confirm_delete_cart_items),
                positiveListener = {
                    viewModel.onAction(this, CartUiAction.ClearCart)

                },
                negativeListener = { dismiss() }
            )
        }

        binding?.viewLocation?.setOnClickListener {
            navigator.navigateToDirection(
                action = CartFragmentDirections.actionCartFragmentToFragmentMapSelection(),
                null
            )
        }

        binding?.emptyCart?.btNavigate?.setOnClickListener {
            navigator.navigateUp()
        }

        binding?.layoutProductsOutOfStock?.setOnClickListener {
            viewModel.onAction(this, CartUiAction.Init)
        }

        binding?.btCheckOut?.setOnClickListener {
            navigator.navigateToDirection(
                CartFragmentDirections.actionCartFragmentToPaymentFragment(
                    PaymentScreenType.CART
                ),
                null
            )
        }

        viewModel.subscribeState(this, CartUiState::isLoading) { isLoading ->
            showLoading(isLoading)
        }

        viewModel.subscribeState(this, CartUiState::showInternetConnection) { showInternetConnection ->
            showNoInternetConnection(showInternetConnection)
        }

        viewModel.subscribeState(this, CartUiState::showList) { list ->
            productsAdapter.submitList(list)
        }

        viewModel.subscribeState(this, CartUiState::couponsList) { list ->
            couponsAdapter.submitList(list)
        }

        viewModel.subscribeState(this, CartUiState::showEmpty) { showEmpty ->
            binding?.emptyCart?.root?.visibility = if (showEmpty) View.VISIBLE else View.GONE
        }

        viewModel.subscribeState(this, CartUiState::isDeleteCalled) { isDeleteCalled ->
            if (isDeleteCalled) {
                // Reloads the cart only when a delete is flagged; false is ignored.
                viewModel.onAction(this, CartUiAction.MyCart)
            }
        }

        // Each of these four subscriptions passes its own fresh value and reads the other three
        // from the current state, so a change to any one re-renders the delivery banner.
        viewModel.subscribeState(this, CartUiState::isFreeDelivery) { isFreeDelivery ->
            val state = viewModel.state
            validateFreeDelivery(isFreeDelivery, state.isShowProgress, state.remainingAmount, state.progressPercent)
        }

        viewModel.subscribeState(this, CartUiState::isShowProgress) { isShowProgress ->
            val state = viewModel.state
            validateFreeDelivery(state.isFreeDelivery, isShowProgress, state.remainingAmount, state.progressPercent)
        }

        viewModel.subscribeState(this, CartUiState::remainingAmount) { remainingAmount ->
            val state = viewModel.state
            validateFreeDelivery(state.isFreeDelivery, state.isShowProgress, remainingAmount, state.progressPercent)
        }

        viewModel.subscribeState(this, CartUiState::progressPercent) { progressPercent ->
            val state = viewModel.state
            validateFreeDelivery(state.isFreeDelivery, state.isShowProgress, state.remainingAmount, progressPercent)
        }

        viewModel.collectSideEffects(this) { sideEffect ->
            when (sideEffect) {
                is CleartAllCartSuccess -> {
                    ToastManager.showSuccedToast(getString(DR.string.msg_cart_cleared))
                    viewModel.onAction(this, CartUiAction.MyCart)
                }

                is GetMostNeedSuccess -> productsAdapter.submitList(sideEffect.list)

                is GetCouponSuccess -> couponsAdapter.submitList(sideEffect.list)

                is AddProductActionSuccess -> {
                    viewModel.onAction(
                        this,
                        CartUiAction.MyCart,
                    )
                }

                is FailedState -> handleErrors(null, sideEffect.errors, null)
            }
        }

        // Reads the out-of-stock list once, at view creation; later changes to it do not re-run
        // this.
        handleOutOfStock()

        val manager = LinearLayoutManager(requireContext())
        binding?.rvProducts?.layoutManager = manager

        // Requests the next page once the last item becomes visible
        binding?.rvProducts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This fires on every scroll callback while the last row is visible, so LoadMore
                // can be sent more than once. With no rows both sides are -1 and the check passes.
                if (manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                    viewModel.onAction(this@CartFragment, CartUiAction.LoadMore)
                }
            }
        })

        productsAdapter.favoriteProduct = { product ->
            viewModel.onAction(this, CartUiAction.FavoriteProduct(product))
        }

        productsAdapter.cartProduct = {
            viewModel.onAction(this, CartUiAction.AddProductAction(it))
        }

        productsAdapter.itemProductSelected = { product ->
            viewModel.onAction(this, CartUiAction.ItemProductSelected(product))
        }

        productsAdapter.deleteProduct = { product ->
            viewModel.onAction(this, CartUiAction.DeleteProduct(product))
        }

        // Dispatched after every subscription and adapter callback is set, so results land on a
        // fully wired screen.
        viewModel.onAction(this, CartUiAction.FetchData)

        navigator.getBackStackResult("add_new_address", null) { isUpdated: Boolean ->
            if (isUpdated) {
                // Refreshed only when the address screen reports an update.
                binding?.tvAddress?.text = viewModel.cartRepo.getDefaultAddressNote()
            }
        }
    }

    val outOfStockProductsList: List<ProductUIModel> get() = viewModel.state.outOfStockProductsList

    fun handleOutOfStock() {
        // Nothing happens for an empty list, so the sheet only opens when there is something to
        // show.
        if (outOfStockProductsList.isNotEmpty()) {
            viewModel.onAction(this, CartUiAction.Init)
            // Both actions are dispatched before navigating away to the sheet, which receives its
            // own array built from the list.
            viewModel.onAction(this, CartUiAction.RemoveOutOfStockFromCash)
            binding?.layoutProductsOutOfStock?.visibility = View.VISIBLE

            binding?.tvProducts?.text = getString(
                DR.string.title_products_count, outOfStockProductsList.size.toString()
            )

            navigator.navigateToDirection(
                action = CartFragmentDirections.actionCartFragmentToOutOfStockProductsSheet(
                    outOfStockProductsList.toTypedArray()
                ),
                null
            )
        }
    }

    fun validateFreeDelivery(
        isFreeDelivery: Boolean,
        isShowProgress: Boolean,
        remainingAmount: Double,
        progressPercent: Double,
    ) {
        // Branch order matters: free delivery wins over everything, then "no progress" hides both
        // views. Progress with a positive remaining amount shows the bar; anything else, such as
        // remainingAmount 0.0, falls to the full-bar branch.
        when {

            isFreeDelivery -> {
                binding?.tvFreeDelivery?.visibility = View.VISIBLE
                // INVISIBLE keeps the progress frame's space so the layout does not shift when the
                // two views swap.
                binding?.frameProgress?.visibility = View.INVISIBLE
            }

            isShowProgress.not() -> {
                binding?.tvFreeDelivery?.visibility = View.GONE
                binding?.frameProgress?.visibility = View.GONE
            }

            isShowProgress && remainingAmount > 0.0 -> {
                binding?.tvFreeDelivery?.visibility = View.INVISIBLE
                binding?.frameProgress?.visibility = View.VISIBLE
                // toInt truncates, so 74.9 shows as 74.
                binding?.progressView?.progress = progressPercent.toInt()
                binding?.tvProgress?.text = formatPricingText(
                    context = requireContext(),
                    DR.string.msg_progress_delivery_remaining,
                    remainingAmount.toString()
                )
            }

            else -> {
                binding?.tvFreeDelivery?.visibility = View.VISIBLE
                binding?.frameProgress?.visibility = View.INVISIBLE
                binding?.progressView?.progress = 100
            }
        }
    }
}

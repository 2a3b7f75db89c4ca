/*
 * The screen lists out-of-stock cart products and lets the user choose, for each product or for
 * all of them at once, whether to be called about a replacement (the callMe flag). Cart items come
 * from the view model's state. Each emission records how many items already have callMe set, syncs
 * the two radio buttons and fills the adapter. On leaving by back or by the toolbar's second
 * title, the adapter's checkedProductsCount() is compared with that recorded count. On a
 * difference, back asks for confirmation first, while the title click sends the edited list to the
 * view model, whose success effect navigates up with a different result key.
 */
package com.privadex.daltalor.features.checkout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrdersProductsOutOfStockBinding
import com.privadex.daltalor.features.checkout.adapters.OrderIfProductsOutOfStockAdapter
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderProductsOutOfStockFragment: BaseFragment<FragmentOrdersProductsOutOfStockBinding, OrderProductsOutOfStockViewModel>() {

    override val viewModel: OrderProductsOutOfStockViewModel by viewModel()
    /**
     * Per-product changes come back through onProductsList, so the radio buttons follow edits made
     * inside the list.
     */
    private val adapter: OrderIfProductsOutOfStockAdapter by lazy {
        OrderIfProductsOutOfStockAdapter(
            currentLanguage = viewModel.getSyncedLanguageUseCase(),
            scaleGroupsList = viewModel.cartRepo.getScalesGroups(),
            selectOption = ::onProductsList
        )
    }
    /**
     * This is the callMe count from the latest state emission. It serves as the baseline for
     * deciding whether the user changed anything.
     */
    var replacedProductsCount = 0
    private val args by navArgs<OrderProductsOutOfStockFragmentArgs>()
    override fun inflate(inflater: LayoutInflater): FragmentOrdersProductsOutOfStockBinding {
        return FragmentOrdersProductsOutOfStockBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so it is detached here so that it does not keep
        // referring to the destroyed RecyclerView.
        binding?.rvProducts?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding?.outOfStockToolbar?.toolbar)
        binding?.outOfStockToolbar?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding?.outOfStockToolbar?.tvTitle?.isVisible = true
        binding?.outOfStockToolbar?.ivSearch?.isInvisible = true
        binding?.outOfStockToolbar?.tvSecondTitle?.isVisible = true
        binding?.outOfStockToolbar?.tvTitle?.text =  getString(R.string.our_team_will_call_you)

        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
        // The order type from the navigation arguments reaches the view model before the first
        // items request at the end of this method.
        viewModel.onAction(this,OrderProductsOutOfStockUiAction.SetOrderType(args.orderType))

        binding?.rvProducts?.adapter = adapter
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        // On a mismatch, navigation only happens from inside MainActivity's attention dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Timber.d("chnagesss==${adapter.checkedProductsCount()}")
            Timber.d("chnagesss==${replacedProductsCount}")
            if (adapter.checkedProductsCount() != replacedProductsCount)
               (activity as? MainActivity)?.attentionBackDialog {
                   navigator.navigateUpWithResult(SelectedDateWithTime(), "select_order_out_stock")
               }
            else
                navigator.navigateUpWithResult(SelectedDateWithTime(), "select_order_out_stock")
        }
        binding?.outOfStockToolbar?.tvSecondTitle?.setOnClickListener {
            // With a change, the adapter's current list goes to the view model, and navigation
            // waits for the success effect. Otherwise it leaves the same way back does.
            if(adapter.checkedProductsCount() != null && adapter.checkedProductsCount() != replacedProductsCount)
            viewModel.onAction(this,OrderProductsOutOfStockUiAction.UpdateCartItems(adapter.currentList))
            else navigator.navigateUpWithResult(SelectedDateWithTime(), "select_order_out_stock")
        }
        // Checking either option rewrites callMe on every listed item. Unchecking does nothing.
        binding?.rbNotBuyAll?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                adapter.submitList(adapter.currentList.map { it.copy(callMe = false) })
        }
        binding?.rbReplaceAll?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                adapter.submitList(adapter.currentList.map { it.copy(callMe = true) })
        }
        // For example, with 3 items of which 2 have callMe set, the baseline becomes 2 and neither
        // option is checked. With an empty list, both comparisons are 0 == 0. Setting isChecked
        // can fire the listeners above, which submit a mapped list, but the submitList(it) that
        // follows still runs last.
        viewModel.subscribeState(this, OrderProductsOutOfStockUiState::cartItems){
            replacedProductsCount = it.orEmpty().count { it.callMe }
            binding?.rbReplaceAll?.isChecked = it.orEmpty().count { it.callMe } == it.orEmpty().size
            binding?.rbNotBuyAll?.isChecked = it.orEmpty().count { !it.callMe } == it.orEmpty().size
            adapter.submitList(it)
        }
        viewModel.subscribeState(this, OrderProductsOutOfStockUiState::isLoading) {
            viewModel.setLoading(it)
        }
        viewModel.collectSideEffects(this){ effect ->
            when(effect){
                // A saved update returns under "select_time_delivery", whereas the other exits use
                // "select_order_out_stock".
                OrderProductsOutOfStockUiEffect.CartProductsUpdatedSuccessfully -> {
                    navigator.navigateUpWithResult(SelectedDateWithTime(), "select_time_delivery")
                }
            }
        }

        val layout = LinearLayoutManager(requireContext())
        binding?.rvProducts?.layoutManager = layout
        binding?.rvProducts?.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layout) {
            override fun onLoadMore() {
                // Scrolling near the end asks with false, while the first request below passes
                // true.
                viewModel.onAction(this@OrderProductsOutOfStockFragment,OrderProductsOutOfStockUiAction.GetCartItemsList(false))
            }
        })
        viewModel.onAction(this@OrderProductsOutOfStockFragment,OrderProductsOutOfStockUiAction.GetCartItemsList(true))
    }

    // Keeps the "replace all" / "buy none" options in line with the per-product choices.
    private fun onProductsList(productsList: List<ProductUIModel>) {
        // The counts are compared against adapter.currentList.size, not productsList.size. With 4
        // listed items, 4 callMe checks "replace all", 0 callMe checks "buy none", and 2 callMe
        // clears the group.
        val count = productsList.count { it.callMe }
        if (count == adapter.currentList.size)
            binding?.rbReplaceAll?.isChecked = true
        else {
            val countBuyAll = productsList.count { !it.callMe }
            if (countBuyAll == adapter.currentList.size)
                binding?.rbNotBuyAll?.isChecked = true
            else binding?.rgOutOfStockOption?.clearCheck()
        }

    }

}

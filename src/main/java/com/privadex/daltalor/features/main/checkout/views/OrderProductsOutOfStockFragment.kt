package com.privadex.daltalor.features.main.checkout.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrdersProductsOutOfStockBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.checkout.CheckoutViewModel
import com.privadex.daltalor.features.main.checkout.adapters.OrderIfProductsOutOfStockAdapter
import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.utils.EndlessRecyclerViewScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderProductsOutOfStockFragment :
    BaseFragment<FragmentOrdersProductsOutOfStockBinding, CheckoutViewModel>() {
    val checkoutViewModel: CheckoutViewModel by viewModel()
    private var replacedProductsCount = 0
    private val adapter: OrderIfProductsOutOfStockAdapter by lazy {
        OrderIfProductsOutOfStockAdapter(
            checkoutViewModel.currentLanguage,
            checkoutViewModel.scalesGroups
        ) {
            // Keeps the radio group in step with the per-item choices: all callMe checks "replace
            // all", none checks "not buy all", a mix clears both. On an empty list both counts are
            // 0, so "replace all" wins.
            if (it.filter { it.callMe }.size == adapter.currentList.size)
                binding.rbReplaceAll.isChecked = true
            else if (it.filter { !it.callMe }.size == adapter.currentList.size)
                binding.rbNotBuyAll.isChecked = true
            else
                binding.rgOutOfStockOption.clearCheck()
        }
    }

    private val args: OrderProductsOutOfStockFragmentArgs by navArgs()
    override val viewModel: CheckoutViewModel
        get() = checkoutViewModel

    override fun inflate(inflater: LayoutInflater): FragmentOrdersProductsOutOfStockBinding {
        return FragmentOrdersProductsOutOfStockBinding.inflate(inflater)
    }

    private fun addListenerToViews() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            Timber.d("chnagesss==${adapter.checkedProductsCount()}")
            Timber.d("chnagesss==${replacedProductsCount}")
            // A differing checked count means unsaved choices. The user must confirm in the dialog
            // before leaving. Both paths return the same key with an empty SelectedDateWithTime.
            if (adapter.checkedProductsCount() != replacedProductsCount) (activity as? MainActivity)?.attentionBackDialog {
                setBackStackResult(
                    "select_order_out_stock",
                    SelectedDateWithTime(),
                    true
                )
            } else
                setBackStackResult("select_order_out_stock", SelectedDateWithTime(), true)

        }

        binding.outOfStockToolbar.tvSecondTitle.setOnClickListener {
            // The second title acts as the save action. Success arrives through
            // updateCartProductsObserver, not here.
            val items = adapter.currentList
            checkoutViewModel.updateCartItems(items)
        }

        binding.rbNotBuyAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checking this button from the adapter callback re-runs this listener.
                // Resubmitting items that are already all false changes nothing.
                val items = adapter.currentList.map { it.copy(callMe = false) }
                adapter.submitList(items)
            }
        }

        binding.rbReplaceAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val items = adapter.currentList.map { it.copy(callMe = true) }
                adapter.submitList(items)
            }
        }
    }

    private fun fillViewWithData() {
        checkoutViewModel.orderType = args.orderType
        binding.rvProducts.adapter = adapter
    }

    private fun handleProductsOutOfStockResult(result: List<ProductUIModel>) {
        // Baseline for the back-press check. It is taken from the loaded list before the user
        // toggles anything.
        replacedProductsCount = result.filter { it.callMe }.size
        // On an empty result both conditions hold, so both buttons are set checked.
        binding.rbReplaceAll.isChecked = result.filter { it.callMe }.size == result.size
        binding.rbNotBuyAll.isChecked = result.filter { !it.callMe }.size == result.size
        adapter.submitList(result)
    }

    private fun handleUpdateProductsResult(result: Boolean) {
        // Only a successful update leaves the screen. On false it stays open with the user's
        // choices.
        if (result) {
            setBackStackResult("select_time_delivery", SelectedDateWithTime(), true)
        }
    }

    private fun observeOnLiveData() {
        checkoutViewModel.cartItemsObserver.observe(viewLifecycleOwner) { result ->
            handleProductsOutOfStockResult(result)
        }

        checkoutViewModel.updateCartProductsObserver.observe(viewLifecycleOwner) { result ->
            handleUpdateProductsResult(result)
        }
    }

    private fun handleLoadMore() {
        // The same instance must go to both the RecyclerView and the scroll listener, which reads
        // positions from it.
        val layout = LinearLayoutManager(requireContext())
        binding.rvProducts.layoutManager = layout
        binding.rvProducts.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layout) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                // page and totalItemsCount are not passed on. This differs from the initial call,
                // which passes true.
                checkoutViewModel.getCartItemsList()
            }

            override fun onScrollChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScroll() {
            }
        })
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.outOfStockToolbar.toolbar)
        binding.outOfStockToolbar.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )


        binding.outOfStockToolbar.tvTitle.visibility = View.VISIBLE
        binding.outOfStockToolbar.ivSearch.visibility = View.INVISIBLE

        binding.outOfStockToolbar.tvSecondTitle.visibility = View.VISIBLE
        binding.outOfStockToolbar.tvTitle.text = getString(R.string.products_out_of_stock)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
    }

    override fun onDestroyView() {
        // The adapter is lazy and outlives the view. Detaching it keeps it from holding the
        // destroyed RecyclerView.
        binding.rvProducts.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        fillViewWithData()
        addListenerToViews()
        observeOnLiveData()
        handleLoadMore()
        // Runs after the observers are registered and the adapter is attached.
        checkoutViewModel.getCartItemsList(true)
    }

    override fun reCallApi() {
        checkoutViewModel.getCartItemsList(true)
    }
}

/*
 * Shows the replacement review screen for one order, taking the order id from the navigation
 * arguments. Loading starts a countdown from the server's time limit and fills three lists:
 * out-of-stock, replaced and removed products. Tapping any item opens the replace screen, and the
 * Boolean it returns makes all three lists reload from the view model. Confirming sends the
 * replaced list, plus the removed and out-of-stock lists, for approval. A successful approval
 * leaves this screen and opens the order details page.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentOrderReplacementsProductsBinding
import com.privadex.daltalor.databinding.LayoutConfirmReplacementsBinding
import com.privadex.daltalor.databinding.LayoutTimerFinishedBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.adapters.replacement.OrderReplacementOutOfStockAdapter
import com.privadex.daltalor.features.orderdetails.presentation.adapters.replacement.OrderReplacementsAdapter
import com.privadex.daltalor.features.orderdetails.presentation.adapters.replacement.OrderReplacementsRemovedAdapter
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.daltalor.util.CommonUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderReplacementsProductsFragment : BaseFragment<FragmentOrderReplacementsProductsBinding, OrderReplacementViewModel>() {

    /**
     * The order id from these arguments is used for the initial load, the replace screen, the
     * approval call and the order details page.
     */
    val args: OrderReplacementsProductsFragmentArgs by navArgs()

    override val viewModel: OrderReplacementViewModel by viewModel()

    /**
     * Only one countdown runs at a time. It is cancelled before a new one starts and again when
     * the view is destroyed, so onFinish cannot reach requireContext after the view is gone.
     */
    private var remainingTimer: CountDownTimer? = null

    /**
     * Each adapter is built once, on first access, from the repository's scale groups. The approve
     * listener reads these same instances' current lists. A click passes the product and its
     * adapter position to openReplaceProductScreen.
     */
    val replaceProductsAdapter by lazy {
        OrderReplacementsAdapter(viewModel.orderDetailsRepo.getScalesGroups()) { product, position ->
            openReplaceProductScreen(position, product)
        }
    }

    val outOfStockAdapter by lazy {
        OrderReplacementOutOfStockAdapter(viewModel.orderDetailsRepo.getScalesGroups()) { product, position ->
            openReplaceProductScreen(position, product)
        }
    }

    val removedProductsAdapter by lazy {
        OrderReplacementsRemovedAdapter(viewModel.orderDetailsRepo.getScalesGroups()) { product, position ->
            openReplaceProductScreen(position, product)
        }
    }

    override fun inflate(inflater: LayoutInflater): FragmentOrderReplacementsProductsBinding {
        return FragmentOrderReplacementsProductsBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(binding?.toolbarOrderReplacement?.toolbar)
        binding?.toolbarOrderReplacement?.apply {
            appbarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            tvTitle.visibility = View.VISIBLE
            ivSearch.visibility = View.INVISIBLE
            tvTitle.text = getString(com.privadex.daltalor.R.string.title_replacements)
        }
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)

        // The emitted pair carries the out-of-stock products in first and the remaining
        // confirmation time in milliseconds in second.
        viewModel.orderReplacementResponseObserver.observe(viewLifecycleOwner) {

            binding?.toolbarOrderReplacement?.apply {
                ivTimerIcon.visibility = View.VISIBLE
                tvTimerCount.visibility = View.VISIBLE
            }

            // Counts down the time left to confirm the replacements, ticking every second
            remainingTimer?.cancel()
            // A response whose second is 90000 ticks about every second for 90 seconds. Each tick
            // joins the hour, minute and second parts from CommonUtils with colons.
            remainingTimer = object : CountDownTimer(it.second, 1000L) {

                override fun onTick(millisUntilFinished: Long) {
                    binding?.toolbarOrderReplacement?.tvTimerCount?.text = String.format(
                        "%s:%s:%s",
                        CommonUtils.getHoursFromMilliSeconds(millisUntilFinished),
                        CommonUtils.getMinutesFromMilliSeconds(millisUntilFinished),
                        CommonUtils.getSecondsFromMilliSeconds(millisUntilFinished)
                    )
                }

                // Time is up, so a non-cancelable dialog appears. Its main menu button is the only
                // way out: it dismisses the dialog and pops this screen.
                override fun onFinish() {
                    val dialogView = LayoutTimerFinishedBinding.inflate(LayoutInflater.from(requireContext()))
                    val dialog: AlertDialog = AlertDialog.Builder(requireContext())
                        .setView(dialogView.root)
                        .setCancelable(false)
                        .create()
                    val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                    // InsetDrawable applies 37 pixels to all four sides, leaving a transparent
                    // margin around the dialog content.
                    val insetDrawable = InsetDrawable(colorDrawable, 37)
                    dialog.window?.setBackgroundDrawable(insetDrawable)
                    dialogView.btMainMenu.setOnClickListener {
                        dialog.dismiss()
                        navigator.popBackStack()
                    }
                    dialog.show()
                }

            }
            remainingTimer?.start()

            // The out-of-stock list and its count label are filled from the response only while
            // the view model has no loaded details. Otherwise the lists come from the replace
            // screen's result below. With three products, the label is formatted with "3".
            if (!viewModel.isDetailsLoaded) {
                outOfStockAdapter.submitList(it.first)
                binding?.tvOutOfStockTxt?.visibility = View.VISIBLE
                binding?.tvOutOfStockTxt?.text = getString(
                    com.privadex.daltalor.R.string.label_new_products_out_of_stock_txt,
                    it.first.size.toString()
                )
            }
        }
        // On success, the view model's replacement products are cleared before leaving, and then
        // order details opens on top of the popped stack.
        viewModel.approveReplacementObserver.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.updateProductsInReplacement(emptyList())
                navigator.popBackStack()
                openOrderDetailsPage()
            }
        }

        binding?.apply {
            rvOutOfStockProducts.adapter = outOfStockAdapter

            rvReplacedProducts.adapter = replaceProductsAdapter

            rvRemovedProducts.adapter = removedProductsAdapter
        }

        binding?.btConfirmReplacements?.setOnClickListener {
            // The dialog is created before its view is set, and run returns it so that show is
            // called on the configured dialog.
            AlertDialog.Builder(requireContext()).create().run {
                setCancelable(true)
                val dialogView = LayoutConfirmReplacementsBinding.inflate(LayoutInflater.from(requireContext()))
                setView(dialogView.root)

                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                val insetDrawable = InsetDrawable(colorDrawable, 37)
                window!!.setBackgroundDrawable(insetDrawable)

                dialogView.btCancelReplacements.setOnClickListener {
                    dismiss()
                }
                // The listener holds both the fragment, to read the adapters, and this dialog, to
                // close it after sending.
                dialogView.btConfirmReplacements.setOnClickListener(ApproveClickListener(this@OrderReplacementsProductsFragment, this))
                this
            }.show()
        }

        // Any non-null result from the replace screen reloads the three lists from the view model;
        // confirming needs at least one replaced or removed product.
        navigator.getBackStackResult<Boolean?>("Replace_back_stack", null) { data ->
            if (data != null) {
                replaceProductsAdapter.submitList(viewModel.getReplaceData())
                outOfStockAdapter.submitList(viewModel.getOutOfStockData())
                removedProductsAdapter.submitList(viewModel.getRemovedData())
                binding?.btConfirmReplacements?.isEnabled = viewModel.getReplaceData().isNotEmpty() || viewModel.getRemovedData().isNotEmpty()
            }
        }

        // The request is sent after the observers are registered, so its response reaches them.
        viewModel.getOrderReplacement(args.orderId)

        // This applies the same rule as the back-stack result, but over the adapters' current
        // lists. On a first visit both lists are empty, so the button starts disabled.
        binding?.btConfirmReplacements?.apply {
            isEnabled = if (replaceProductsAdapter.currentList.isEmpty()) {
                removedProductsAdapter.currentList.isNotEmpty()
            } else {
                true
            }
        }
    }

    /**
     * The bundle keys carry the order id, the clicked item's position in its own adapter, and the
     * product itself to the replace screen.
     */
    fun openReplaceProductScreen(index: Int, product: ProductUIModel) {
        val bundle = Bundle().apply {
            putString("order_id", args.orderId)
            putInt("order_index", index)
            putParcelable("product_model", product)
        }
        navigator.navigateWithAnimation(R.id.orderReplacementAdditionFragment, bundle)
    }

    /**
     * The timer is cancelled before the view is torn down, so no tick or finish dialog fires
     * afterwards.
     */
    override fun onDestroyView() {
        remainingTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Builds the approval payload from the fragment's adapters when the dialog's confirm button is
     * tapped.
     */
    private class ApproveClickListener(
        private val fragment: OrderReplacementsProductsFragment,
        private val dialog: AlertDialog
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Replacements are the removed products followed by the out-of-stock products.
            // Products are the replaced list, sent unchanged.
            val replacements = mutableListOf<ProductUIModel>()

            @Suppress("UNCHECKED_CAST")
            replacements.addAll(fragment.removedProductsAdapter.currentList as MutableList<ProductUIModel>)
            replacements.addAll(fragment.outOfStockAdapter.currentList as MutableList<ProductUIModel>)

            @Suppress("UNCHECKED_CAST")
            val products = fragment.replaceProductsAdapter.currentList as MutableList<ProductUIModel>
            fragment.viewModel.approveOrderReplacement(fragment.args.orderId, products, replacements)
            dialog.dismiss()
        }
    }

    /**
     * Opens order details for the same order, with the ORDER_DETAILS page selected.
     */
    private fun openOrderDetailsPage() {
        val bundle = Bundle().apply {
            putString("order_id", args.orderId)
            putString("open_page", "ORDER_DETAILS")
        }
        navigator.navigate(R.id.orderDetailsFragment, bundle)
    }
}

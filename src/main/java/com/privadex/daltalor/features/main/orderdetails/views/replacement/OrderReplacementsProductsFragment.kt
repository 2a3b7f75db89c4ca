/*
 * Lets the user resolve the out-of-stock items of an order by replacing or removing each one
 * before a countdown runs out. When the view is created it asks the view model for the order's
 * replacement data. The response fills the out-of-stock list, seeds the activity-scoped
 * MainViewModel.allProductsInReplacement and starts the timer. Tapping a row opens the replacement
 * screen, and its "Replace_back_stack" result makes this screen split the shared list again across
 * three adapters. Confirming sends the replaced and removed lists for approval, and an approved
 * result clears the shared list and moves to order details.
 */
package com.privadex.daltalor.features.main.orderdetails.views.replacement

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogReplacementRemoveProductBinding
import com.privadex.daltalor.databinding.DialogTimerFinishedBottomSheetBinding
import com.privadex.daltalor.databinding.FragmentOrderReplacementsProductsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.orderdetails.adapters.replacement.OrderReplacementOutOfStockAdapter
import com.privadex.daltalor.features.main.orderdetails.adapters.replacement.OrderReplacementsAdapter
import com.privadex.daltalor.features.main.orderdetails.adapters.replacement.OrderReplacementsRemovedAdapter
import com.privadex.daltalor.utils.CommonUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderReplacementsProductsFragment :
    BaseFragment<FragmentOrderReplacementsProductsBinding, ReplacementViewModel>() {
    /**
     * Kept so that a new response or the destruction of the view can cancel the countdown already
     * running; it stays null until the first response arrives.
     */
    private var remainingTimer: CountDownTimer? = null
    private val replacementViewModel by viewModel<ReplacementViewModel>()
    /**
     * Activity-scoped, so edits made on the replacement screen survive navigation and can be read
     * here when the back-stack result fires.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val args: OrderReplacementsProductsFragmentArgs by navArgs()
    override fun getViewModel(): ReplacementViewModel = replacementViewModel
    /**
     * All three adapters get the same scales groups and the same click handler, so a row in any of
     * the lists reopens the replacement screen for that product.
     */
    private val replaceProductsAdapter: OrderReplacementsAdapter by lazy {
        OrderReplacementsAdapter(replacementViewModel.getScalesGroups()) { model, position ->
            openReplaceProductScreen(model, position)
        }
    }

    private val outOfStockAdapter: OrderReplacementOutOfStockAdapter by lazy {
        OrderReplacementOutOfStockAdapter(replacementViewModel.getScalesGroups()) {

                model, position ->
            openReplaceProductScreen(model, position)
        }
    }

    private val removedProductsAdapter: OrderReplacementsRemovedAdapter by lazy {
        OrderReplacementsRemovedAdapter(replacementViewModel.getScalesGroups()) { model, position ->
            openReplaceProductScreen(model, position)
        }
    }

    private fun addListenerToViews() {
        binding.btConfirmReplacements.setOnClickListener {
            // Rows still out of stock mean some items have no decision yet, so the user is asked
            // to confirm before those items go out as removed.
            if (outOfStockAdapter.currentList.size > 0){
                attentionBackDialog()
            }else{
                val removedList = removedProductsAdapter.currentList
                val replaceList = replaceProductsAdapter.currentList
                replacementViewModel.approveOrderReplacement(
                    args.orderId,
                    replaceList,
                    removedList
                )
            }

        }
    }

    private fun addRemainingTimer(remainingTime: Long) {
        remainingTimer?.cancel()
        // Ticks every 1000 ms and shows the time left as hours:minutes:seconds through
        // CommonUtils. For example, 90000 ms splits into 0 hours, 1 minute and 30 seconds.
        remainingTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onFinish() {
                // Fires only if the timer is not cancelled first; onDestroyView cancels it, so
                // leaving the screen stops this dialog from appearing.
                showTimerFinishedDialog()
            }

            override fun onTick(time: Long) {
                binding.toolbarOrderReplacement.tvTimerCount.text = String.format(
                    "%s:%s:%s",
                    CommonUtils.getHoursFromMilliSeconds(time),
                    CommonUtils.getMinutesFromMilliSeconds(time),
                    CommonUtils.getSecondsFromMilliSeconds(time)
                )
            }
        }
        remainingTimer?.start()
    }
    private fun attentionBackDialog() {

        // The remove-product dialog layout is reused with different texts. The transparent
        // InsetDrawable leaves a 37-pixel clear margin on every side of the content.
        val dialogBinding = DialogReplacementRemoveProductBinding.inflate(LayoutInflater.from(requireContext()))
        val alertDialog =
            AlertDialog.Builder(requireContext()).setView(dialogBinding.rootView).setCancelable(true)
                .create().apply {
                    window?.setBackgroundDrawable(
                        InsetDrawable(
                            ColorDrawable(Color.TRANSPARENT), 37
                        )
                    )
                }


        dialogBinding.apply {
            tvTitle.text = getString(R.string.removed_products)
            tvMessage.text = getString(R.string.replacement_out_of_stocks_txt)
            btRemove.text = getString(R.string.text_yes)
            btClose.text = getString(R.string.cancel)
        }
        dialogBinding.btClose.setOnClickListener {
            alertDialog.dismiss()
        }
        // Out-of-stock products that were not replaced are sent as removed
        dialogBinding.btRemove.setOnClickListener {
            // A new list is built because currentList is read-only. Rows that were already removed
            // come first, followed by the rows still out of stock.
            val  removedList = ArrayList<ProductUIModel>()
            removedList.addAll(removedProductsAdapter.currentList)
            removedList.addAll(outOfStockAdapter.currentList)
            val replaceList=replaceProductsAdapter.currentList
            replacementViewModel.approveOrderReplacement(
                args.orderId,
                replaceList,
                removedList as List<ProductUIModel>
            )
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    private fun handleApproveReplacementResult(approved: Boolean) {
        if (approved) {
            // Cleared so that the next replacement session does not start with this order's edited
            // products.
            mainViewModel.allProductsInReplacement.clear()
            // This screen is popped before navigating, so pressing back from order details does
            // not return to a replacement that has already been approved.
            findNavController().popBackStack()
            val bundle = Bundle().apply {
                putString("order_id", args.orderId)
                putString("open_page", "ORDER_DETAILS")
            }
            findNavController().navigate(R.id.order_details_fragment, bundle)
        }
    }

    /**
     * response.first holds the out-of-stock products and response.second holds the time left in
     * milliseconds, which restarts the timer on every emission.
     */
    private fun handleReplacementRemainingTimeResult(response: Pair<List<ProductUIModel>, Long>) {
        binding.toolbarOrderReplacement.ivTimerIcon.isVisible = true
        binding.toolbarOrderReplacement.tvTimerCount.isVisible = true
        addRemainingTimer(response.second)
        // The lists are seeded only while the view model reports the details as not loaded.
        // Otherwise a repeated response would overwrite edits already held in the shared list.
        if (!replacementViewModel.isDetailsLoaded) {
            val products = response.first
            outOfStockAdapter.submitList(products)
            // Stored as a mutable copy, because the replacement screen and resultFromBackStack
            // both work from this shared list.
            mainViewModel.allProductsInReplacement = products.toMutableList()
            binding.tvOutOfStockTxt.isVisible = true
            binding.tvOutOfStockTxt.text =
                getString(R.string.text_out_of_stock_products, products.size.toString())
        }
    }

    private fun observeOnLiveData() {
        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed, which is also
        // when binding becomes unusable.
        replacementViewModel.orderReplacementResponseObserver.observe(viewLifecycleOwner) {
            handleReplacementRemainingTimeResult(it)
        }
        replacementViewModel.approveReplacementObserver.observe(viewLifecycleOwner) {
            handleApproveReplacementResult(it)
        }
    }

    /**
     * Passes the order id, the position reported by the adapter and the product as a parcelable to
     * the replacement screen.
     */
    private fun openReplaceProductScreen(product: ProductUIModel, orderIndex: Int) {
        val bundle = Bundle().apply {
            putString("order_id", args.orderId)
            putInt("order_index", orderIndex)
            putParcelable("product_model", product)
        }
        navigateWithAnimation(R.id.product_replacements_fragment, bundle)
    }

    private fun resultFromBackStack() {
        // The Boolean payload is ignored, and any result rebuilds all three lists from the shared
        // list. A product is replaced if it has a replacement and is not removed, is out of stock
        // if it has neither, and is removed whenever isRemoved is set. For example, three products
        // with one replaced, one removed and one untouched give one row in each list.
        getBackStackResult<Boolean>("Replace_back_stack") {
            val replaceList =
                mainViewModel.allProductsInReplacement.filter { it.replacedProductUIModel != null && !it.isRemoved }
            val outOfStockList =
                mainViewModel.allProductsInReplacement.filter { it.replacedProductUIModel == null && !it.isRemoved }
            val removedList = mainViewModel.allProductsInReplacement.filter { it.isRemoved }
            outOfStockAdapter.submitList(outOfStockList)
            replaceProductsAdapter.submitList(replaceList)
            removedProductsAdapter.submitList(removedList)
            binding.tvOutOfStockTxt.isVisible = outOfStockList.isNotEmpty()
            if (outOfStockList.isNotEmpty()) binding.tvOutOfStockTxt.text =
                getString(R.string.text_out_of_stock_products, outOfStockList.size.toString())
            if (outOfStockList.isEmpty()) binding.tvOutOfStockTxt.isVisible = false
            binding.tvReplacedTxt.isVisible = replaceList.isNotEmpty() || removedList.isNotEmpty()
            Timber.d("list_sizeee==" + removedList.size)
            Timber.d("list_sizeee==" + replaceList.size)
            // The button is enabled once at least one item is replaced or removed, even when
            // others are still out of stock. Those remaining items go through attentionBackDialog
            // instead.
            binding.btConfirmReplacements.isEnabled =
                replaceList.isNotEmpty() || removedList.isNotEmpty()
        }
    }

    private fun setUpAdapter() {
        binding.run {
            // Each RecyclerView gets its own adapter instance, so the lists submitted in
            // resultFromBackStack stay separate.
            rvOutOfStockProducts.adapter = outOfStockAdapter
            rvReplacedProducts.adapter = replaceProductsAdapter
            rvRemovedProducts.adapter = removedProductsAdapter
        }
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding.toolbarOrderReplacement.toolbar)
        binding.toolbarOrderReplacement.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarOrderReplacement.tvTitle.isVisible = true
        // isInvisible hides the search icon but keeps its layout space, so the title does not
        // shift.
        binding.toolbarOrderReplacement.ivSearch.isInvisible = true
        binding.toolbarOrderReplacement.tvTitle.text = getString(R.string.replace_products)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    /**
     * Not cancelable, so once time runs out the only way out is the button, which pops this
     * screen.
     */
    fun showTimerFinishedDialog() {
        // Inflated without a parent, because the AlertDialog supplies the container when setView
        // is called.
        val rootBinding =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_timer_finished_bottom_sheet, null, false)
        val binding = DialogTimerFinishedBottomSheetBinding.bind(rootBinding)
        val bottomSheetDialog = AlertDialog.Builder(requireContext()).setView(binding.root)
            .setCancelable(false).create().apply {
                window?.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT), 37
                    )
                )
            }
        binding.btYesBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            findNavController().popBackStack()
        }
        bottomSheetDialog.show()
    }

    override fun inflate(layoutInflater: LayoutInflater): FragmentOrderReplacementsProductsBinding =
        FragmentOrderReplacementsProductsBinding.inflate(layoutInflater)

    override fun reCallApi() {
        // Repeats the request made in onViewCreated; the observers already attached handle the new
        // emission.
        replacementViewModel.getOrderReplacement(args.orderId)
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no tick writes to a binding that has been
        // released.
        remainingTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeOnLiveData()
        setUpAdapter()
        addListenerToViews()
        // Registered before the request, so a result coming back from the replacement screen is
        // handled as soon as the view is rebuilt.
        resultFromBackStack()
        replacementViewModel.getOrderReplacement(args.orderId)
        // The adapters are lazy fragment fields, so they keep their lists if the view is
        // recreated. The initial button state reflects any replaced or removed rows they already
        // hold, and stays disabled on a fresh screen.
        binding.btConfirmReplacements.isEnabled =
            replaceProductsAdapter.currentList.isNotEmpty() || removedProductsAdapter.currentList.isNotEmpty()
    }
}

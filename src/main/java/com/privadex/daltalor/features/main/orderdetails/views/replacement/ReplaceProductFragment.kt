/*
 * Shows one order product beside its replacement candidates and lets the user either pick a
 * replacement or mark the product removed. onViewCreated sets up the toolbar, click listeners and
 * list, then fills the views from the navigation argument. Both outcomes look up the matching
 * entry by id in the activity-shared allProductsInReplacement list and set replacedProductUIModel
 * and removed together. Each outcome then posts a result under the key "Replace_back_stack".
 */
package com.privadex.daltalor.features.main.orderdetails.views.replacement

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogReplacementRemoveProductBinding
import com.privadex.daltalor.databinding.FragmentReplaceProductBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.MainViewModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.orderdetails.adapters.ProductReplacementAdapter
import com.privadex.daltalor.utils.extensions.loadImage
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ReplaceProductFragment : BaseFragment<FragmentReplaceProductBinding, ReplacementViewModel>() {
    /**
     * The base fragment gets the Koin-provided ReplacementViewModel, whose scalesGroups feed both
     * the adapter and the quantity label.
     */
    override fun getViewModel(): ReplacementViewModel = orderDetailsViewModel

    private val orderDetailsViewModel: ReplacementViewModel by viewModel()
    /**
     * Activity-scoped, so changes made here to allProductsInReplacement are still there after this
     * fragment is popped.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val args: ReplaceProductFragmentArgs by navArgs()
    override fun reCallApi(): Unit = Unit
    /**
     * Built once per fragment instance on first access and then reused by setUpAdapter,
     * fillViewWithData and the save handler.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): ProductReplacementAdapter {
        return ProductReplacementAdapter(orderDetailsViewModel.scalesGroups)
        { product -> onProductSelected(product) }
    }

    /**
     * Only enables saving. The chosen item is found later through its isSelected flag in the
     * adapter's current list.
     */
    private fun onProductSelected(product: ProductUIModel) {

        binding.btSaveChoice.isEnabled = true
    }

    private fun addListenerToViews() = with(binding) {
        // Stores the first item whose isSelected flag is set as the replacement and clears
        // removed. If no item is flagged, the replacement becomes null. If no entry matches the
        // id, nothing changes, but the result is still posted.
        binding.btSaveChoice.setOnClickListener {
            Timber.d("sizeeee=${mainViewModel.allProductsInReplacement.size}")
            args.productModel.let { productUIModel ->
                mainViewModel.allProductsInReplacement.firstOrNull { it.id == productUIModel?.id }?.replacedProductUIModel =
                    adapter.currentList.firstOrNull { it.isSelected }
                mainViewModel.allProductsInReplacement.firstOrNull { it.id == productUIModel?.id }?.removed =
                    false
            }
            // Posted after the shared list is updated, so anything reading this key sees the new
            // state.
            setBackStackResult("Replace_back_stack", true, true)
        }
        // The secondary toolbar title, labelled via title_remove, asks for confirmation instead of
        // removing at once.
        binding.toolbarProductReplacement.tvSecondTitle.setOnClickListener { attentionBackDialog() }
    }


    private fun attentionBackDialog() {
        val dialogBinding =
            DialogReplacementRemoveProductBinding.inflate(LayoutInflater.from(requireContext()))

        // Cancelable, so back or an outside tap closes it with no change.
        val cb = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.rootView)
            .setCancelable(true)
            .create()

        // The inset is applied on all four sides, leaving a 37-pixel transparent margin around the
        // dialog layout.
        cb.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                ), 37
            )
        )

        dialogBinding.btClose.setOnClickListener {
            cb.dismiss()
        }
        // Marks the product as removed and drops any chosen replacement
        dialogBinding.btRemove.setOnClickListener {
            cb.dismiss()
            Timber.d("sizeeee=${mainViewModel.allProductsInReplacement.size}")
            // Uses the same id lookup as the save handler with the opposite values, so removing a
            // product also clears any replacement chosen earlier.
            args.productModel.let { productUIModel ->
                mainViewModel.allProductsInReplacement.firstOrNull { it.id == productUIModel?.id }?.removed =
                    true
                mainViewModel.allProductsInReplacement.firstOrNull { it.id == productUIModel?.id }?.replacedProductUIModel =
                    null
            }
            setBackStackResult(
                "Replace_back_stack", true, true
            )
        }

        cb.show()
    }


    @SuppressLint("StringFormatMatches")
    private fun fillViewWithData() {
        val product = args.productModel
        // A null product submits a null list, which leaves the candidate list empty.
        adapter.submitList(product?.replacementProducts)
        binding.tvTotalPrice.text =
            "${product?.totalPrice} " + getString(R.string.label_currency)
        binding.tvPrice.text = product?.originPricesPrice
        binding.tvProductName.text = "${product?.name} "
        // The format string receives pickingFee. The suppression silences lint's argument-count
        // check for this call.
        binding.tvPickingFees.text =
            String.format(getString(R.string.label_picking_fees1), product?.pickingFee)
        binding.tvQuantity.apply {
            // Scale group 0 shows a plain rounded count, for example 2.6 shown as 3. Any other
            // group shows the displayValue of the scale entry whose value exactly equals the cart
            // quantity, or nothing if no entry matches.
            if (product?.scaleGroupId == 0) {
                text = product.cartProductQuantity
                    ?.roundToInt()
                    .toString()
            } else {
                val scaleListValue = orderDetailsViewModel.scalesGroups.firstOrNull { it.id == product?.scaleGroupId }
                val desiredScaleQuantity = scaleListValue?.scaleValuesList?.firstOrNull { it.value == product?.cartProductQuantity }?.displayValue
                text = desiredScaleQuantity
            }
        }
        // With a discount, the discounted price overwrites the tvPrice set above, and the origin
        // price moves to the struck-through old-price label. OR-ing the strike flag keeps any
        // paint flags already set.
        product?.productDiscountsPrice.let {
            if (it.isNullOrEmpty()) {
                binding.tvOldPrice.visibility = View.GONE
                binding.tvOldCurrency.visibility = View.GONE
            } else {
                binding.tvOldPrice.visibility = View.VISIBLE
                binding.tvOldCurrency.visibility = View.VISIBLE

                binding.tvOldPrice.text = product?.originPricesPrice
                binding.tvPrice.text = product?.productDiscountsPrice
                binding.tvOldCurrency.paintFlags =
                    binding.tvOldCurrency.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvOldPrice.paintFlags =
                    binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        // The image is loaded only when a path exists, with a placeholder shown while it loads.
        product?.image?.path?.let {
            binding.ivProduct.loadImage(
                requireContext(),
                it,
                R.drawable.ic_product_placeholder
            )
        }
    }


    private fun setUpAdapter() {
        binding.rvProducts.adapter = adapter
    }

    private fun setupToolbar() {
        // Clears the previous action bar reference before this fragment's toolbar becomes the
        // activity's support action bar.
        clearActionBarReference()
        (activity as MainActivity).setSupportActionBar(binding.toolbarProductReplacement.toolbar)
        binding.toolbarProductReplacement.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarProductReplacement.tvTitle.visibility = View.VISIBLE
        binding.toolbarProductReplacement.ivSearch.visibility = View.INVISIBLE
        binding.toolbarProductReplacement.tvTitle.text =
            getString(R.string.title_product_replacement)
        binding.toolbarProductReplacement.tvSecondTitle.visibility = View.VISIBLE
        binding.toolbarProductReplacement.tvSecondTitle.text =
            getString(R.string.title_remove)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    override fun inflate(inflater: LayoutInflater): FragmentReplaceProductBinding =
        FragmentReplaceProductBinding.inflate(inflater)

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view, so it is detached before the view
        // is destroyed.
        binding.rvProducts.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fillViewWithData runs last because it submits to the adapter that setUpAdapter has just
        // attached.
        setupToolbar()
        addListenerToViews()
        setUpAdapter()
        fillViewWithData()

    }
}

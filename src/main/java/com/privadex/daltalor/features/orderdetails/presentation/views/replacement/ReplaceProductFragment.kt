/*
 * Shows one order product with its replacement options and lets the user either save a chosen
 * replacement or remove the product. The product arrives through navigation args. Its
 * replacementProducts fill the adapter, and its price, fee, quantity and image fill the header
 * views. Both the save and remove paths call the view model first and then navigate up with true
 * under REPLACE_RESULT, so the previous screen can read the outcome.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.DialogReplacementRemoveProductBinding
import com.privadex.daltalor.databinding.FragmentReplaceProductBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderdetails.presentation.adapters.ProductReplacementAdapter
import com.privadex.daltalor.utils.extensions.loadImage
import com.daltalor.design.designsystem.components.pricingRedTextStyle
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReplaceProductFragment : BaseFragment<FragmentReplaceProductBinding, ReplaceProductViewModel>() {

  override val viewModel: ReplaceProductViewModel by viewModel()
  private val args by navArgs<ReplaceProductFragmentArgs>()
  /**
   * Lazy so the view model and its repository are ready on first use; the selection callback
   * enables the save button, and the safe calls skip it once the binding is gone.
   */
  private val adapter: ProductReplacementAdapter by lazy {
    ProductReplacementAdapter(viewModel.orderDetailsRepo.getScalesGroups()) { binding?.btSaveChoice?.isEnabled = true }
  }

  override fun inflate(
    inflater: LayoutInflater,
  ): FragmentReplaceProductBinding = FragmentReplaceProductBinding.inflate(inflater)

  override fun onDestroyView() {
    // The adapter is a fragment-level instance that outlives the view, so it is detached here to
    // keep the RecyclerView from being held after the view is destroyed.
    binding?.rvProducts?.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    clearActionBarReference()
    (activity as MainActivity).setSupportActionBar(binding?.toolbarProductReplacement?.toolbar)
    binding?.toolbarProductReplacement?.appbarLayout?.setBackgroundColor(
      ContextCompat.getColor(
        requireContext(),
        android.R.color.transparent,
      ),
    )

    binding?.toolbarProductReplacement?.tvTitle?.visibility = View.VISIBLE
    binding?.toolbarProductReplacement?.ivSearch?.visibility = View.INVISIBLE
    binding?.toolbarProductReplacement?.tvTitle?.text =
      getString(R.string.replace_product)

    binding?.toolbarProductReplacement?.tvSecondTitle?.visibility = View.VISIBLE
    binding?.toolbarProductReplacement?.tvSecondTitle?.text =
      getString(R.string.remove_this_product)

    with(binding) {
      (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
      (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)
      this?.btSaveChoice?.setOnClickListener {
        // If no item is selected, find returns null and null is passed as the replacement; the
        // product id may also be null.
        viewModel.replaceProduct(
          args.productModel?.id,
          adapter.currentList.find { it.isSelected },
        )
        // Navigation runs right after the view model call, without waiting for any result from it.
        navigator.navigateUpWithResult(true, REPLACE_RESULT)
      }
      this?.toolbarProductReplacement?.tvSecondTitle?.setOnClickListener {
        val binding = DialogReplacementRemoveProductBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext())
          .setView(binding.root)
          .setCancelable(true)
          .create()
        // The transparent InsetDrawable gives the dialog a 37-pixel transparent margin on every
        // side instead of the default window background.
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 37))
        binding.btClose.setOnClickListener { dialog.dismiss() }
        binding.btRemove.setOnClickListener {
          // The removal is requested before the dialog closes and the screen navigates up.
          viewModel.removeReplacementProduct(args.productModel?.id)
          dialog.dismiss()
          navigator.navigateUpWithResult(true, REPLACE_RESULT)
        }
        dialog.show()
      }
      this?.rvProducts?.adapter = adapter
    }

    with(args) {
      adapter.submitList(productModel?.replacementProducts)
      binding?.cvTotalPrice?.render(productModel?.totalPrice, textStyleProvider = { pricingRedTextStyle })
      binding?.cvPrice?.render(productModel?.originPricesPrice)
      binding?.tvProductName?.text = "${productModel?.name} "
      binding?.tvPickingFees?.text = String.format(
        getString(R.string.picking_fees_amount),
        productModel?.pickingFee,
      )
      binding?.tvQuantity?.setText(
        productModel?.run {
          // A scaleGroupId of 0 shows the quantity as a rounded whole number, so 2.6 shows "3".
          // Otherwise the matching scale value's displayValue is used, and the text is null if no
          // group or value matches exactly.
          if (scaleGroupId == 0) {
            cartProductQuantity.roundToInt().toString()
          } else {
            viewModel.orderDetailsRepo.getScalesGroups()
              .find { it.id == scaleGroupId }
              ?.scaleValuesList?.find { it.value == cartProductQuantity }
              ?.displayValue
          }
        },
      )
      // When a discount price exists, cvPrice is rendered again with the discount as the price and
      // the original as the old price, replacing the render above.
      if (!productModel?.productDiscountsPrice.isNullOrEmpty()) {
        binding?.cvPrice?.render(
          price = productModel?.productDiscountsPrice,
          oldPrice = productModel?.originPricesPrice ?: "",
        )
      }
      binding?.ivProduct?.run {
        // ic_check_circle is passed to loadImage along with the path.
        productModel?.image?.path?.let { path ->
          loadImage(
            requireContext(),
            path,
            R.drawable.ic_check_circle,
          )
        }
      }
    }
  }

  companion object {
    const val REPLACE_RESULT = "Replace_back_stack"
  }
}

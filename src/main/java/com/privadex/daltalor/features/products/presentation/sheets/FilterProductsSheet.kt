/*
 * Shows a full-height bottom sheet for filtering products by a price range, a discounts switch and
 * a grid of brands, then returns the chosen filters to the caller. The starting filters come from
 * a FilterSheetParametersModel in the fragment arguments. From that model the sheet asks
 * FilterProductsViewModel for brands and a price range, and it fills the price fields and brand
 * list from the view model's state subscriptions. Every user action routes through activeResetView
 * to decide whether Reset is enabled. Apply packs the current inputs into a new model and posts it
 * as a fragment result before dismissing.
 */
package com.privadex.daltalor.features.products.presentation.sheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.aldarix.sdk.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetFilterProductsBinding
import com.privadex.daltalor.features.products.presentation.models.BrandsDataUIModel
import com.privadex.daltalor.features.products.presentation.sheets.viewmodels.FilterProductsViewModel
import com.privadex.daltalor.utils.ValidationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterProductsSheet : BaseBottomSheetDialogFragment<SheetFilterProductsBinding>() {
    override val viewModel: FilterProductsViewModel by viewModel()

    /**
     * Re-reads the arguments bundle on every access, so each use parses the model under the same
     * key that newInstance writes; it is null when the sheet was created without that argument.
     */
    val filterSheetParametersModel: FilterSheetParametersModel?
        get() = (arguments?.getParcelable("filter_products_params") as FilterSheetParametersModel?)

    /**
     * Each brand toggle clears field focus and re-evaluates Reset, passing the toggled brand's
     * selection flag as the extra input signal.
     */
    private val brandsAdapter: BrandsAdapter by lazy {
        BrandsAdapter { isSelected ->
            clearFocus()
            activeResetView(isSelected)
        }
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): SheetFilterProductsBinding {
        return SheetFilterProductsBinding.inflate(inflater, container, false)
    }

    /**
     * The fragment view's parent is the sheet container the behavior is attached to; forcing
     * STATE_EXPANDED here opens the sheet fully instead of at peek height.
     */
    override fun onStart() {
        super.onStart()
        val view = requireView().parent as View
        BottomSheetBehavior.from(view).apply { state = BottomSheetBehavior.STATE_EXPANDED }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeResetView(false)
        // When the sheet is opened from a brand, the brand heading is hidden and no brands are
        // fetched by subcategory.
        if (filterSheetParametersModel?.isFromBrand == true) {
            binding?.tvBrand?.visibility = View.GONE
        } else {
            filterSheetParametersModel?.subCategoryId?.let { subCategoryId ->
                viewModel.getBrandsBySubCategoryId(subCategoryId)
            }
        }

        val subCategoryId = filterSheetParametersModel?.subCategoryId ?: ""
        val brandId = filterSheetParametersModel?.brandId ?: ""
        val minPrice = filterSheetParametersModel?.pricesRange?.first
        // A fetch happens only when the stored minimum is an empty string (not null) and a
        // subcategory is known. For example, pricesRange ("", "") with subCategoryId "12" asks the
        // view model, while ("100", "500") fills the fields directly.
        if (minPrice != null && minPrice.isEmpty() && subCategoryId.isNotEmpty()) viewModel.getPricesRange(subCategoryId, brandId, filterSheetParametersModel?.hasDiscounts == true)
        else {
            // A stored price of "null" means no value was chosen
            binding?.etPriceMin?.setText(if (filterSheetParametersModel?.pricesRange?.first == "null") "" else filterSheetParametersModel?.pricesRange?.first)
            binding?.etPriceMax?.setText(if (filterSheetParametersModel?.pricesRange?.second == "null") "" else filterSheetParametersModel?.pricesRange?.second)
            activeResetView(false)
        }

        val brands = filterSheetParametersModel?.algoliaBrandsList
        if (!brands.isNullOrEmpty()) {
            filterSheetParametersModel?.algoliaBrandsList?.let { drawBrands(it) }
            binding?.tvBrand?.visibility = View.VISIBLE
        } else binding?.tvBrand?.visibility = View.GONE

        // A productGroupId of 0 is treated as no group, so no group brands are requested.
        filterSheetParametersModel?.productGroupId?.let {
            if (it != 0) {
                viewModel.getProductGroupsBrands(it)
            }
        }

        // Passing false still enables Reset here, because activeResetView also checks the model's
        // hasDiscounts and showOnDemandProducts flags.
        if (filterSheetParametersModel?.hasDiscounts == true) activeResetView(false)
        if (filterSheetParametersModel?.showOnDemandProducts == true) activeResetView(false)
        binding?.switchDiscountsProducts?.isChecked = filterSheetParametersModel?.hasDiscounts ?: false

        binding?.apply {
            parentLayout.setOnClickListener { clearFocus() }
            rvBrands.setOnClickListener { clearFocus() }
            scrollView.setOnClickListener { clearFocus() }
            // These focus listeners act only while the field is empty. Focusing an empty field
            // enables Reset, and leaving it empty re-evaluates Reset without the input signal.
            etPriceMin.setOnFocusChangeListener { v, hasFocus ->
                if (etPriceMin.text.isNullOrEmpty()) {
                    activeResetView(hasFocus)
                }
            }
            etPriceMax.setOnFocusChangeListener { v, hasFocus ->
                if (etPriceMax.text.isNullOrEmpty()) {
                    activeResetView(hasFocus)
                }
            }
            tvCancel.setOnClickListener {
                clearFocus()
                dismiss()
            }
            // Clearing the fields fires the text watchers, which call activeResetView and may
            // re-enable Reset because of the model's flags, so the explicit disable at the end
            // must stay last. The requested price range later refills the fields through the
            // min/max subscription.
            btReset.setOnClickListener {
                clearFocus()
                filterSheetParametersModel?.subCategoryId?.let { subCategoryId ->
                    viewModel.getPricesRange(subCategoryId, filterSheetParametersModel?.brandId ?: "", filterSheetParametersModel?.hasDiscounts == true)
                }
                filterSheetParametersModel?.pricesRange = Pair("", "")
                etPriceMin.text.clear()
                etPriceMax.text.clear()
                switchDiscountsProducts.isChecked = false
                brandsAdapter.submitList(brandsAdapter.currentList.map { it.copy(isSelected = false) })
                btReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.metal))
                btReset.isEnabled = false
            }
            btApply.setOnClickListener {
                clearFocus()
                val brandsIds = brandsAdapter.currentList.filter { it.isSelected }.map { it.id }
                val hasDiscounts = switchDiscountsProducts.isChecked
                // Text that fails ValidationUtils.isNumeric is sent as an empty string; for
                // example, "12a" becomes "".
                val minPrice = if (ValidationUtils.isNumeric(etPriceMin.text.toString())) {
                    etPriceMin.text.toString()
                } else ""
                val maxPrice = if (ValidationUtils.isNumeric(etPriceMax.text.toString())) {
                    etPriceMax.text.toString()
                } else ""

                val pricesRange = Pair(minPrice, maxPrice)
                // The min and max range fields hold the view model's current bounds as strings,
                // separate from the user's chosen pricesRange.
                val finalModel = FilterSheetParametersModel(
                    hasDiscounts = hasDiscounts,
                    pricesRange = pricesRange,
                    selectedBrandsIds = brandsIds,
                    minPriceRange = viewModel.state.minPrice.toString(),
                    maxPriceRang = viewModel.state.maxPrice.toString()
                )
                // The request key and bundle key must match what the listening fragment reads, or
                // the result is never delivered.
                setFragmentResult("filter_products_request", bundleOf("filter_products_result" to finalModel))
                dismiss()
            }
            switchDiscountsProducts.setOnCheckedChangeListener { buttonView, isChecked ->
                clearFocus()
            }
            // Any non-empty text in either price field enables Reset; emptying a field
            // re-evaluates Reset from the remaining conditions.
            etPriceMax.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    activeResetView(!s.isNullOrEmpty())
                }
            })
            etPriceMin.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    activeResetView(!s.isNullOrEmpty())
                }
            })
        }
        binding?.rvBrands?.layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.rvBrands?.adapter = brandsAdapter
        // Subscriptions are registered after the adapter is attached, so emitted brand lists
        // always have an adapter to draw into.
        viewModel.subscribeState(this, FilterProductsUiState::isLoading) { isLoading ->
            setLoading(isLoading)
        }
        viewModel.subscribeState(this, FilterProductsUiState::brandsList) { brands ->
            drawBrands(brands)
        }
        // Each new min/max pair from the view model overwrites whatever the user typed in both
        // price fields.
        viewModel.subscribeDoubleState(this, FilterProductsUiState::minPrice, FilterProductsUiState::maxPrice) { minPrice, maxPrice ->
            binding?.etPriceMin?.setText(minPrice.toString())
            binding?.etPriceMax?.setText(maxPrice.toString())
        }
    }

    /**
     * Stretches the sheet view to match its parent's height by writing back a modified
     * LayoutParams.
     */
    override fun setupFullHeight(filterProductsSheet: View) {
        val layoutParams = filterProductsSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        filterProductsSheet.layoutParams = layoutParams
    }

    /**
     * skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
     * state. Turning off clipping on the sheet's parent and container lets child views draw
     * outside their bounds.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(co.aldarix.sdk.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    skipCollapsed = true
                }
            }

            (dialog.findViewById<View>(co.aldarix.sdk.R.id.design_bottom_sheet)?.parent as? ViewGroup)?.let { parent ->
                parent.clipChildren = false
                parent.clipToPadding = false
            }
            dialog.findViewById<FrameLayout>(co.aldarix.sdk.R.id.container)
                ?.let {
                    it.clipChildren = false
                    it.clipToPadding = false
                }
        }
        return dialog
    }


    /**
     * Reset is enabled if either price field has text, hasInput is true, or the model carries
     * selected brands, on-demand products or discounts. The flags come from the opening model, not
     * the live switch. For example, hasInput false with hasDiscounts true and empty fields still
     * enables Reset.
     */
    fun activeResetView(hasInput: Boolean) {
        val binding = binding ?: return
        val minPriceIsNotEmpty = binding.etPriceMin.text.isNotEmpty()
        val maxPriceIsNotEmpty = binding.etPriceMax.text.isNotEmpty()

        if (maxPriceIsNotEmpty || minPriceIsNotEmpty || hasInput || filterSheetParametersModel?.selectedBrandsIds?.isNotEmpty() == true || filterSheetParametersModel?.showOnDemandProducts == true || filterSheetParametersModel?.hasDiscounts == true) {
            binding.btReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.muetral))
            binding.btReset.isEnabled = true
        } else {
            binding.btReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.metal))
            binding.btReset.isEnabled = false
        }

    }

    /**
     * Only an EditText loses focus; the root click then lets any click handling on the root run.
     */
    fun clearFocus() {

        val currentFocus = requireView().findFocus()
        if (currentFocus is EditText) {
            currentFocus.clearFocus()
        }
        (binding?.root)?.performClick()
    }

    /**
     * When the opening model has selected brand ids, matching brands are marked selected by id and
     * Reset is forced on. Otherwise the list is submitted unchanged. In both paths the heading and
     * grid are hidden for an empty list.
     */
    fun drawBrands(brandsList: List<BrandsDataUIModel.BrandsUIModel>) {
        if (filterSheetParametersModel?.selectedBrandsIds.isNullOrEmpty().not()) {
            if (brandsList.isNotEmpty()) {
                brandsAdapter.submitList(brandsList.map { brand ->
                    if (filterSheetParametersModel?.selectedBrandsIds?.contains(brand.id) == true) {
                        brand.copy(isSelected = true)
                    } else {
                        // Copying every brand gives the adapter new item instances for the whole
                        // list, not only for the selected ones.
                        brand.copy()
                    }
                })
                binding?.tvBrand?.visibility = View.VISIBLE
                binding?.rvBrands?.visibility = View.VISIBLE
            } else {
                binding?.tvBrand?.visibility = View.GONE
                binding?.rvBrands?.visibility = View.GONE
            }
            activeResetView(true)
            return
        }

        if (brandsList.isNotEmpty()) {
            binding?.tvBrand?.visibility = View.VISIBLE
            binding?.rvBrands?.visibility = View.VISIBLE
        } else {
            binding?.tvBrand?.visibility = View.GONE
            binding?.rvBrands?.visibility = View.GONE
        }
        brandsAdapter.submitList(brandsList)
    }

    companion object {
        /**
         * Stores the model under the same key the filterSheetParametersModel getter reads.
         */
        fun newInstance(filterSheetParametersModel: FilterSheetParametersModel): FilterProductsSheet {
            val args = Bundle()
            args.putParcelable("filter_products_params", filterSheetParametersModel)
            val fragment = FilterProductsSheet()
            fragment.arguments = args
            return fragment
        }
    }

}

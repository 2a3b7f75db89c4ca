/*
 * Shows a full-height bottom sheet for filtering products by brands, a min/max price and a
 * discounts switch, seeded from a FilterSheetParametersModel and ending in a new model handed to
 * filterCallBack on Apply. When the view is created it fills the fields from the passed model,
 * asks FilterProductsViewModel for brands and a price range where the ids allow, and observes both
 * LiveData results to redraw the brand grid and the price texts or hints. Each price edit, switch
 * toggle or brand tap goes through activeResetView, which decides whether Reset is enabled. Reset
 * clears the inputs and asks for the range again; Apply gathers the selections and closes the
 * sheet.
 */
package com.privadex.daltalor.features.main.categoryproducts.sheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.privadex.daltalor.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetFilterProductsBinding
import com.privadex.daltalor.features.main.categoryproducts.models.BrandsDataUIModel
import com.privadex.daltalor.features.main.categoryproducts.sheets.viewmodels.FilterProductsViewModel
import com.privadex.daltalor.utils.ValidationUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Inputs arrive through the constructor, not fragment arguments. Apply builds a fresh model for
 * the callback, while Reset writes pricesRange back into the passed model.
 */
class FilterProductsSheet(
    private val filterSheetParametersModel: FilterSheetParametersModel = FilterSheetParametersModel(selectedBrandsIds = null),
    private val filterCallBack: (FilterSheetParametersModel) -> Unit = {},

    ) :
    BaseRoundCornerBottomSheetDialogFragment<SheetFilterProductsBinding, FilterProductsViewModel>() {

    private val filterProductsViewModel: FilterProductsViewModel by viewModel()

    // Bounds from the last price range result, set only in handlePricesRangeResult. Apply sends
    // them through toString, so before any result they go out as the text "null".
    private var defaultMin: Double? = null
    private var defaultMax: Double? = null

    // Lazy, so whichever of drawBrands or setUpBrandsRecyclerView runs first creates the adapter.
    // Its lambda hands a flag to onBrandSelectionChanged.
    private val brandsAdapter: BrandsAdapter by lazy {
        BrandsAdapter { isActive ->
            onBrandSelectionChanged(isActive)

        }
    }

    override val viewModel: FilterProductsViewModel
        get() = filterProductsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFilterProductsBinding {
        return SheetFilterProductsBinding.inflate(inflater, container, false)
    }

    // MATCH_PARENT lets the expanded sheet take the whole window height instead of wrapping its
    // content.
    override fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On show, finds the material bottom sheet container, stretches it, expands it and turns
        // off dragging, so a swipe down neither collapses nor closes the sheet.
        val dialog = BottomSheetDialog(requireContext())
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val layout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (layout != null) {
                val behaviour = BottomSheetBehavior.from(layout)
                setupFullHeight(layout)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.setDraggable(false)
            }
        }
        return dialog
    }

    // Expands again from onStart through the fragment view's parent, which is cast to View and so
    // needs the view to be attached.
    override fun onStart() {
        super.onStart()
        val parentView = requireView().parent as View
        val behavior = BottomSheetBehavior.from<View>(parentView)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // setUpView runs before addListenersToViews, so the texts it sets do not reach the text
    // watchers. observeOnLiveData comes last; LiveData still delivers its current value once the
    // observer is active.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        fillViewWithData()
        addListenersToViews()
        setUpBrandsRecyclerView()
        observeOnLiveData()
    }

    // Brands can come from three sources: the sub category request (skipped when isFromBrand),
    // algoliaBrandsList drawn at once, and the product group request. Later results replace
    // earlier lists in the adapter.
    private fun setUpView() {
        // Even with false, Reset is enabled here if the passed model already holds selected
        // brands, discounts or on-demand, because activeResetView checks those fields itself.
        activeResetView(false)
        if (filterSheetParametersModel.isFromBrand) {
            binding.tvBrand.visibility = View.GONE
        } else {
            filterSheetParametersModel.subCategoryId?.let {
                filterProductsViewModel.getBrandsBySubCategoryId(
                    it
                )
            }
        }


        // Missing ids become "", and callPricesRangeApi treats an empty sub category as a reason
        // not to request.
        callPricesRangeApi(
            filterSheetParametersModel.subCategoryId ?: "",
            filterSheetParametersModel.brandId ?: ""
        )


        if (!filterSheetParametersModel.algoliaBrandsList.isNullOrEmpty()) {
            drawBrands(filterSheetParametersModel.algoliaBrandsList!!)
            binding.tvBrand.visibility = View.VISIBLE
        } else {
            binding.tvBrand.visibility = View.GONE
        }

        // Runs for any productGroupId other than 0.
        if (filterSheetParametersModel.productGroupId != 0) {
            filterProductsViewModel.getProductGroupsBrands(
                filterSheetParametersModel.productGroupId!!
            )
        }

        if (filterSheetParametersModel.hasDiscounts) {
            activeResetView(false)
        }
        if(filterSheetParametersModel.showOnDemandProducts) {
            activeResetView(false)
        }
    }

    private fun fillViewWithData() {
        binding.switchDiscountsProducts.isChecked = filterSheetParametersModel.hasDiscounts
    }

    private fun addListenersToViews() {

        // Tapping the background takes focus from a price field, which fires the min/max
        // correction in the focus listeners.
        binding.parentLayout.setOnClickListener {
            clearFocus()
        }
        binding.rvBrands.setOnClickListener {
            clearFocus()
        }
        binding.scrollView.setOnClickListener {
            clearFocus()
        }

        binding.etPriceMax.setOnFocusChangeListener { view, isFocused ->
            onPriceMaxFocusChanged(view, isFocused)
        }

        binding.etPriceMin.setOnFocusChangeListener { view, isFocused ->
            onPriceMinFocusChanged(view, isFocused)
        }

        binding.tvCancel.setOnClickListener {
            clearFocus()
            dismiss()
        }

        // The range is requested again only when a sub category is known. pricesRange is set to an
        // empty pair, so the next range result shows hints rather than the old text.
        binding.btReset.setOnClickListener {
            clearFocus()
            filterSheetParametersModel.subCategoryId?.let {
                filterProductsViewModel.getPricesRange(
                    it,
                    filterSheetParametersModel.hasDiscounts,
                    filterSheetParametersModel.brandId ?: ""
                )
            }
            filterSheetParametersModel.pricesRange = Pair("", "")
            binding.etPriceMin.text.clear()
            binding.etPriceMax.text.clear()
            binding.switchDiscountsProducts.isChecked = false
            brandsAdapter.resetBrandItems()
            // Comes after the clears and the switch change because their listeners call
            // activeResetView, which can enable Reset again while the passed model still carries
            // brands or discounts.
            binding.btReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_600))
            binding.btReset.isEnabled = false

        }

        // Only the ids of brands marked selected in the adapter's current list are sent. A price
        // that fails ValidationUtils.isNumeric is sent as "": with min "abc" and max "250" the
        // range is Pair("", "250"). The new model carries no sub category, brand or group id.
        binding.btApply.setOnClickListener {
            clearFocus()
            val list = brandsAdapter.currentList.filter { it.isSelected }
            val brandsList = arrayListOf<Int>()
            list.forEach { brandsList.add(it.id) }
            val discounts = binding.switchDiscountsProducts.isChecked
            val priceMin =
                if (ValidationUtils.isNumeric(binding.etPriceMin.text.toString()))
                    binding.etPriceMin.text.toString() else ""
            val priceMax = if (ValidationUtils.isNumeric(binding.etPriceMax.text.toString())
            )
                binding.etPriceMax.text.toString() else ""
            val pricesRange = Pair(priceMin, priceMax)

            filterCallBack.invoke(
                FilterSheetParametersModel(
                    hasDiscounts = discounts,
                    selectedBrandsIds = brandsList,
                    pricesRange = pricesRange,
                    priceMin = defaultMin.toString(),
                    priceMax = defaultMax.toString()
                )
            )
            dismiss()
        }

        binding.switchDiscountsProducts.setOnCheckedChangeListener { _, isChecked ->
            clearFocus()
            // Marks a change when the switch differs from its starting value. Since
            // activeResetView also checks hasDiscounts, Reset stays enabled while the passed model
            // has it set.
            activeResetView(isChecked != filterSheetParametersModel.hasDiscounts)

        }


        binding.etPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                activeResetView(!s.isNullOrEmpty())
            }

        })

        binding.etPriceMin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                activeResetView(!s.isNullOrEmpty())
            }

        })
    }

    // Reset is enabled when either price field has text, the caller passes true, or the passed
    // model has selected brands, on-demand or discounts. The model flags stay fixed while the
    // sheet is open, so once one is set this method cannot disable Reset; only the Reset click
    // does.
    private fun activeResetView(isActive: Boolean) {
        if (binding.etPriceMax.text.isNotEmpty() || binding.etPriceMin.text.isNotEmpty()
            || isActive ||
            !filterSheetParametersModel.selectedBrandsIds.isNullOrEmpty() ||
            filterSheetParametersModel.showOnDemandProducts ||
            filterSheetParametersModel.hasDiscounts) {
            binding.btReset.setTextColor(ContextCompat.getColor(requireContext(), R.color.main))
            binding.btReset.isEnabled = true
        } else {
            binding.btReset.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_600
                )
            )
            binding.btReset.isEnabled = false

        }
    }

    // On leaving the max field, when min is numeric and max is not numeric (empty included) or
    // lower, max takes min's text. With min 50 and max 20, max becomes 50; with min 50 and max
    // empty, max also becomes 50.
    private fun onPriceMaxFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (ValidationUtils.isNumeric(binding.etPriceMin.text.toString()) &&
                ((!ValidationUtils.isNumeric(binding.etPriceMax.text.toString())) ||
                        binding.etPriceMax.text.toString()
                            .toDouble() < binding.etPriceMin.text.toString().toDouble())
            ) {
                binding.etPriceMax.setText(binding.etPriceMin.text)
            }
        }

    }

    // On leaving the min field, min is lowered to max only when both are numeric and max is
    // smaller: min 80 and max 30 makes min 30. An empty or non-numeric max leaves min unchanged.
    private fun onPriceMinFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (ValidationUtils.isNumeric(binding.etPriceMax.text.toString()) &&
                (ValidationUtils.isNumeric(binding.etPriceMin.text.toString()) &&
                        binding.etPriceMax.text.toString()
                            .toDouble() < binding.etPriceMin.text.toString().toDouble())

            ) {
                binding.etPriceMin.setText(binding.etPriceMax.text)

            }
        }

    }

    private fun onBrandSelectionChanged(isActive: Boolean) {
        clearFocus()
        if (isActive)
            activeResetView(true)
        else
            activeResetView(false)
    }

    // A null pricesRange also takes the first branch, because the safe call gives null and null !=
    // true.
    private fun callPricesRangeApi(subCategoryId: String, brandId: String) {
        // The range is only requested when an empty one was passed in for a known sub category
        if (filterSheetParametersModel.pricesRange?.first?.isEmpty() != true || subCategoryId.isEmpty()) {
            // The literal text "null", which a null turned into a string produces, is shown as an
            // empty field. For example, ("10", "") with sub category "5" shows 10 and an empty max
            // and sends no request.
            binding.etPriceMin.setText(if (filterSheetParametersModel.pricesRange?.first != "null"
            )
                filterSheetParametersModel.pricesRange?.first else "")
            binding.etPriceMax.setText(
                if (filterSheetParametersModel.pricesRange?.second != "null"
                )
                    filterSheetParametersModel.pricesRange?.second
                else ""
            )
            activeResetView(false)

        }
        else {
            filterProductsViewModel.getPricesRange(
                subCategoryId, filterSheetParametersModel.hasDiscounts, brandId
            )
        }
    }

    // Focus is cleared only from an EditText, which triggers that field's price correction. The
    // root view is then clicked.
    private fun clearFocus() {
        if (requireView().findFocus() is EditText)
            requireView().findFocus().clearFocus()
        binding.rootView.performClick()
    }

    // With preselected ids, brands in the response whose id is in the list are copied with
    // isSelected true and Reset is enabled. Without them, the list is submitted as it arrived. An
    // empty response hides both the brand title and the grid.
    private fun drawBrands(response: List<BrandsDataUIModel.BrandsUIModel>) {

        if (!filterSheetParametersModel.selectedBrandsIds.isNullOrEmpty()) {
            if (response.isNotEmpty()) {
                brandsAdapter.submitList(
                    response.map { item ->
                        if (filterSheetParametersModel.selectedBrandsIds!!.contains(item.id))
                            item.copy(isSelected = true) else
                            item.copy()
                    }

                )
                binding.tvBrand.visibility = View.VISIBLE
                binding.rvBrands.visibility = View.VISIBLE
            } else {
                binding.tvBrand.visibility = View.GONE
                binding.rvBrands.visibility = View.GONE
            }
            activeResetView(true)

        } else {
            if (response.isNotEmpty()) {
                binding.tvBrand.visibility = View.VISIBLE
                binding.rvBrands.visibility = View.VISIBLE
            } else {
                binding.tvBrand.visibility = View.GONE
                binding.rvBrands.visibility = View.GONE
            }
            brandsAdapter.submitList(response)
        }
    }

    // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
    // fragment lives on.
    private fun observeOnLiveData() {
        filterProductsViewModel.brandsListObserver.observe(
            viewLifecycleOwner,
            ::handleBrandsListResult
        )

        filterProductsViewModel.pricesRangeObserver.observe(
            viewLifecycleOwner,
            ::handlePricesRangeResult
        )

    }

    private fun handleBrandsListResult(response: List<BrandsDataUIModel.BrandsUIModel>) {
        drawBrands(response)

    }

    // Keeps the fetched bounds for Apply, then clears both fields, which runs the text watchers. A
    // side that is empty in the passed pricesRange shows the fetched bound as a hint. Any other
    // side gets the passed text back.
    private fun handlePricesRangeResult(response: Pair<Double, Double>) {
        defaultMin = response.first
        defaultMax = response.second
        binding.etPriceMin.text.clear()
        binding.etPriceMax.text.clear()

        if (filterSheetParametersModel.pricesRange != null &&
            filterSheetParametersModel.pricesRange?.first?.isEmpty() == true) {
            binding.etPriceMin.hint = getString(R.string.min_hint_text , response.first)
        } else {
            binding.etPriceMin.setText(filterSheetParametersModel.pricesRange?.first.toString())
        }

        if (filterSheetParametersModel.pricesRange != null &&
            filterSheetParametersModel.pricesRange?.second?.isEmpty() == true) {
            binding.etPriceMax.hint =getString(R.string.min_hint_text, response.second)
        } else {
            binding.etPriceMax.setText(filterSheetParametersModel.pricesRange?.second.toString())
        }
    }

    // Brands are laid out in two columns.
    private fun setUpBrandsRecyclerView() {
        val manager = GridLayoutManager(requireContext(), 2)
        binding.rvBrands.apply {
            layoutManager = manager
            adapter = brandsAdapter
        }

    }


}

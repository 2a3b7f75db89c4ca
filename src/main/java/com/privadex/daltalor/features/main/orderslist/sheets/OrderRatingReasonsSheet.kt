/*
 * Runs a bottom sheet where the user rates an order from 1 to 5 and, for the two lowest rates,
 * picks reasons or types a note. Choosing a rate in the radio group stores it in selectedRate and
 * switches the view. Rates 1 and 2 show the reasons text and ask the view model for that rate's
 * reasons, which come back through ratingReasonsObserver into the adapter. Rates 3 to 5 hide that
 * text and empty the list. The submit button's enabled state is recomputed on rate changes, reason
 * clicks and note edits, and submitting dismisses the sheet and hands an AddRateUIModelRequest to
 * the rateRequestModel callback.
 */
package com.privadex.daltalor.features.main.orderslist.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetOrderRatingBinding
import com.privadex.daltalor.features.main.orderslist.OrdersListViewModel
import com.privadex.daltalor.features.main.orderslist.adapters.RatingReasonsAdapter
import com.privadex.daltalor.features.main.orderslist.models.AddRateUIModelRequest
import com.privadex.daltalor.features.main.orderslist.models.RateReasonsOptionUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The constructor values seed an earlier rating: currentRate picks the radio button,
 * currentRateNote fills the note and rateListID marks one reason as preselected, while
 * rateRequestModel receives the finished request.
 */
class OrderRatingReasonsSheet(
    private val currentRate: Int = 0,
    private val currentRateNote: String? = null,
    private val rateListID: Int = 0,
    private val rateRequestModel: (model: AddRateUIModelRequest) -> Unit = {},
) : BaseRoundCornerBottomSheetDialogFragment<SheetOrderRatingBinding, OrdersListViewModel>() {
    private val ordersViewModel by viewModel<OrdersListViewModel>()
    // Any reason click enables the submit button; the clicked value itself is not used here.
    private val ratingReasonsAdapter by lazy {
        RatingReasonsAdapter(ordersViewModel.getCurrentLanguage()) { value ->
            binding.btRateOrder.isEnabled = true
            hideKeyboard()
        }
    }
    // Stays 0 until a rate is chosen, then holds 1 to 5, matching the radio buttons from very bad
    // to excellent.
    private var selectedRate: Int = 0

    override fun getViewModel(): OrdersListViewModel = ordersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SheetOrderRatingBinding {
        return SheetOrderRatingBinding.inflate(inflater, container, false)
    }

    // Checking a radio button here fires the group listener registered earlier in onViewCreated,
    // so a restored rate of 1 or 2 also requests its reasons. A currentRate outside 1..5, such as
    // the default 0, checks nothing and leaves selectedRate at 0.
    private fun fillViewWithData() {
        selectedRate = currentRate
        binding.etReasons.setText(currentRateNote)
        when (currentRate) {
            1 -> {
                handleViewCaseBadVeryBad()
                binding.rbVeryBad.isChecked = true
            }

            2 -> {
                handleViewCaseBadVeryBad()
                binding.rbBad.isChecked = true
            }

            3 -> {
                handleViewCaseOtherCases()
                binding.rbOkay.isChecked = true
            }

            4 -> {
                handleViewCaseOtherCases()
                binding.rbGood.isChecked = true
            }

            5 -> {
                handleViewCaseOtherCases()
                binding.rbExcellent.isChecked = true
            }
        }
    }

    // Marks the reason whose id equals rateListID as selected before showing the list, changing
    // the found item in place. If no id matches, nothing is preselected.
    private fun handleRatingReasonsResult(result: List<RateReasonsOptionUiModel>) {
        result.apply {
            find { it.id == rateListID }?.apply { isSelected = true }
        }
        ratingReasonsAdapter.submitList(result)
    }

    private fun handleViewCaseBadVeryBad() {
        binding.tvReasonTxt.text = getString(R.string.reasons)
        binding.etReasons.hint = getString(R.string.type_reasons_for_rating)
        binding.tvReasonForRatingTxt.visibility = View.VISIBLE
        // Enabled only if the list shown at this moment already has a selected reason; the note
        // listener and reason clicks can enable it later.
        binding.btRateOrder.isEnabled = ratingReasonsAdapter.currentList.any { it.isSelected }
    }

    private fun handleViewCaseOtherCases() {
        binding.tvReasonTxt.text = getString(R.string.reasons)
        binding.etReasons.hint = getString(R.string.type_reasons_for_rating)
        binding.tvReasonForRatingTxt.visibility = View.GONE
        binding.btRateOrder.isEnabled = true
        // Emptying the list means no reason ids are collected on submit for rates 3 to 5.
        ratingReasonsAdapter.submitList(null)
    }

    private fun addListenersToViews() {
        binding.ivClose.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        binding.clRateOrder.setOnClickListener {
            hideKeyboard()
        }
        binding.rgEmotions.setOnCheckedChangeListener { group, i ->
            hideKeyboard()
            when (i) {
                R.id.rb_very_bad -> {
                    selectedRate = 1
                    handleViewCaseBadVeryBad()
                    ordersViewModel.getRatingReasons(1)
                }

                R.id.rb_bad -> {
                    selectedRate = 2
                    handleViewCaseBadVeryBad()
                    ordersViewModel.getRatingReasons(2)
                }

                R.id.rb_okay -> {
                    selectedRate = 3
                    handleViewCaseOtherCases()
                }

                R.id.rb_good -> {
                    selectedRate = 4
                    handleViewCaseOtherCases()
                }

                R.id.rb_excellent -> {
                    selectedRate = 5
                    handleViewCaseOtherCases()
                }
            }
        }
        binding.btRateOrder.setOnClickListener {
            val list = arrayListOf<Int>()
            val selectedList = ratingReasonsAdapter.currentList.filter { it.isSelected }
            selectedList.forEach {
                list.add(it.id)
            }
            // With no reason selected, id 1 is sent instead. For example, rate 2 with reasons 3
            // and 7 selected sends [3, 7], while rate 4 sends [1].
            if (list.isEmpty()) list.add(1)
            dismiss()
            rateRequestModel(
                AddRateUIModelRequest(
                    rate = selectedRate,
                    note = binding.etReasons.text.toString(),
                    reasons = list,
                )
            )
            hideKeyboard()
        }
        // Applies only to rates 1 and 2. Any note text enables submitting, and clearing the text
        // falls back to whether a reason is selected.
        binding.etReasons.addTextChangedListener(
            onTextChanged = { s, _, _, _ ->
                if (selectedRate in 1..2) {
                    if (s.isNullOrEmpty()) {
                        binding.btRateOrder.isEnabled =
                            ratingReasonsAdapter.currentList.any { it.isSelected }
                    } else {
                        binding.btRateOrder.isEnabled = true
                    }
                }
            },
        )
    }

    private fun observeOnLiveData() {
        with(ordersViewModel) {
            // Observing with the view's lifecycle owner stops delivery once the sheet's view is
            // destroyed.
            ratingReasonsObserver.observe(this@OrderRatingReasonsSheet.viewLifecycleOwner) { result ->
                handleRatingReasonsResult(result)
            }
        }
    }

    private fun setUpRecyclerView() {
        binding.rvReasons.adapter = ratingReasonsAdapter
    }

    // Listeners are attached before fillViewWithData so that restoring the rate goes through the
    // same radio listener as a user's choice.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListenersToViews()
        observeOnLiveData()
        setUpRecyclerView()
        fillViewWithData()
    }
}

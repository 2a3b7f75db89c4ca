/*
 * Lets the user rate an order on a five-step scale in a bottom sheet and hands the rate, note and
 * selected reason ids back through the rateRequestModel callback rather than sending them itself.
 * Both the radio group and the initial currentRate write selectedRate and then call one of two
 * view handlers. Rates 1–2 ask the view model for reasons, whose LiveData fills the adapter; rates
 * 3–5 empty it. The submit button's enabled state has several writers, and for rates 1–2 the note
 * watcher and the adapter callback allow submitting only with a note or a selected reason.
 */
package com.privadex.daltalor.features.orderslist.presentation.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetOrderRatingBinding
import com.privadex.daltalor.features.orderslist.presentation.OrdersListViewModel
import com.privadex.daltalor.features.orderslist.presentation.adapters.RatingReasonsAdapter
import com.privadex.daltalor.features.orderslist.presentation.models.AddRateUIModelRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The prior rate, note, preselected reason id and result callback are held only as constructor
 * fields, so a system re-creation loses them; hence the dismissal in onCreate.
 */
class OrderRatingReasonsSheet(
    private val currentRate: Int = 0,
    private val currentRateNote: String? = null,
    private val rateListID: Int = 0,
    private val rateRequestModel: (AddRateUIModelRequest) -> Unit = {},
) : BaseBottomSheetDialogFragment<SheetOrderRatingBinding>() {

    override val viewModel: OrdersListViewModel by viewModel ()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }
    // Rate from 1 to 5 picked in the radio group, or 0 before any choice; 0 falls outside 1..2, so
    // the note watcher and adapter callback leave the button alone.
    var selectedRate = 0

    private val ratingReasonsAdapter: RatingReasonsAdapter by lazy {
        // For rates 1–2 the button is enabled by a non-empty note or any selected reason. Rates
        // 3–5 leave the button unchanged.
        RatingReasonsAdapter(viewModel.getSyncedLanguageUseCase()) { anySelected ->
            if (selectedRate in 1..2) {
                if (!binding?.etReasons?.text.isNullOrEmpty()) binding?.btRateOrder?.isEnabled=true
                else binding?.btRateOrder?.isEnabled=anySelected
            }
        }
    }

    override fun onBind(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SheetOrderRatingBinding {
        return SheetOrderRatingBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivClose?.setOnClickListener {
            hideKeyboard(this)
            dismiss()
        }

        binding?.clRateOrder?.setOnClickListener {
            hideKeyboard(this)
        }

        // Each radio button maps to a fixed rate, from very bad as 1 up to excellent as 5; an id
        // not listed here changes nothing.
        binding?.rgEmotions?.setOnCheckedChangeListener { _, optionId ->
            when (optionId) {
                binding?.rbVeryBad?.id -> {
                    selectedRate = 1
                    handleViewCaseBadVeryBad()
                }
                binding?.rbBad?.id -> {
                    selectedRate = 2
                    handleViewCaseBadVeryBad()
                }
                binding?.rbOkay?.id -> {
                    selectedRate = 3
                    handleViewCaseOtherCases()
                }
                binding?.rbGood?.id -> {
                    selectedRate = 4
                    handleViewCaseOtherCases()
                }
                binding?.rbExcellent?.id -> {
                    selectedRate = 5
                    handleViewCaseOtherCases()
                }
            }
        }

        binding?.btRateOrder?.setOnClickListener {
            val rate = selectedRate
            val ids = arrayListOf<Int>()
            // Reason ids come from whatever list the adapter shows at that moment, so items 3 and
            // 7 selected give [3, 7]; after a switch to rates 3–5 that list is empty.
            ratingReasonsAdapter.currentList.filter{ it.isSelected }.forEach { ids.add(it.id) }
            // Nothing picked: send reason id 1
            if(ids.isEmpty())
                ids.add(1)
            dismiss()
            rateRequestModel(AddRateUIModelRequest().apply {
                orderId = 0
                this.rate = rate
                rateNote = binding?.etReasons?.text.toString()
                rateListId = ids
            })

            hideKeyboard(this)
        }

        binding?.etReasons?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // For rates 1–2 typing any character enables the button; clearing the note leaves it
            // enabled only if a reason is still selected.
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (selectedRate in 1..2) {
                    if (s.isNullOrEmpty()) {
                        binding?.btRateOrder?.isEnabled =
                            ratingReasonsAdapter.currentList.any { it.isSelected == true }
                    } else
                        binding?.btRateOrder?.isEnabled = true
                }
            }
        })
        viewModel.ratingReasonsObserver.observe(viewLifecycleOwner) { list ->
            list.firstOrNull { it.id == rateListID }?.run {
                this.isSelected = true
            }
            ratingReasonsAdapter.submitList(list)
        }
        binding?.rvReasons?.adapter = ratingReasonsAdapter

        // Set before the when so that handleViewCaseBadVeryBad requests reasons for the stored
        // rate; checking the radio button also fires the group listener, which sets the same rate
        // and calls the same handler again.
        selectedRate = currentRate
        binding?.etReasons?.setText(currentRateNote)
        when (currentRate) {
            1 -> {
                handleViewCaseBadVeryBad()
                binding?.rbVeryBad?.isChecked = true
            }
            2 -> {
                handleViewCaseBadVeryBad()
                binding?.rbBad?.isChecked = true
            }
            3 -> {
                handleViewCaseOtherCases()
                binding?.rbOkay?.isChecked = true
            }
            4 -> {
                handleViewCaseOtherCases()
                binding?.rbGood?.isChecked = true
            }
            5 -> {
                handleViewCaseOtherCases()
                binding?.rbExcellent?.isChecked = true
            }
        }
    }
    /**
     * Rates 1–2 load their reasons, show the reasons label and need a reason or a note before
     * submitting.
     */
    fun handleViewCaseBadVeryBad(){
        // Reasons arrive later through ratingReasonsObserver, which resubmits the adapter list.
        viewModel.getRatingReasons(selectedRate)
        binding?.tvReasonTxt?.text = getString(R.string.tellUsWhy)
        binding?.etReasons?.hint = getString(R.string.wrtieHere)
        binding?.tvReasonForRatingTxt?.visibility=View.VISIBLE
        // Only reason selection counts here, so this can disable a button the note watcher had
        // enabled from a note alone.
        binding?.btRateOrder?.isEnabled=ratingReasonsAdapter.currentList.any{ it.isSelected == true}
    }
    // Rates 3–5 hide the reasons label and always allow submitting.
    fun handleViewCaseOtherCases(){
        binding?.tvReasonTxt?.text = getString(R.string.tellUsWhy)
        binding?.etReasons?.hint = getString(R.string.wrtieHere)
        binding?.tvReasonForRatingTxt?.visibility=View.GONE
        binding?.btRateOrder?.isEnabled=true
        // Clearing the list hides the rate 1–2 reasons, so a later submit finds none selected and
        // sends rateListId as [1].
        ratingReasonsAdapter.submitList(null)
    }

}

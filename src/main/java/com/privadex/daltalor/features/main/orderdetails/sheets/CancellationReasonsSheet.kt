/*
 * Shows a bottom sheet where the user picks a cancellation reason and returns the choice through
 * the constructor callback. When the view is created, it wires the buttons, attaches the adapter,
 * asks the view model to load the reasons, then observes the list and passes each result to the
 * adapter. The adapter's row-click callback enables Confirm. On press, the sheet reads the
 * selected row and sends its id with the typed text.
 */
package com.privadex.daltalor.features.main.orderdetails.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetCancellationReasonsBinding
import com.privadex.daltalor.features.main.orderdetails.CancellationReasonUiModel
import com.privadex.daltalor.features.main.orderdetails.OrderDetailsViewModel
import com.privadex.daltalor.features.main.orderdetails.adapters.CancellationReasonsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback defaults to a no-op, so a sheet built without one closes on Confirm without
 * reporting anything.
 */
class CancellationReasonsSheet(
    private val reason: (id: String, reason: String) -> Unit = { _, _ -> }
) : BaseRoundCornerBottomSheetDialogFragment<SheetCancellationReasonsBinding, OrderDetailsViewModel>() {

    // Koin's viewModel() scopes this instance to the sheet itself, so the reasons it loads are
    // kept apart from any model the host screen holds.
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModel()
    override val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    // Lazy, so the adapter is first built in setUpRecyclerView, once the binding exists. Each row
    // click enables Confirm.
    private val cancellationReasonsAdapter: CancellationReasonsAdapter by lazy {
        CancellationReasonsAdapter(orderDetailsViewModel.currentLanguage) {
            binding.btConfirm.isEnabled = true
        }
    }

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetCancellationReasonsBinding = SheetCancellationReasonsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListenersToViews()
        setUpRecyclerView()
        // The request goes out before the observer is attached. LiveData hands its latest value to
        // a new observer, so a list that is already posted still reaches the adapter.
        orderDetailsViewModel.getCancellationReasons()
        observeOnLiveData()
    }

    private fun addListenersToViews() {
        binding.ivClose.setOnClickListener { dismiss() }

        // With no selected row, the sheet just closes. Otherwise the custom text is sent as the
        // reason string, even when it is empty.
        binding.btConfirm.setOnClickListener {
            dismiss()
            val currentList = cancellationReasonsAdapter.currentList
            val selectedReasonModel = currentList.firstOrNull { it.isSelected }
            selectedReasonModel?.also {
                reason.invoke(it.id, binding.etCustomReason.text.toString())
            }
        }
    }

    private fun handleCancellationReasonsListResult(result: List<CancellationReasonUiModel>) {
        cancellationReasonsAdapter.submitList(result)
    }

    private fun observeOnLiveData() {
        orderDetailsViewModel.cancellationReasonsListObserver.observe(viewLifecycleOwner) {
            handleCancellationReasonsListResult(it)
        }
    }

    private fun setUpRecyclerView() {
        binding.rvCancellationReasons.adapter = cancellationReasonsAdapter
    }
}

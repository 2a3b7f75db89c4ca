/*
 * Bottom sheet that shows cancellation reasons loaded through the view model and lets the user
 * pick one and optionally type text. The adapter reports whether a choice is made, enabling the
 * confirm button; confirming closes the sheet and passes the chosen reason's id and the typed text
 * to the constructor callback.
 */
package com.privadex.daltalor.features.orderdetails.presentation.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetCancellationReasonsBinding
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import com.privadex.daltalor.features.orderdetails.presentation.adapters.CancellationReasonsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancellationReasonsSheet(
	private val reason: (String, String) -> Unit = { _, _ -> },
) : BaseBottomSheetDialogFragment<SheetCancellationReasonsBinding>() {

	// Koin's viewModel() scopes this instance to the sheet itself, so it is separate from any
	// instance the order screen holds.
	override val viewModel: OrderDetailsViewModel by viewModel()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Re-created by the system (turn, process restore) with the defaults above: the data and
		// callback it was shown with are gone, so it closes; the user can open it again.
		if (savedInstanceState != null) dismiss()
	}

	private val cancellationReasonsAdapter by lazy {
		// The adapter's callback toggles confirm; the null-safe binding ignores calls after the
		// view is gone.
		CancellationReasonsAdapter(viewModel.getSyncedLanguageUseCase()) { binding?.btConfirm?.isEnabled = it }
	}

	override fun onBind(inflater: LayoutInflater, container: ViewGroup?) =
		SheetCancellationReasonsBinding.inflate(inflater, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.ivClose?.setOnClickListener { dismiss() }

		binding?.btConfirm?.setOnClickListener {
			dismiss()
			val selectedReason = cancellationReasonsAdapter.currentList.find { it.isSelected }
			// With no item selected, the sheet closes without invoking the callback.
			selectedReason?.let {
				reason(it.id, binding?.etCustomReason?.text.toString())
			}
		}

		binding?.rvCancellationReasons?.adapter = cancellationReasonsAdapter

		// Loading is requested first; each list the observer receives then replaces the adapter's
		// contents, which confirm reads through currentList.
		viewModel.getCancellationReasons()
		viewModel.cancellationReasonsListObserver.observe(viewLifecycleOwner) { cancellationReasonsList ->
			cancellationReasonsAdapter.submitList(cancellationReasonsList)
		}
	}
}

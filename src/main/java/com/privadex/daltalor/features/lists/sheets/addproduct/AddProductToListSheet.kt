/*
 * Shows a bottom sheet where the user adds a product to, or removes it from, their lists, and
 * reports the outcome to the calling screen through fragment results. A tap on a row sends an add
 * or remove action to the view model, keyed by the row's list id and the product id from the
 * navigation arguments. The view model's state drives the loading indicator and the rows. Its side
 * effects send a result for each click, show errors and scroll to a newly added list. Whenever the
 * sheet closes or a row is tapped, callBackWithChanges also sends every currently checked list.
 */
package com.privadex.daltalor.features.lists.sheets.addproduct

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.core.BaseBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetAddProductsToListBinding
import com.privadex.daltalor.features.lists.adapters.AddProductToListsAdapter
import com.privadex.daltalor.features.lists.models.ListsUIModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AddProductToListSheet : BaseBottomSheetDialogFragment<SheetAddProductsToListBinding>() {

    val args: AddProductToListSheetArgs by navArgs()

    private val addProductToListsAdapter by lazy {
        AddProductToListsAdapter { listsUIModel ->
            if (listsUIModel.isAdd) {
                viewModel.removeProductFromList(listsUIModel.id, args.productId)
            } else {
                viewModel.addProductToList(listsUIModel.id, args.productId)
            }
            callBackWithChanges()
        }
    }

    override val viewModel: AddProductToListViewModel by viewModel()

    override fun onBind(inflater: LayoutInflater, group: ViewGroup?): SheetAddProductsToListBinding =
        SheetAddProductsToListBinding.inflate(inflater, group, false)

    /**
     * Back press or a touch outside the sheet cancels it; this still reports the selection, so the
     * caller gets a result however the sheet closes.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callBackWithChanges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.ivClose?.setOnClickListener {
            binding?.root?.performClick()
            // dismiss() does not run onCancel, so the close button has to send the result itself.
            dismiss()
            callBackWithChanges()
        }

        binding?.tvAddNewList?.setOnClickListener {
            navigator.navigateToDirection(
                AddProductToListSheetDirections.actionAddProductToListSheetToAddEditListSheet(
                    ""
                ),
                null
            )
        }

        binding?.rvLists?.apply {
            // Remove default item animator
            itemAnimator = null
            itemAnimator?.changeDuration = 0
            adapter = addProductToListsAdapter
        }

        // State observers
        viewModel.subscribeState(
            this@AddProductToListSheet,
            AddProductToListUiState::isLoading
        ) {
            viewModel.setLoading(it)
        }

        viewModel.subscribeState(
            this@AddProductToListSheet,
            AddProductToListUiState::lists
        ) {
            addProductToListsAdapter.submitList(it)
        }

        viewModel.collectSideEffects(this@AddProductToListSheet) { effect ->
            when (effect) {
                is AddProductToListUiEffect.ProductAddedToList -> {
                    // Notify the caller
                    val result = Bundle().apply {
                        putInt("clicked_list_id", effect.listId)
                        putInt("product_id", args.productId)
                    }
                    setFragmentResult("select_list_result", result)
                }

                is AddProductToListUiEffect.ProductRemovedFromList -> {
                    // Notify the caller
                    val result = Bundle().apply {
                        // A removal sends 0 where an add sends the list id, so the listener can
                        // tell the two apart by that key.
                        putInt("clicked_list_id", 0)
                        putInt("product_id", args.productId)
                    }
                    setFragmentResult("select_list_result", result)
                }

                is AddProductToListUiEffect.ShowError -> {
                    Toasty.error(requireContext(), effect.messageResId).show()
                }

                is AddProductToListUiEffect.AddedNewList -> {
                    Timber.d("Add new list")
                    // Posting delays the scroll until the RecyclerView has handled the pending
                    // list update, so the target position exists.
                    binding?.rvLists?.post {
                        binding?.rvLists?.smoothScrollToPosition(effect.position)
                    }
                }
            }
        }

        viewModel.onAction(this@AddProductToListSheet, AddProductToListUiAction.GetLists(args.productId))

        setFragmentResultListener("add_edit_list_result") { _, bundle ->
            val listsUIModel = when {
                // From API 33 the typed getParcelable overload is used; older versions use the
                // untyped call with a safe cast, which gives null for a missing or foreign value.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    bundle.getParcelable("list", ListsUIModel::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("list") as? ListsUIModel
                }
            }
            // Only the title from the returned list is used, and nothing happens when the list or
            // its title is null.
            listsUIModel?.title?.let { title ->
                viewModel.onAction(this@AddProductToListSheet, AddProductToListUiAction.AddNewList(title))
            }
        }
    }

    /**
     * Sends the lists checked in the adapter's current rows, whichever way isAdd was set, under
     * "selected_lists", together with the product id.
     */
    fun callBackWithChanges() {
        val result = Bundle().apply {
            putParcelableArrayList(
                "selected_lists",
                ArrayList(
                    addProductToListsAdapter.currentList.filter { it.isAdd }
                )
            )
            putInt("product_id", args.productId)
        }
        setFragmentResult("add_product_to_list_result", result)
    }
}

/*
 * A bottom sheet where the user adds one product to, or removes it from, their lists, and can
 * create a new list. Once the view exists it wires the click listeners, attaches the adapter,
 * observes the view model's LiveData and then loads the lists for productId. A row tap sends an
 * add or remove request. A successful result calls clickedList and updates that row's flag through
 * updateList. Rows flagged isAdd are passed to selectedLists after each tap, on close and on
 * cancel.
 */
package com.privadex.daltalor.features.main.lists.sheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privadex.daltalor.core.BaseRoundCornerBottomSheetDialogFragment
import com.privadex.daltalor.databinding.SheetAddProductsToListBinding
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.lists.adapters.AddProductToListsAdapter
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AddProductToListSheet(
    private val productId: Int = 0,
    private val selectedLists: (List<ListsUIModel>) -> Unit = {},
    private val clickedList: (listId: Int) -> Unit = {},
) : BaseRoundCornerBottomSheetDialogFragment<SheetAddProductsToListBinding, ProductsViewModel>() {
    private val productsViewModel: ProductsViewModel by viewModel<ProductsViewModel>()

    // A row with isAdd set asks for removal and one without it asks for addition. This tap does
    // not flip the row itself; that happens in the result handlers through updateList.
    private val addProductToListsAdapter by lazy {
        AddProductToListsAdapter {
            if (it.isAdd) {
                productsViewModel.removeProductFromList(it.id, productId)
            } else {
                productsViewModel.addProductToList(it.id, productId)
            }

            // Report the current lists back to the caller
            callBackWithChanges()
        }
    }

    // Passes only the rows flagged isAdd, or an empty list if none are.
    private fun callBackWithChanges() {
        selectedLists(addProductToListsAdapter.currentList.filter {
            it.isAdd
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (turn, process restore) with the defaults above: the data and
        // callback it was shown with are gone, so it closes; the user can open it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun getViewModel(): ProductsViewModel {
        return productsViewModel
    }

    override fun onBind(
        inflater: LayoutInflater, container: ViewGroup?
    ): SheetAddProductsToListBinding {
        return SheetAddProductsToListBinding.inflate(inflater, container, false)
    }

    private fun addListenersToViews() {
        with(binding) {
            ivClose.setOnClickListener {
                rootView.performClick()
                dismiss()
                callBackWithChanges()
            }

            tvAddNewList.setOnClickListener {
                AddEditListSheet(
                    itemListSelected = { listData ->
                        listData.title?.let {
                            productsViewModel.callAddNewListApi(it)
                        }
                    }).show(parentFragmentManager, "AddEditProductListSheet")
            }
        }
    }

    private fun setUpRecyclerView() {
        with(binding) {
            // With the animator null, the safe call below does nothing; rows just redraw with no
            // change animation when their flags flip.
            rvLists.itemAnimator = null
            rvLists.itemAnimator?.changeDuration = 0
            rvLists.adapter = addProductToListsAdapter
        }
    }

    private fun observeOnLiveData() {
        with(productsViewModel) {
            listProductsObserver.observe(viewLifecycleOwner, ::handleListProductsResult)

            addNewListObserver.observe(viewLifecycleOwner, ::handleAddNewListResult)

            addNewListErrorObserver.observe(viewLifecycleOwner, ::handleAddNewListErrorResult)

            addProductToListObserver.observe(
                viewLifecycleOwner, ::handleAddProductToListResult
            )

            removeProductFromListObserver.observe(
                viewLifecycleOwner, ::handleRemoveProductFromListResult
            )
        }
    }

    private fun handleListProductsResult(result: Pair<List<ListsUIModel>, Boolean>) {
        // A true second value triggers a scroll to the last row, for example position 4 of 5
        // lists. post delays the scroll until after submitList below has run.
        if (result.second) {
            if (result.first.isNotEmpty()) {
                Timber.d("add_new_list==${result.second}")
                binding.rvLists.post {
                    binding.rvLists.scrollToPosition(result.first.size - 1)
                }
            }
        }
        addProductToListsAdapter.submitList(result.first)
    }

    private fun handleAddNewListResult(result: ListsUIModel) {
        productsViewModel.addNewList(result)
    }

    private fun handleAddNewListErrorResult(result: Int) {
        // The Int is a string resource id, and Toasty resolves it against the context.
        Toasty.error(requireContext(), result).show()
    }

    private fun handleAddProductToListResult(result: Pair<Int, Boolean>) {
        // first is the list id. Only successful results notify the caller and set the row to
        // added; removal passes false to updateList.
        if (result.second) {
            clickedList(result.first)
            productsViewModel.updateList(result.first, true)
        }
    }

    private fun handleRemoveProductFromListResult(
        result: Pair<Int, Boolean>
    ) {
        if (result.second) {
            clickedList(result.first)
            productsViewModel.updateList(result.first, false)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling with back or an outside tap also reports the current lists, just like the
        // close button.
        callBackWithChanges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addListenersToViews()
        setUpRecyclerView()

        observeOnLiveData()

        with(productsViewModel) {
            // This runs after the observers are registered, so the loaded lists reach
            // handleListProductsResult.
            getLists(productId)
        }
    }
}

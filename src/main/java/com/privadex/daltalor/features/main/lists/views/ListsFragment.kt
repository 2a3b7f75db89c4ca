/*
 * Shows the user's product lists in a RecyclerView, swaps to an empty-state panel when there are
 * none, and opens a bottom sheet for creating a new list. onViewCreated sets up the toolbar,
 * static texts, click listeners and the recycler, then attaches three LiveData observers on the
 * ProductsViewModel before asking it for the lists. A title entered in the sheet goes to
 * callAddNewListApi, and a ListsUIModel from addNewListObserver is passed back to addNewList.
 * Emissions on listProductsObserver redraw the screen, and error emissions carry a string resource
 * id that is shown as a toast.
 */
package com.privadex.daltalor.features.main.lists.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentListsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.categoryproducts.ProductsViewModel
import com.privadex.daltalor.features.main.lists.adapters.ListsAdapter
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import com.privadex.daltalor.features.main.lists.sheets.AddEditListSheet
import es.dmoral.toasty.Toasty
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ListsFragment : BaseFragment<FragmentListsBinding, ProductsViewModel>() {
    /**
     * Koin resolves this ViewModel, and getViewModel returns the same instance, so the base class
     * and this fragment work on one object.
     */
    private val listViewModel: ProductsViewModel by viewModel()

    // adapter
    private val listProductsAdapter: ListsAdapter by lazy {
        // Tapping a row navigates to the list's products and passes the tapped model under the key
        // "list_model". Because the adapter is lazy on the fragment, it can outlive a single view.
        ListsAdapter { category ->
            val b = bundleOf("list_model" to category)
            navigateWithAnimation(R.id.action_global_list_products_to_navigation, b)
        }
    }

    private fun addListenerToViews() {
        binding.emptyLists.btNavigate.setOnClickListener {
            // A null title from the sheet makes no API call. The empty-state button and the
            // toolbar action open the same sheet with the same callback.
            AddEditListSheet(
                itemListSelected = { list ->
                    list.title?.let {
                        listViewModel.callAddNewListApi(listName = it)
                    }

                }
            ).show(parentFragmentManager, "AddEditProductListSheet")
        }

        binding.toolbarLists.tvSecondTitle.setOnClickListener {
            AddEditListSheet(
                itemListSelected = { list ->
                    list.title?.let {
                        listViewModel.callAddNewListApi(listName = it)
                    }

                }
            ).show(parentFragmentManager, "AddEditProductListSheet")
        }

    }

    private fun fillViewWithData() {
        binding.emptyLists.apply {
            image.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.img_empty_list
                )
            )
        }
        binding.toolbarLists.apply {
            tvSecondTitle.text = getString(R.string.new_list)
        }
        binding.emptyLists.apply {
            tvTitle.text = getString(R.string.do_not_have_any_list_yet)
            tvMsg.text = getString(R.string.create_new_list_to_see_it_here)
            btNavigate.text = getString(R.string.create_new_list)
        }

    }

    /**
     * The first value holds the lists to show, and the second is a flag, logged as add_new_list,
     * that asks for a scroll to the end. For example, three lists with true scroll to position 2.
     */
    private fun handleListsResult(listsResult: Pair<List<ListsUIModel>,Boolean>) {
        if (listsResult.first.isNotEmpty()) {
            binding.emptyLists.layoutEmpty.isVisible = false
            binding.rvLists.isVisible = true
            listProductsAdapter.submitList(listsResult.first)
            binding.toolbarLists.tvSecondTitle.isVisible = true
            if (listsResult.second) {
                Timber.d("add_new_list==${listsResult.second}")
                binding.rvLists.apply {
            // Posting defers the scroll until after the current work on the view, so it runs after
            // the new list has been handed to the adapter.
            post { binding.rvLists.scrollToPosition(listsResult.first.size - 1) }
        }
        }
        }
        else {
            binding.emptyLists.layoutEmpty.isVisible = true
            binding.rvLists.isVisible = false
            // The toolbar's new-list action is hidden in the empty state because the panel's own
            // button already offers it.
            binding.toolbarLists.tvSecondTitle.isVisible = false
        }
    }

    private fun handleAddNewListResult(listsResult: ListsUIModel) {
        listViewModel.addNewList(listsResult)
    }

    /**
     * The value is a string resource id, which Toasty resolves to the message text.
     */
    private fun handleAddNewListErrorResult(result: Int) {
        Toasty.error(requireContext(), result).show()
    }


    private fun observeOnLiveData() {
        with(listViewModel) {
            listProductsObserver.observe(viewLifecycleOwner, ::handleListsResult)
            addNewListObserver.observe(viewLifecycleOwner, ::handleAddNewListResult)
            addNewListErrorObserver.observe(viewLifecycleOwner, ::handleAddNewListErrorResult)
        }
    }

    private fun setUpRecyclerView() {

        binding.rvLists.apply {
            itemAnimator = null
            itemAnimator?.changeDuration = 0
            adapter = listProductsAdapter
        }

    }

    /**
     * Re-requesting the lists is the whole retry; the base class decides when to call it.
     */
    override fun reCallApi() {
        listViewModel.getLists()
    }

    override fun getViewModel(): ProductsViewModel {
        return listViewModel
    }

    override fun inflate(inflater: LayoutInflater): FragmentListsBinding {
        return FragmentListsBinding.inflate(inflater)

    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarLists.toolbar)
        binding.toolbarLists.appbarLayout.setBackgroundColor(resources.getColor(R.color.color_background, null))
        binding.toolbarLists.toolbar.setBackgroundColor(resources.getColor(R.color.color_background, null))
        binding.toolbarLists.tvTitle.isVisible = true
        binding.toolbarLists.ivSearch.visibility = View.INVISIBLE

        binding.toolbarLists.tvTitle.text = getString(R.string.my_lists)

        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here so that it no longer
        // holds on to the destroyed RecyclerView.
        binding.rvLists.adapter = null
        super.onDestroyView()
    }

    // lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        fillViewWithData()
        addListenerToViews()
        setUpRecyclerView()
        observeOnLiveData()
        // This request comes after observeOnLiveData, so the first result reaches
        // handleListsResult.
        listViewModel.getLists()
    }
}

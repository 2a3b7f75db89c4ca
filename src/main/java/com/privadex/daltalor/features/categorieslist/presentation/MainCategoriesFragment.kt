/*
 * Shows the main categories in a RecyclerView fed by the view model's LiveData, and routes taps
 * either to the host activity's category-products screen or to the search destination.
 * onViewCreated sets up the list and the search button, observes on the view lifecycle and then
 * requests the categories, so each emitted model replaces the adapter's list.
 */
package com.privadex.daltalor.features.categorieslist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentMainCategoriesBinding
import com.privadex.daltalor.features.categorieslist.presentation.adapters.MainCategoriesAdapter
import com.privadex.daltalor.features.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainCategoriesFragment : BaseFragment<FragmentMainCategoriesBinding, MainCategoriesListViewModel>() {
    private val categoriesViewModel: MainCategoriesListViewModel by viewModel()
    /**
     * Created lazily once per fragment instance and reused whenever the view is recreated. A
     * main-category tap passes "0" as the subcategory id, while a subcategory tap passes its
     * parent id and its own id.
     */
    private val mainCategoriesAdapter: MainCategoriesAdapter by lazy {
        MainCategoriesAdapter(
            categoriesViewModel.getSyncedLanguageUseCase(),
            itemSelectedMainCategory = { category ->
                val mainActivity = activity as MainActivity
                mainActivity.openCategoryProductsFragment(category.id, "0")
            },
            itemSelectedSubCategory = { subCategory ->
                val mainActivity = activity as MainActivity
                mainActivity.openCategoryProductsFragment(subCategory.parentId, subCategory.id)
            }
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the RecyclerView before the view
        // is destroyed.
        binding?.rvMainCategories?.adapter = null
        super.onDestroyView()
    }

    override fun inflate(inflater: LayoutInflater): FragmentMainCategoriesBinding =
        FragmentMainCategoriesBinding.inflate(inflater)

    override val viewModel get() = categoriesViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.appbarLayout?.tvTitle?.isVisible = true
        binding?.rvMainCategories?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvMainCategories?.adapter = mainCategoriesAdapter

        binding?.appbarLayout?.ivSearch?.setOnClickListener {
            findNavController().navigate(MainCategoriesFragmentDirections.actionCategoriesToSearch())
        }
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        categoriesViewModel.categoriesListObserver.observe(viewLifecycleOwner, ::handleCategoriesListResult)
        categoriesViewModel.getCategoriesList()
    }

    private fun handleCategoriesListResult(model: CategoriesListUIModel) {
        // A null category yields null, which is passed unchanged to submitList.
        mainCategoriesAdapter.submitList(model.category?.categoriesList)
    }

}

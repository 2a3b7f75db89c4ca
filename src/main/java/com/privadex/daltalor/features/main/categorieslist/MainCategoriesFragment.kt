/*
 * Shows the category list in a RecyclerView and sends taps on categories and on the search icon to
 * the hosting MainActivity. When the view is created it sets up the toolbar, attaches the adapter,
 * registers the observer and only then asks the view model for data. Each result from the view
 * model's single-shot event replaces the adapter's list. reCallApi repeats the request after
 * hiding the activity's exception layout.
 */
package com.privadex.daltalor.features.main.categorieslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentMainCategoriesBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.categorieslist.adapters.MainCategoriesAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainCategoriesFragment :
    BaseFragment<FragmentMainCategoriesBinding, MainCategoriesListViewModel>() {

    private val categoriesListViewModel: MainCategoriesListViewModel by viewModel()
    override fun getViewModel(): MainCategoriesListViewModel = categoriesListViewModel

    override fun inflate(inflater: LayoutInflater): FragmentMainCategoriesBinding =
        FragmentMainCategoriesBinding.inflate(inflater)

    /**
     * Built on first access, which happens in setupRecyclerView, and reads the saved language once
     * at that point. A main-category tap sends "0" as the sub-category id. A sub-category tap uses
     * its parentId as the category id, so a sub-category with id 7 and parent 3 opens cateId 3 and
     * subCateId 7.
     */
    private val mainCategoriesAdapter: MainCategoriesAdapter by lazy {
        MainCategoriesAdapter(
            categoriesListViewModel.getCurrentLanguage(),
            itemSelectedSubCategory = { subCategory ->
                (activity as MainActivity).openCategoryProductsFragment(
                    cateId = subCategory.parentId,
                    subCateId = subCategory.id
                )
            },
            itemSelectedMainCategory = { category ->
                (activity as MainActivity).openCategoryProductsFragment(
                    cateId = category.id,
                    subCateId = "0"
                )
            }
        )
    }

    override fun onDestroyView() {
        // The lazy adapter belongs to the fragment and outlives the view, so it is detached before
        // the view is torn down.
        binding.rvMainCategories.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setupRecyclerView()
        addListenerToViews()
        observeOnLiveData()
        // The request comes after the observer is registered so the emitted result has somewhere
        // to go.
        categoriesListViewModel.getCategoriesList()
    }

    private fun addListenerToViews() {
        binding.appbarLayout.ivSearch.setOnClickListener {
            (activity as MainActivity).openProductSearchScreen()
        }
    }

    fun handleCategoriesListResult(result: CategoriesListUIModel) {
        // If category is null, null is passed to submitList.
        mainCategoriesAdapter.submitList(result.category?.categoriesList)
    }

    private fun observeOnLiveData() {
        categoriesListViewModel.categoriesListObserver.observe(viewLifecycleOwner) {
            handleCategoriesListResult(it)
        }
    }

    private fun setUpToolbar() {
        //show toolbar title
        binding.appbarLayout.tvTitle.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        binding.rvMainCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMainCategories.adapter = mainCategoriesAdapter
    }

    override fun reCallApi() {
        // The guard only protects the call on the activity; the list is requested again either
        // way.
        if (activity is MainActivity)
            (activity as MainActivity).showExceptionLayout(false)
        categoriesListViewModel.getCategoriesList()
    }
}

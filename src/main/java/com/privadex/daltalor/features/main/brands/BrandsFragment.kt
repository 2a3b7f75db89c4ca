/*
 * Shows brands in a four-column grid and opens the product list for a tapped brand. On view
 * creation it sets up the toolbar, asks the view model for brands, attaches the adapter, observes
 * brandsListObserver, and wires pull-to-refresh and search. Each result from the view model
 * reaches handleBrandsListResult, which stops the refresh spinner and either submits the first
 * page's banners or shows the no-data text. Refresh, reCallApi and onViewCreated all send the same
 * getBrandsList request.
 */
package com.privadex.daltalor.features.main.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentBrandsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.home.models.HomeResponseUIModel
import androidx.compose.runtime.internal.StabilityInferred
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 8)
class BrandsFragment : BaseFragment<FragmentBrandsBinding, BrandsViewModel>() {

    private val brandsViewModel: BrandsViewModel by viewModel()
    override val viewModel: BrandsViewModel
        get() = brandsViewModel

    override fun inflate(inflater: LayoutInflater): FragmentBrandsBinding {
        return FragmentBrandsBinding.inflate(inflater)
    }

    /**
     * Created once per fragment instance, so currentLanguage is read a single time and the same
     * adapter is reattached if the view is recreated.
     */
    private val brandsListAdapter: BrandsAdapter by lazy {
        BrandsAdapter(
            brandsViewModel.currentLanguage
        ) {
            val bundle = Bundle()
            // If objectType or its id is null, toString writes the text "null" under brand_id.
            bundle.putString("brand_id", it.objectType?.id.toString())
            navigateWithAnimation(R.id.productListFragment, bundle)
        }
    }

    private fun addListenerToViews() {
        binding.swipeToRefresh.setOnRefreshListener {
            brandsViewModel.getBrandsList()
        }

        // open product search
        binding.toolbarHome.ivSearch.setOnClickListener {
            (activity as? MainActivity)?.openProductSearchScreen()

        }
    }

    private fun handleBrandsListResult(result: HomeResponseUIModel) {
        // The spinner is stopped for every result, whether it holds data or not.
        binding.swipeToRefresh.isRefreshing = false

        // Only the first page's banners are shown; an empty pageBannerList shows the no-data text.
        result.pageBannerList.firstOrNull()?.bannersListResponseUIModel.let {
            // A null list, whether from a missing first page or a null field, takes the same path
            // as an empty one.
            if (it?.isNotEmpty() == true) {
                brandsListAdapter.submitList(it)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
            }
        }
    }

    private fun observeOnLiveData() {
        brandsViewModel.run {
            // Using viewLifecycleOwner stops delivery once the view is destroyed, so the handler
            // never touches a released binding. Because LiveData passes its latest value to a new
            // observer, a result set before this call is still delivered.
            brandsListObserver.observe(viewLifecycleOwner, ::handleBrandsListResult)
        }
    }

    private fun setUpHomeRecyclerView() {
        binding.rvBrandsList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvBrandsList.adapter = brandsListAdapter
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarHome.toolbar)
        binding.toolbarHome.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarHome.tvTitle.visibility = View.VISIBLE
        binding.toolbarHome.tvTitle.text = getString(R.string.brands)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_back
        )
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it here lets the destroyed
        // RecyclerView be released.
        binding.rvBrandsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        brandsViewModel.getBrandsList()
        setUpHomeRecyclerView()
        observeOnLiveData()
        addListenerToViews()
    }

    override fun reCallApi() {
        brandsViewModel.getBrandsList()
    }

}

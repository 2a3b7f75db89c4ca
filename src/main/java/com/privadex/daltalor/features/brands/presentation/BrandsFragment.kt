/*
 * Shows the brands screen: it sets up the toolbar, asks the view model for the brand list and
 * shows the first banner group in a four-column grid. Results arrive through brandsListObserver,
 * and handleBrandsListResult turns each one into either an adapter submission or the empty-state
 * text. Swipe-to-refresh repeats the same request. Tapping a brand navigates to the brand details
 * destination with its id, and the search icon opens search. The adapter is created lazily and
 * detached in onDestroyView so the destroyed RecyclerView does not keep hold of it.
 */
package com.privadex.daltalor.features.brands.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.BuildConfig
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentBrandsBinding
import com.privadex.daltalor.features.home.presentation.models.HomeResponseUIModel
import com.privadex.daltalor.features.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandsFragment : BaseFragment<FragmentBrandsBinding, BrandsViewModel>() {
    override val viewModel : BrandsViewModel by viewModel()
    /**
     * Lazy, so it is built once per fragment instance and reused when the view is recreated. The
     * language comes from BuildConfig and is fixed for the whole build.
     */
    private val brandsListAdapter : BrandsAdapter by lazy {
        BrandsAdapter(BuildConfig.CURRENT_LANGUAGE){ brand ->
            val bundle = Bundle().also {
                // The details screen reads the brand's id (the banner's object id) under "brand_id".
                it.putString("brand_id", brand.objectType?.id.toString())
            }
            (activity as MainActivity).findNavController(R.id.navController)
                .navigate(R.id.action_brandsFragment_to_networkBrandsFragment,bundle)
        }
    }

    override fun inflate(inflater: LayoutInflater): FragmentBrandsBinding {
        return FragmentBrandsBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        _binding?.let{
            it as FragmentBrandsBinding
            // The adapter outlives the view as a fragment field, so clearing it here lets the
            // destroyed RecyclerView drop its link to the adapter.
            it.rvBrandsList?.adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the previous action bar reference before this screen's toolbar is set as the
        // support action bar.
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar((_binding as FragmentBrandsBinding?)?.toolbarHome?.toolbar)
        (_binding as FragmentBrandsBinding?)?.toolbarHome?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(requireContext(),android.R.color.transparent)
        )
        (_binding as FragmentBrandsBinding?)?.toolbarHome?.tvTitle?.visibility = View.VISIBLE
        (_binding as FragmentBrandsBinding?)?.toolbarHome?.tvTitle?.text = getString(R.string.label_brands)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        // Each call, here or from a pull to refresh, delivers its result through
        // brandsListObserver rather than returning it.
        viewModel.getBrandsList()
        (_binding as FragmentBrandsBinding?)?.let {
            it.rvBrandsList?.layoutManager = GridLayoutManager(requireContext(),4)
            it.rvBrandsList?.adapter = brandsListAdapter
        }

        viewModel.brandsListObserver.observe(viewLifecycleOwner) {
            handleBrandsListResult(it)
        }

        (_binding as FragmentBrandsBinding?)?.swipeToRefresh?.setOnRefreshListener {
            viewModel.getBrandsList()
        }

        (_binding as FragmentBrandsBinding?)?.toolbarHome?.ivSearch?.setOnClickListener {
            (activity as MainActivity).findNavController(R.id.navController)
                .navigate(R.id.action_brandsFragment_to_searchFragment)
        }

    }

    private fun handleBrandsListResult(
        model: HomeResponseUIModel
    ){
        (_binding as FragmentBrandsBinding?)?.swipeToRefresh?.isRefreshing = false
        // Only the first page banner group is shown; an empty pageBannerList gives a null list.
        val bannersList = model.pageBannerList.firstOrNull()?.bannersListResponseUIModel
        // An empty or missing list leaves the adapter's current items in place and only makes
        // tvNoData visible.
        if(!bannersList.isNullOrEmpty()){
            brandsListAdapter.submitList(bannersList)
        }else{
            (_binding as FragmentBrandsBinding?)?.tvNoData?.visibility = View.VISIBLE
        }

}
}

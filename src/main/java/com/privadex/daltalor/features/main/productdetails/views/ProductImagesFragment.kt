package com.privadex.daltalor.features.main.productdetails.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProductImagesBinding
import com.privadex.daltalor.features.main.productdetails.ProductDetailsViewModel
import com.privadex.daltalor.features.main.productdetails.adapters.ProductImagesViewerAdapter
import com.privadex.daltalor.features.main.productdetails.adapters.ProductsImagesAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductImagesFragment :
    BaseFragment<FragmentProductImagesBinding, ProductDetailsViewModel>() {

    private val productDetailsViewModel: ProductDetailsViewModel by viewModel()
    private val args : ProductImagesFragmentArgs by navArgs()

    /**
     * the below variable is used for the thumbnail images list of this screen [rvImages]
     */
    private val productImagesListAdapter = ProductsImagesAdapter(imageClicked = { selectedIndex ->
        binding.viewPagerImages.setCurrentItem(selectedIndex , false)
    })
    override fun getViewModel(): ProductDetailsViewModel {
        return productDetailsViewModel
    }

    override fun inflate(inflater: LayoutInflater): FragmentProductImagesBinding {
        return FragmentProductImagesBinding.inflate(inflater)
    }

    override fun reCallApi() {
        //nothing to write
    }

    /**
     * this method is used to add listeners. Click listeners
     */
    private fun addListenersToViews() {
        binding.apply {
            ivClose.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpProductImagesViewPager()
        setUpRecyclerView()
        addListenersToViews()
    }

    /**
     *  The below method is used to select and deselect the image
     *  @param selectedIndex: Int, it is the selected index
     *
     *  if position is null then it will deselect all the items else it will select only the selected item
     */
    private fun selectImage(selectedIndex: Int?) {
        // Every item is rebuilt as a copy so that at most one thumbnail is flagged. For example,
        // selectedIndex 2 over four images gives false, false, true, false. A null or out-of-range
        // index leaves none selected.
        val updatedList = productImagesListAdapter.currentList.mapIndexed { index, imageListResponseUiModel ->
            if (selectedIndex == null || index != selectedIndex) {
                imageListResponseUiModel.copy(isSelected = false)
            } else {
                imageListResponseUiModel.copy(isSelected = true)
            }
        }
        productImagesListAdapter.submitList(updatedList)
    }

    /**
     * The below method is used to setup the view pager to view the all the product details images at once
     * The view pager currentItem is managed by the position selected from the recycler view product details images
     */
    private fun setUpProductImagesViewPager() {
        val adapter = ProductImagesViewerAdapter(args.PRODUCTDETAILSIMAGES.toList())
        binding.viewPagerImages.adapter = adapter
        binding.viewPagerImages.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPagerImages.setCurrentItem(args.selectedPosition , false)
        binding.viewPagerImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This runs for swipes and for thumbnail taps alike, because the tap handler only
                // moves the pager. The strip then follows the page and the highlight moves with
                // it.
                binding.rvImages.scrollToPosition(position)
                selectImage(position)
            }
        })
        // selectImage maps over the adapter's current list, so selection changes only show once
        // this list is in place. Until the first page change, the selection flags are as passed in
        // the arguments.
        productImagesListAdapter.submitList(args.PRODUCTDETAILSIMAGES.toList())
    }

    /**
     * The below method is used to setup recycler view for the product images
     */
    private fun setUpRecyclerView() {
        // With no item animator, each whole-list resubmit from selectImage on a page change
        // redraws the thumbnails without a change animation.
        binding.rvImages.itemAnimator = null
        binding.rvImages.itemAnimator?.changeDuration = 0
        binding.rvImages.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvImages.adapter = productImagesListAdapter
        // This starts the thumbnail strip at the same index the pager opened on.
        binding.rvImages.scrollToPosition(args.selectedPosition)
    }
}

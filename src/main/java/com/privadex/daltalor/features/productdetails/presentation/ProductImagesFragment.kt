/*
 * Shows product images full screen in a horizontally paged ViewPager2, with a horizontal thumbnail
 * strip kept in step with it. Both come from the same navigation arguments: the image array and
 * the starting position. Picking a thumbnail moves the pager. Each page change scrolls the strip
 * and resubmits the thumbnail list so that only the current image is flagged selected.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentProductImagesBinding
import com.privadex.daltalor.features.productdetails.presentation.adapters.ProductImagesViewerAdapter
import com.privadex.daltalor.features.productdetails.presentation.adapters.ProductsImagesAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductImagesFragment :
    BaseFragment<FragmentProductImagesBinding, ProductDetailsViewModel>()
{

    override val viewModel: ProductDetailsViewModel by viewModel()
    private val args: ProductImagesFragmentArgs by navArgs()

    override fun inflate(inflater: LayoutInflater): FragmentProductImagesBinding =
        FragmentProductImagesBinding.inflate(inflater)

    /**
     * Declared as a property so the page callback can read its current list. The jump is
     * unanimated, and the page change it causes drives the thumbnail highlight.
     */
    private val productImagesListAdapter = ProductsImagesAdapter { position ->
        binding?.viewPagerImages?.setCurrentItem(position, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val images = args.PRODUCTDETAILSIMAGES.toList()

        val adapter = ProductImagesViewerAdapter(images)

        binding?.viewPagerImages?.adapter = adapter

        binding?.viewPagerImages?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        binding?.viewPagerImages?.setCurrentItem(args.selectedPosition, false)

        binding?.viewPagerImages?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding?.rvImages?.scrollToPosition(position)

                // Mark only the thumbnail of the shown page as selected
                val updatedList = productImagesListAdapter.currentList.mapIndexed { index, item ->
                    item.copy(selected = index == position)
                }
                productImagesListAdapter.submitList(updatedList)
            }
        })

        val imagesList = args.PRODUCTDETAILSIMAGES.toList()

        // The starting page was selected before the callback above was registered, so its
        // thumbnail is marked here.
        productImagesListAdapter.submitList(imagesList.mapIndexed { index, item -> item.copy(selected = index == args.selectedPosition) })

        // With no item animator, resubmitting the list on every page change swaps the highlight
        // without a change animation.
        binding?.rvImages?.itemAnimator = null
        binding?.rvImages?.itemAnimator?.changeDuration = 0

        binding?.rvImages?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding?.rvImages?.adapter = productImagesListAdapter

        // Brings the starting thumbnail into view to match the page already set on the pager.
        binding?.rvImages?.scrollToPosition(args.selectedPosition)

        binding?.ivClose?.setOnClickListener {
            // The close button returns to the previous destination.
            navigator.popBackStack()
        }
    }

}

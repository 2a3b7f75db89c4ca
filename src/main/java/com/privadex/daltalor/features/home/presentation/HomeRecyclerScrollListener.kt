/*
 * Tracks which home page banners have scrolled into view and reports the newly seen ones to the
 * view model. On each scroll it walks the visible adapter positions and adds unseen banner ids to
 * listOfViewBanner in the view model state. It then sends one SendViewEvent with the ids collected
 * in that pass.
 */
package com.privadex.daltalor.features.home.presentation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeRecyclerScrollListener(
    private val fragment: HomeFragment,
    private val layoutMAnager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (fragment.viewModel.state.pageBanners.isNotEmpty()) {
            var visibleItemsInfo: Int = layoutMAnager.findFirstVisibleItemPosition()
            val totalVisibleItem = layoutMAnager.findLastVisibleItemPosition()
            // NO_POSITION means no item is laid out, so there is nothing to scan.
            if (visibleItemsInfo == RecyclerView.NO_POSITION) return
            val setIds = mutableListOf<String>()
            // Collect banners that became visible for the first time and report them once
            while(visibleItemsInfo<=totalVisibleItem){
                // Ids are compared as strings, and a missing area model or id becomes the text
                // "null" through toString.
                if (fragment.viewModel.state.listOfViewBanner.find{ it==(fragment.viewModel.state.pageBanners[visibleItemsInfo].areaResponseUIModel?.id).toString()  }.isNullOrEmpty())
                {
                    fragment.viewModel.updateState { copy(listOfViewBanner = fragment.viewModel.state.listOfViewBanner + (fragment.viewModel.state.pageBanners[visibleItemsInfo].areaResponseUIModel?.id).toString()) }
                    setIds.add(fragment.viewModel.state.pageBanners[visibleItemsInfo].areaResponseUIModel?.id.toString())
                }
                // For example, if positions 2 to 4 are visible and only position 3 is unseen, one
                // event carrying that id is sent when the loop reaches position 4.
                if (visibleItemsInfo==totalVisibleItem && setIds.isNotEmpty()){
                    fragment.viewModel.onAction(this, HomeUiAction.SendViewEvent(setIds))
                }
                if (visibleItemsInfo==totalVisibleItem){
                    break
                }
                visibleItemsInfo++

            }
        }
    }
}

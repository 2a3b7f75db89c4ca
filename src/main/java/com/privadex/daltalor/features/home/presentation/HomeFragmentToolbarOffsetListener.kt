package com.privadex.daltalor.features.home.presentation

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// Shows the toolbar search icon only while the app bar is fully collapsed.
class HomeFragmentToolbarOffsetListener(val fragment: HomeFragment) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        // Visible only when fully collapsed: an offset of -200 with a range of 200 gives 0.
        // Skipped while _binding is null.
        fragment._binding?.toolbarHome?.ivSearch?.visibility =
            if (abs(offset) - layout.totalScrollRange == 0) {
                View.VISIBLE
            } else View.GONE
    }
}

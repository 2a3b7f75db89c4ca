package com.privadex.daltalor.features.main.lists.views

import android.view.View

// Dispatches the click to the fragment handler selected by value.
class ProductsInListFragmentLambda2(private val f: ProductsInListFragment, private val value: Int): View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 calls onAddClick; every other value, including negatives, calls onBackClick.
        when(value) {
            0 -> f.onAddClick(view)
            else -> f.onBackClick(view)
        }
    }
}

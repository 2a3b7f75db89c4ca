/*
 * Keeps two pieces of state across scroll events: the item count at the last load and whether a
 * load is pending. It fires the abstract onLoadMore when the last visible row comes within five
 * rows of the end.
 */
package com.privadex.daltalor.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] once when the list is scrolled near its end, and again only after the list has grown
 * (a load that adds nothing means the last page was reached).
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls never trigger a load; a dy of 0 from a layout pass still runs the check.
        if (dy < 0) return
        val totalItemCount = layoutManager.itemCount
        // The list was cleared or replaced by a shorter one: start counting again.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 20 rows and row 15 last visible, 15 + 5 >= 20, so a load starts; the next
        // one waits until the count exceeds 20.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true
            onLoadMore()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}

package com.privadex.daltalor.utils.custome_adapter

import androidx.recyclerview.widget.RecyclerView

interface NestedRecyclerViewViewHolder {
    /**
     * You should provide your own id for your view holder or it may cause scroll state not to be recovered
     * @return unique identifier for your view holder
     */
    fun getId(): String
    /**
     * Returning null skips restoring; recycling then records a null state.
     */
    fun getLayoutManager(): RecyclerView.LayoutManager?
}

/*
 * Keeps the scroll position of each nested list while rows are recycled or the list is replaced.
 * Holders that implement NestedRecyclerViewViewHolder are keyed by getId(). Binding restores the
 * saved layout manager state and recycling saves it. submitList first saves the state of every
 * holder still registered, then diffs the new list. layoutManagerStates holds the saved states and
 * visibleScrollableViews holds the currently bound holders.
 */
package com.privadex.daltalor.utils.custome_adapter

import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import timber.log.Timber

abstract class NestedRecyclerViewStateRecoverAdapter<T : Any,VH: RecyclerView.ViewHolder >(diffUtil: DiffUtil.ItemCallback<T>) : ListAdapter<T,VH>(diffUtil) {
    val layoutManagerStates = HashMap<String, Parcelable?>()
    /**
     * Holds weak references so the map does not keep detached holders alive. If two holders share
     * an id, only the most recently bound one is kept.
     */
    val visibleScrollableViews = HashMap<String, ViewHolderRef>()

    data class ViewHolderRef(
            val id: String,
            val reference: WeakReference<NestedRecyclerViewViewHolder>
    )


    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder is NestedRecyclerViewViewHolder) {
            holder.getLayoutManager()?.let { layoutManager ->
                layoutManagerStates[holder.getId()]?.let {
                    layoutManager.onRestoreInstanceState(it)
                }
                        ?: layoutManager.scrollToPosition(0)
            }
            visibleScrollableViews[holder.getId()] = ViewHolderRef(holder.getId(), WeakReference(holder))
        }
    }

    @CallSuper
    final override fun onViewRecycled(holder: VH) {
        if (holder is NestedRecyclerViewViewHolder) {
            layoutManagerStates[holder.getId()] = holder.getLayoutManager()?.onSaveInstanceState()
            Timber.d("iddddd"+layoutManagerStates[holder.getId()])
            visibleScrollableViews.remove(holder.getId())
        }
        super.onViewRecycled(holder)
    }

    @CallSuper
    final override fun submitList(list: MutableList<T>?) {
        visibleScrollableViews.values.forEach { viewHolderRef ->
            viewHolderRef.reference.get()?.let { holder ->
                layoutManagerStates[viewHolderRef.id] = holder.getLayoutManager()?.onSaveInstanceState()
            }
        }
        visibleScrollableViews.clear()
        super.submitList(list)
    }
}

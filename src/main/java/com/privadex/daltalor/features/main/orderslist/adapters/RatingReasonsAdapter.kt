/*
 * Shows a list of rating reasons where only one can be checked at a time. Each row shows a title
 * in the chosen language, a checkbox and a divider. Tapping a row rebuilds the current list with
 * only that reason selected and submits it. The diff callback then redraws the rows that changed,
 * and the host is told that a reason is now selected.
 */
package com.privadex.daltalor.features.main.orderslist.adapters

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.databinding.ItemRatingReasonsBinding
import com.privadex.daltalor.features.main.orderslist.models.RateReasonsOptionUiModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater

class RatingReasonsAdapter(
    val currentLanguage:String,
    private val isSelectedReason:(isSelected:Boolean)->Unit)
    :ListAdapter<RateReasonsOptionUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Rows are matched by id, and their contents by data class equality. Flipping isSelected
         * therefore counts as a content change and rebinds only the affected rows.
         */
        val diffUtilItemCallback: DiffUtil.ItemCallback<RateReasonsOptionUiModel> =
            object : DiffUtil.ItemCallback<RateReasonsOptionUiModel>() {
                override fun areItemsTheSame(oldItem: RateReasonsOptionUiModel, newItem: RateReasonsOptionUiModel): Boolean {
                    return oldItem.id == newItem.id
                }
                override fun areContentsTheSame(oldItem: RateReasonsOptionUiModel, newItem: RateReasonsOptionUiModel): Boolean {
                    return oldItem == newItem
                }

            }
    }
    inner class ViewHolder(private val binding:ItemRatingReasonsBinding)
        :RecyclerView.ViewHolder(binding.root){

            fun bindItem(reasonModel: RateReasonsOptionUiModel)
            {
                // Only the exact value "ar" selects titleAr. Any other language code, including an
                // empty one, falls back to titleEn.
                binding.tvReason.text=
                    if (currentLanguage == "ar")
                    {
                        reasonModel.titleAr
                    }else
                    {
                        reasonModel.titleEn
                    }
                // Hide the divider on the last item
                binding.view.isVisible = adapterPosition != currentList.size - 1
                binding.cbReason.isChecked= reasonModel.isSelected
                // The host callback always receives true, even when the tapped row was already
                // selected.
                itemView.setOnClickListener {
                    selectedReason(reasonModel.id.toString())
                    isSelectedReason(true)
                }
            }
    }

    /**
     * Builds a new list of copies instead of changing the items in place, so DiffUtil can compare
     * the old and new states. Ids are compared as strings. For ids 1, 2 and 3 and reasonId "2",
     * the flags become false, true, false. An id that matches nothing clears every selection.
     */
    fun selectedReason(reasonId:String){

        val updatedList=currentList.map {
            if (it.id.toString()==reasonId) {
                it.copy(isSelected = true)
            }
            else
                it.copy(isSelected = false)
        }
        submitList(updatedList)


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ViewHolder(binding = ItemRatingReasonsBinding.inflate(parent.getLayoutInflater(), parent, false))

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        getItem(position)?.let {
            (holder as ViewHolder).bindItem(it)

        }

    }

}

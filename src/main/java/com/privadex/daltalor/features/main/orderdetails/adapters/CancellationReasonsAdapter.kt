/*
 * Shows cancellation reasons as a single-choice checkbox list, in Arabic when currentLanguage is
 * "ar" and in English otherwise. Tapping a row calls selectedReason, which submits a copied list
 * with only the tapped id marked selected, then reports true through isSelectedReason. The diff
 * callback matches rows by id and compares their full contents, so only rows whose isSelected flag
 * changed are rebound. The divider is hidden on the last row.
 */
package com.privadex.daltalor.features.main.orderdetails.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemRatingReasonsBinding
import com.privadex.daltalor.features.main.orderdetails.CancellationReasonUiModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater

class CancellationReasonsAdapter(
    val currentLanguage: String,
    private val isSelectedReason: (Boolean) -> Unit
) : ListAdapter<CancellationReasonUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {

        /**
         * Rows match by id, and their contents are compared with model equality, so flipping
         * isSelected makes a row's contents differ and rebinds only that row.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<CancellationReasonUiModel>() {
            override fun areItemsTheSame(
                oldItem: CancellationReasonUiModel,
                newItem: CancellationReasonUiModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CancellationReasonUiModel,
                newItem: CancellationReasonUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(private val binding: ItemRatingReasonsBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bindItem(reasonModel: CancellationReasonUiModel) {
            with(binding) {
                // Any language value other than "ar" falls back to reasonEn.
                tvReason.text = if(currentLanguage == "ar") reasonModel.reasonAr else reasonModel.reasonEn
                // The divider shows on every row except the last; with 4 reasons, only the row at
                // index 3 hides it.
                view.visibility = if (adapterPosition == currentList.size - 1) View.GONE else View.VISIBLE
                cbReason.isChecked = reasonModel.isSelected

                // Only true is ever passed to the callback here, so a selection cannot be reported
                // as cleared.
                itemView.setOnClickListener {
                    selectedReason(reasonModel.id)
                    isSelectedReason(true)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            (holder as ViewHolder).bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemRatingReasonsBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    /**
     * Selects every item whose id matches and clears all others; for ids [a, b, c], tapping b
     * gives [false, true, false], and an unknown id clears them all.
     */
    fun selectedReason(reasonId: String) {
        submitList(currentList.map {
            if(it.id == reasonId) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        })
    }
}

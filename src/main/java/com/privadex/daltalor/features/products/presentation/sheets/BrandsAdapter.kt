/*
 * Shows brands as selectable rows: the selected one gets a blue background and white text, the
 * others an unselected background and teal text. The adapter keeps the selection in its own
 * current list. A tap reports true to isSelectedExist and then resubmits the list with only the
 * tapped id selected. The diff callback then rebinds just the rows whose state changed.
 */
package com.privadex.daltalor.features.products.presentation.sheets

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBrandsBinding
import com.privadex.daltalor.features.products.presentation.models.BrandsDataUIModel
import com.privadex.daltalor.features.products.presentation.models.BrandsDataUIModel.BrandsUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class BrandsAdapter(private val isSelectedExist: (Boolean)->Unit) :
    ListAdapter<BrandsDataUIModel.BrandsUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolderBrands(val binding: ItemBrandsBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<BrandsUIModel>() {
            override fun areItemsTheSame(
                oldItem: BrandsUIModel, newItem: BrandsUIModel
            ): Boolean {
                // Rows with the same id count as the same brand, so the diff can update or move a
                // row instead of removing and reinserting it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BrandsUIModel, newItem: BrandsUIModel
            ): Boolean {
                // Relies on model equality, which includes isSelected, so a flipped selection
                // counts as changed content and triggers a rebind.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val context = holder.itemView.context
        // The cast below holds because onCreateViewHolder only ever creates ViewHolderBrands.
        getItem(position)?.let { model ->
            holder as ViewHolderBrands
            // Both branches set the background and the text colour, because a recycled row would
            // otherwise keep the styling of its previous item.
            if(model.isSelected){
                holder.binding.parentLayout.background = ContextCompat.getDrawable(context, R.drawable.blue_bg)
                val color  = ContextCompat.getColor(context, R.color.white);
                holder.binding.tvBrandName.setTextColor(color)
            }else{
                holder.binding.parentLayout.background = ContextCompat.getDrawable(context, R.drawable.unselected_item_bg)
                val color  = ContextCompat.getColor(context, R.color.teal_200);
                holder.binding.tvBrandName.setTextColor(color)
            }
            holder.binding.tvBrandName?.text = model.title
            // With a null icon nothing is loaded; if a load fails, the placeholder drawable is
            // shown.
            model.icon?.let { it1 ->holder.binding.ivBrand.load(it1) {
                error(R.drawable.logo_placeholder)
            }
            }
            // Selecting a brand clears the selection of every other brand
            holder.itemView.setOnClickListener {
                // Copies with the tapped id flagged and every other one cleared replace the list,
                // so the diff rebinds the rows whose selection changed.
                isSelectedExist.invoke(true)
                submitList(currentList.map {
                    it.copy(isSelected = it.id == model.id)
                })
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemBrandsBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolderBrands(binding)
    }

}

/*
 * Shows a product's attributes as "name: value" rows, with the list supplied through ListAdapter's
 * submitList so DiffUtil works out which rows changed. onCreateViewHolder inflates a row binding,
 * onBindViewHolder fetches the model for the position and passes it to the holder, and the holder
 * fills both text views and hides the divider on the row that is last in the current list.
 */
package com.privadex.daltalor.features.main.productdetails.adapters

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.databinding.ItemProductAttributesBinding
import com.privadex.daltalor.features.main.categoryproducts.models.TemplateAttributesUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater

@StabilityInferred(parameters = 0)
class ProductAttributesAdapter :
    ListAdapter<TemplateAttributesUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Each position returns its own view type, so RecyclerView only reuses a holder for the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position) ?: return
        (holder as ViewHolder).bindItem(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductAttributesBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private  val binding: ItemProductAttributesBinding) : RecyclerView.ViewHolder(binding.rootView){
        fun bindItem(templateAttribute: TemplateAttributesUIModel){
            // An attribute named "Color" shows as "Color:", with its value in the separate text
            // view.
            binding.tvAttributeName.text = templateAttribute.attributeName + ":"
            binding.tvAttributeValue.text = templateAttribute.attributeValue

            // No divider below the last attribute
            if (adapterPosition == currentList.size - 1) {
                binding.view.visibility = ViewGroup.GONE
            }
        }
    }


    companion object {

        /**
         * Rows count as the same item when their ids match, and are rebound only when the old and
         * new models are not equal.
         */
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<TemplateAttributesUIModel>() {
                override fun areItemsTheSame(
                    oldItem: TemplateAttributesUIModel,
                    newItem: TemplateAttributesUIModel,
                ) = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: TemplateAttributesUIModel,
                    newItem: TemplateAttributesUIModel,
                ) = oldItem == newItem
            }
    }


}

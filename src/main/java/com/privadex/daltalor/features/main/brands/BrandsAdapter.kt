/*
 * Shows brand models as tappable images in a RecyclerView and hands the tapped model to the
 * brandSelected callback. The language code passed in at construction decides, once per bind,
 * whether the Arabic or the default image field is loaded. New lists go through ListAdapter, which
 * diffs them using the companion callback: items are matched by id, then compared with equals to
 * decide whether a row is redrawn.
 */
package com.privadex.daltalor.features.main.brands

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBrandsListBinding
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

@StabilityInferred(parameters = 0)
class BrandsAdapter(
    private val currentLanguage: String,
    private val brandSelected: (model: BannersResponseUIModel) -> Unit,
) : ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemBrandsListBinding.inflate(getLayoutInflater(parent), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as ViewHolder).bindItem(it)
        }
    }

    inner class ViewHolder(
        private val binding: ItemBrandsListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(brandModel: BannersResponseUIModel) {
            binding.run {
                // Arabic UI uses the Arabic artwork
                val  image =  if (currentLanguage=="ar")brandModel.mediaAr else brandModel.media
                if (image != null) {
                    ivBrand.loadImage(itemView.context, image, R.drawable.placeholder_category)
                } else {
                    // Setting the placeholder explicitly matters because holders are recycled, so
                    // a null image would otherwise leave the previous brand's picture in place.
                    ivBrand.setImageResource(R.drawable.placeholder_category)
                }
                // The listener is replaced on each bind so a recycled row reports its current
                // model, not the one it showed before.
                itemView.setOnClickListener {
                    brandSelected.invoke(brandModel)
                }
            }
        }
    }

    companion object {
        val diffUtilItemCallback: DiffUtil.ItemCallback<BannersResponseUIModel> =
            object : DiffUtil.ItemCallback<BannersResponseUIModel>() {
                override fun areItemsTheSame(
                    oldItem: BannersResponseUIModel,
                    newItem: BannersResponseUIModel
                ): Boolean {
                    // Matching by id lets DiffUtil treat an item with changed fields as the same
                    // row and animate an update instead of a remove plus insert.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: BannersResponseUIModel,
                    newItem: BannersResponseUIModel
                ): Boolean {
                    // This relies on the model's equals; if equals does not compare fields, every
                    // matched item counts as changed and is rebound.
                    return oldItem == newItem
                }
            }
    }
}

/*
 * Displays sub-category banners through a ListAdapter, which diffs each submitted list so only
 * changed rows rebind. Each row loads the Arabic or default image depending on the language given
 * at construction. A tap passes the banner's object fields and banner fields to the callback.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemFeatureSubCategoryBannerBinding
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class FeaturedCategorySubCategoriesAdapter(
    private val currentLanguage: String,
    private val featureSelectedType: (
        categoryItemId: String,
        mainCategoryItemId: Int,
        homeBanner: String,
        mainCategoryName: String,
        categoryName: String
    ) -> Unit
) : ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Items count as the same banner when their ids match, and as unchanged when == reports
         * them equal. For example, the same id with a new media value gives an in-place change
         * rather than a remove and insert.
         */
        private val diffUtilItemCallback = object : DiffUtil.ItemCallback<BannersResponseUIModel>() {
            override fun areContentsTheSame(
                oldItem: BannersResponseUIModel,
                newItem: BannersResponseUIModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: BannersResponseUIModel,
                newItem: BannersResponseUIModel
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // The cast holds because onCreateViewHolder only ever creates ViewHolderLinear,
            // whatever the view type.
            holder as ViewHolderLinear
            // Only "ar" picks mediaAr. A null image field leaves the load out, with no fallback to
            // the other language's image.
            if(currentLanguage == "ar"){
                if(item.mediaAr != null){
                    holder.binding.ivBanner.loadImage(holder.itemView.context,item.mediaAr!!,R.drawable.places_placeholder)
                }
            }else{
                if(item.media != null){
                    holder.binding.ivBanner.loadImage(holder.itemView.context,item.media!!,R.drawable.places_placeholder)
                }

            }
            holder.itemView.setOnClickListener {
                // Sent like any banner tap: object type and id, banner type, object url and the banner id.
                featureSelectedType(item.objectType?.type.orEmpty(), item.objectType?.id ?: 0, item.type.orEmpty(), item.objectType?.url.orEmpty(), item.id.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, since the RecyclerView adds the row to the parent
        // itself.
        val binding = ItemFeatureSubCategoryBannerBinding.inflate(parent.layoutInflater,parent,false)
        return  ViewHolderLinear(binding)
    }

    inner class ViewHolderLinear(val binding: ItemFeatureSubCategoryBannerBinding) : RecyclerView.ViewHolder(binding.root) {}
}

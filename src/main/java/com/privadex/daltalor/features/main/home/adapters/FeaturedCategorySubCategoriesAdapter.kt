/*
 * Renders banners from a list submitted through ListAdapter, so updates are diffed by
 * diffUtilItemCallback off the main thread instead of rebinding every row. Every row is a
 * ViewHolderLinear, since onCreateViewHolder always builds that type and onBindViewHolder casts to
 * it. bindItem picks the Arabic or default image by currentLanguage. On click, it passes the
 * banner's object type, object id, banner type, object url and id to featureSelectedType.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemFeatureSubCategoryBannerBinding
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class FeaturedCategorySubCategoriesAdapter(val currentLanguage: String,
                                           private val featureSelectedType: (String?, Int?,type: String?,subCategory: String?, id:String) -> Unit
) : ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    inner class ViewHolderLinear(private val binding: ItemFeatureSubCategoryBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(bannerModel: BannersResponseUIModel) { binding.apply {
            // Arabic uses its own banner image, every other language the default one
            if (currentLanguage == "ar") {
                bannerModel.mediaAr?.let { ivBanner.loadImage(itemView.context, it, R.drawable.image_placeholder) }
            } else {
                bannerModel.media?.let { ivBanner.loadImage(itemView.context, it, R.drawable.image_placeholder) }
            }

            itemView.setOnClickListener {
                // The object's url goes into the parameter declared as subCategory. A null
                // objectType yields null for type, id and url alike.
                featureSelectedType.invoke(
                    bannerModel.objectType?.type,
                    bannerModel.objectType?.id,
                    bannerModel.type,
                    bannerModel.objectType?.url,
                    bannerModel.id.toString())
            }
        } }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ViewHolderLinear. Adding another
        // view type needs getItemViewType and a matching branch here.
        getItem(position)?.let { (holder as ViewHolderLinear).bindItem(it) }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderLinear(
            ItemFeatureSubCategoryBannerBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<BannersResponseUIModel>() {

            override fun areItemsTheSame(
                oldItem: BannersResponseUIModel,
                newItem: BannersResponseUIModel
            ): Boolean {
                // Rows are matched by id alone, so an old and a new banner with the same id count
                // as the same row, which is moved or updated rather than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BannersResponseUIModel,
                newItem: BannersResponseUIModel
            ): Boolean {
                // Contents are compared with equals. When this is false for a matched id, that row
                // is rebound in place.
                return (oldItem == newItem)
            }
        }
    }
}

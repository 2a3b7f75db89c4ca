/*
 * Shows a fixed list of banners in a RecyclerView. onCreateViewHolder inflates one banner item per
 * row, and onBindViewHolder hands the banner at that position to ViewHolder.bindItem. bindItem
 * loads the image for the current language and sets the row's click listener. A click reports the
 * banner's object type, object id, banner type and id back through featureSelectedType. The
 * adapter keeps no state beyond the list and language given at construction.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemFeatureBannerBinding
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

/**
 * The list is held as given and never replaced here, so showing other banners needs a new adapter
 * or change notifications from its owner.
 */
class FeaturedCategoryProductsAdapter(private val featureSelectedType: (String?, Int?, String?,id: String) -> Unit, val currentLanguage: String,
                             private val bannersList: List<BannersResponseUIModel>
) :
    RecyclerView.Adapter<FeaturedCategoryProductsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemFeatureBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(banner: BannersResponseUIModel) { binding.apply {
            // Arabic uses its own banner image, every other language the default one
            if (currentLanguage == "ar") {
                // When the chosen media field is null, loadImage is not called at all.
                banner.mediaAr?.let { ivBanner.loadImage(itemView.context, it, R.drawable.img_8speedi_logo) }
            } else {
                banner.media?.let { ivBanner.loadImage(itemView.context, it, R.drawable.img_8speedi_logo) }
            }

            itemView.setOnClickListener {
                // A null objectType makes the first two arguments null, while the banner type and
                // id are still passed.
                featureSelectedType.invoke(banner.objectType?.type, banner.objectType?.id, banner.type, banner.id.toString())
            }
        } }

    }
    override fun getItemCount()= bannersList.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(bannersList[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFeatureBannerBinding.inflate(parent.layoutInflater, parent, false))
    }
}

/*
 * Shows a fixed list of banner images in a RecyclerView and reports taps through a callback with
 * each banner's object type and id. It picks the Arabic or default image by the language given at
 * construction. The list is passed in once and never replaced, so the item count is just its size.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemFeatureBannerBinding
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class FeaturedCategoryProductsAdapter(private val featureSelectedType: (actionType: String, categoryId: Int, homeBanner: String, name: String) -> Unit,
private val currentLanguage: String, private val bannersList: List<BannersResponseUIModel>): RecyclerView.Adapter<FeaturedCategoryProductsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return bannersList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = bannersList[position]
        // Only the exact string "ar" selects mediaAr, and any other language uses media. A null
        // field skips the load, with no fallback to the other language's image.
        if (currentLanguage == "ar") {
            if (model.mediaAr != null) {
                holder.binding.ivBanner.loadImage(holder.itemView.context, model.mediaAr!!, R.drawable.banners_placeholder)
            }
        } else {
            if (model.media != null) {
                holder.binding.ivBanner.loadImage(holder.itemView.context, model.media!!, R.drawable.banners_placeholder)
            }
        }
        // A null object id is reported as 0, and the last two arguments are always empty strings.
        holder.itemView.setOnClickListener { featureSelectedType(model.objectType?.type.orEmpty(), model.objectType?.id ?: 0, "", "") }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ItemFeatureBannerBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFeatureBannerBinding) : RecyclerView.ViewHolder(binding.root) {}
}

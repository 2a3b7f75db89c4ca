/*
 * Shows a fixed list of banners as image rows and reports taps to the caller. Each bound holder
 * picks the Arabic or default media by currentLanguage, loads it, and sets a click listener. The
 * list is fixed when the adapter is built, so new banners need a new adapter.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBannerBinding
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

/**
 * On tap this receives, in order, objectType's type and id, the banner's own type as action, the
 * banner id as text and objectType's url; every objectType value is null when objectType is null.
 */
class OneSliceOneRowAdapter(
    private val bannerSelectedType: (type: String?, typeId : Int?, action: String?, id: String?,url:String?) -> Unit,
    val currentLanguage: String,
    private val bannersList: List<BannersResponseUIModel>,
    private val isFromHome:Boolean=false
) :
    RecyclerView.Adapter<OneSliceOneRowAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return bannersList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(bannersList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBannerBinding.inflate(
                parent.getLayoutInflater(),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(private val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(banner: BannersResponseUIModel) {
            // isFromHome is fixed per adapter, so every holder gets the same scale type; when it
            // is false the layout's scale type stays.
            if (isFromHome){
                binding.ivBanner.scaleType = ImageView.ScaleType.FIT_XY
            }
            // R.drawable.background_white_8_no_stroke is the drawable shown as placeholder while the image loads
            if (currentLanguage == "ar") {
                // Only the exact code "ar" selects mediaAr, and nothing falls back to the other
                // field, so a null mediaAr means loadImage is not called.
                banner.mediaAr?.let {mediaAr->
                    binding.ivBanner.loadImage(itemView.context,mediaAr,R.drawable.background_white_8_no_stroke)
                }
            } else {
                banner.media?.let {media->
                    binding.ivBanner.loadImage(itemView.context,media,R.drawable.background_white_8_no_stroke)
                }
            }

            binding.root.setOnClickListener {
                bannerSelectedType.invoke(
                    banner.objectType?.type,
                    banner.objectType?.id,
                    banner.type,
                    banner.id.toString(),
                    banner.objectType?.url,
                )
            }
        }
    }
}

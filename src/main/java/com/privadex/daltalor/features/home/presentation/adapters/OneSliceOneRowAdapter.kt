/*
 * Shows a fixed list of banners as rounded image cards, picking Arabic or default media by
 * currentLanguage and reporting clicks through bannerSelectedType. The list is given at
 * construction and never changes here, so the item count is its size and new content needs a new
 * adapter. Binding runs through the private ViewHolder.bind extension.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemBannerBinding
import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImageWithRoundedCorners

class OneSliceOneRowAdapter(
    private val bannerSelectedType:
        (banner: String?, categoryId: Int?, title: String?, promoCode: String, discountType: String) -> Unit,
    private val currentLanguage: String,
    private val bannersList: List<BannersResponseUIModel>,
    private val isFromHome: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = bannersList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBannerBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(bannersList[position], isFromHome)
    }


    private fun ViewHolder.bind(
        banner: BannersResponseUIModel,
        isFromHome: Boolean
    ) {
        binding.apply {
            // FIT_XY is only set, never reset. Since isFromHome is fixed for the adapter's life,
            // every holder it binds gets the same scale type.
            if (isFromHome) binding.ivBanner.scaleType = ImageView.ScaleType.FIT_XY

            // Only the exact code "ar" selects mediaAr. When the chosen media is null nothing is
            // loaded, so a recycled ImageView keeps its previous image.
            if (currentLanguage == "ar") {
                banner.mediaAr?.let {
                    ivBanner.loadImageWithRoundedCorners(
                        it,
                        itemView.context,
                        radius = R.drawable.background_white_8_no_stroke
                    )
                }
            } else {
                banner.media?.let {
                    ivBanner.loadImageWithRoundedCorners(
                        it,
                        itemView.context,
                        radius = R.drawable.background_white_8_no_stroke
                    )
                }
            }
        }
        // The last two arguments arrive swapped at slugSelectedType, so the banner id ends up as the clicked id.
        itemView.setOnClickListener {
            // The callback receives, in order, the object type, the object id, the banner type,
            // the banner id as text and the object url. The url becomes an empty string when
            // absent, so the last two arguments are never null.
            bannerSelectedType(
                banner.objectType?.type,
                banner.objectType?.id,
                banner.type,
                banner.id.toString(),
                banner.objectType?.url.orEmpty()
            )
        }
    }

}

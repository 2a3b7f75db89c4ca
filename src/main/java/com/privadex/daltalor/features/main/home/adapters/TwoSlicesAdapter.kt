/*
 * Shows banner slices in a RecyclerView. Submitted lists are diffed with diffUtilItemCallback, and
 * onCreateViewHolder inflates an ItemTwoSlicesBinding row. ViewHolderLinear.bindItem then loads
 * the image for currentLanguage and sends taps to sliceSelected. The holders share only the
 * constructor's currentLanguage and callback.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemTwoSlicesBinding
import com.privadex.daltalor.features.main.home.models.BannersResponseUIModel
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.loadImage

class TwoSlicesAdapter(
    val currentLanguage: String,
    private val sliceSelected: (BannersResponseUIModel) -> Unit
) : ListAdapter<BannersResponseUIModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when the models differ by
         * equals.
         */
        val diffUtilItemCallback: DiffUtil.ItemCallback<BannersResponseUIModel> =
            object : DiffUtil.ItemCallback<BannersResponseUIModel>() {
                override fun areItemsTheSame(
                    oldItem: BannersResponseUIModel,
                    newItem: BannersResponseUIModel
                ): Boolean = oldItem.id == newItem.id
                override fun areContentsTheSame(
                    oldItem: BannersResponseUIModel,
                    newItem: BannersResponseUIModel
                ): Boolean = oldItem == newItem

            }
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder made for position 2 is recycled only for
        // position 2. onCreateViewHolder ignores the value.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ViewHolderLinear.
        getItem(position)?.let { (holder as ViewHolderLinear).bindItem(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderLinear(
            ItemTwoSlicesBinding.inflate(
                parent.getLayoutInflater(),
                parent,
                false
            )
        )
    }

    inner class ViewHolderLinear(private val binding: ItemTwoSlicesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(bannerModel: BannersResponseUIModel) {
            with(binding) {
                // Only the exact code "ar" picks mediaAr. A null URL for the chosen language skips
                // loading and does not fall back to the other field.
                if (currentLanguage == "ar") {
                    bannerModel.mediaAr?.let { ivBanner.loadImage(itemView.context, it, R.drawable.ic_app_ic) }
                } else {
                    bannerModel.media?.let { ivBanner.loadImage(itemView.context, it, R.drawable.ic_app_ic) }
                }
                // The listener is replaced on every bind, so a recycled row reports the model it
                // now shows.
                itemView.setOnClickListener { sliceSelected(bannerModel) }
            }
        }
    }
}

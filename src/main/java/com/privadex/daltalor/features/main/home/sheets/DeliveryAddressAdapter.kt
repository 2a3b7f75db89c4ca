/*
 * Shows a list of delivery addresses, one row per address, and reports the address the user taps
 * through the callback passed in. Submitted lists are compared by the diff callback, so only
 * changed rows are rebound. Each row shows the address note, marks the default address with a
 * check icon, and picks its icon and label from the address title.
 */
package com.privadex.daltalor.features.main.home.sheets

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemDeliveryAddressBinding
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class DeliveryAddressAdapter(
    private val itemAddressSelected: (AddressResponseUiModel) -> Unit
) : ListAdapter<AddressResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        /**
         * Rows count as the same item when their ids match, and are redrawn only when == reports a
         * change, so an edited address with the same id is rebound in place rather than removed
         * and re-inserted.
         */
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<AddressResponseUiModel>() {
            override fun areItemsTheSame(
                oldItem: AddressResponseUiModel,
                newItem: AddressResponseUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AddressResponseUiModel,
                newItem: AddressResponseUiModel
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewHolderDeliveryAddress(
            ItemDeliveryAddressBinding.inflate(
                parent.layoutInflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolderDeliveryAddress.
        getItem(position)?.let { item ->
            (holder as ViewHolderDeliveryAddress).bindItem(item)
        }
    }

    inner class ViewHolderDeliveryAddress(
        private val binding: ItemDeliveryAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(addressModel: AddressResponseUiModel) {
            binding.apply {
                // A null note is shown as "-" so the row never shows an empty description.
                tvAddressDescription.text = addressModel.note ?: "-"
                // isDefault is nullable, and null counts as not default, which hides the check.
                ivSelected.isVisible = addressModel.isDefault == true
                // The listener is set again on every bind, so a recycled holder reports the
                // address it was last bound to.
                itemView.setOnClickListener {
                    itemAddressSelected.invoke(addressModel)
                }
                // Unknown titles fall back to the home icon and label
                when (addressModel.title) {
                    "home" -> {
                        ivAddress.setImageResource(R.drawable.ic_home)
                        tvAddressName.text = itemView.context.getString(R.string.lbl_home)
                    }

                    "work" -> {
                        ivAddress.setImageResource(R.drawable.ic_work)
                        tvAddressName.text = itemView.context.getString(R.string.lbl_work)
                    }

                    "family" -> {
                        ivAddress.setImageResource(R.drawable.ic_family)
                        tvAddressName.text = itemView.context.getString(R.string.lbl_family)
                    }

                    "rest" -> {
                        // The title "rest" maps to the generic "other" icon and label.
                        ivAddress.setImageResource(R.drawable.ic_other)
                        tvAddressName.text = itemView.context.getString(R.string.lbl_other)
                    }

                    else -> {
                        ivAddress.setImageResource(R.drawable.ic_home)
                        tvAddressName.text = itemView.context.getString(R.string.lbl_home)
                    }
                }
            }
        }
    }
}

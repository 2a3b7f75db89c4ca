/*
 * Shows delivery addresses in a RecyclerView, one row per AddressResponseUiModel, and passes a
 * tapped row's model back through the constructor callback. ListAdapter compares each submitted
 * list against the previous one using the companion callback: rows are matched by id and rebound
 * only when the models are not equal. Each row takes its icon and label from the model's title,
 * its description from the note, and shows the check mark only for the default address.
 */
package com.privadex.daltalor.features.address.presentation.sheet

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemDeliveryAddressBinding
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadSvg

/**
 * The adapter keeps no selection state of its own, so the check mark moves only when a new list
 * with updated isDefault values is submitted.
 */
class DeliveryAddressAdapter(val itemAddressSelected: (AddressResponseUiModel) -> Unit) :
    ListAdapter<AddressResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<AddressResponseUiModel>() {
            override fun areItemsTheSame(
                oldItem: AddressResponseUiModel,
                newItem: AddressResponseUiModel
            ): Boolean {
                // Identity is the id alone, so an address edited under the same id is treated as a
                // change to its row rather than a removal and an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: AddressResponseUiModel,
                newItem: AddressResponseUiModel
            ): Boolean {
                // Uses the model's equals; returning false reruns onBindViewHolder for that row,
                // which reapplies its text, icon and click listener.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.layoutInflater
        val binding = ItemDeliveryAddressBinding.inflate(layoutInflater, parent, false)
        // Only one view type exists, so viewType is ignored and every row gets a
        // ViewHolderDeliveryAddress.
        return ViewHolderDeliveryAddress(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val address = getItem(position)
        address?.let {
            // This cast holds because onCreateViewHolder creates only this holder type, and it
            // lets the block reach binding.
            holder as ViewHolderDeliveryAddress
            with(holder.binding) {
                // A null note shows "-" so that a recycled row never keeps the text of the address
                // it showed before.
                tvAddressDescription?.text = it.note ?: "-"
                // isDefault is compared with true, so a null value counts as not default and hides
                // the check mark.
                ivSelected?.isVisible = it.isDefault == true
                // The listener is set again on each bind, so a click reports the address bound at
                // that moment, not one from an earlier use of the recycled view.
                holder.itemView.setOnClickListener {
                    itemAddressSelected(address)
                }
                // Unknown address types fall back to the "home" icon and label
                when (address.title) {
                    "home" -> {
                        ivAddress?.loadSvg(holder.itemView.context, R.drawable.ic_home_address)
                        tvAddressName?.text =
                            holder.itemView.context.getString(R.string.home)
                    }

                    "family" -> {
                        ivAddress?.loadSvg(
                            holder.itemView.context,
                            R.drawable.ic_family_address
                        )
                        tvAddressName?.text =
                            holder.itemView.context.getString(R.string.family)
                    }

                    "work" -> {
                        ivAddress?.loadSvg(holder.itemView.context, R.drawable.ic_work_address)
                        tvAddressName?.text =
                            holder.itemView.context.getString(R.string.work)
                    }

                    "rest" -> {
                        // Addresses titled "rest" use the rest icon but are labelled with the
                        // friend string.
                        ivAddress?.loadSvg(holder.itemView.context, R.drawable.ic_rest_address)
                        tvAddressName?.text =
                            holder.itemView.context.getString(R.string.friend)
                    }

                    else -> {
                        ivAddress?.loadSvg(holder.itemView.context, R.drawable.ic_home_address)
                        tvAddressName?.text =
                            holder.itemView.context.getString(R.string.home)
                    }
                }
            }
        }
    }

    inner class ViewHolderDeliveryAddress(val binding: ItemDeliveryAddressBinding) :
        RecyclerView.ViewHolder(binding.root)
}

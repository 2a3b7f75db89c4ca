/*
 * Shows address cards in a RecyclerView and passes taps on edit, delete and the default radio
 * button to three callbacks given by the owner. Rows are matched by id and compared by full
 * equality, so a new list only rebinds the rows that changed. Each row's title string picks its
 * icon and label. updateDefaultAddress rebuilds the current list locally, so only the address with
 * the given id is marked default without waiting for a reload.
 */
package com.privadex.daltalor.features.address.presentation.list

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemAddressBinding
import com.privadex.daltalor.features.location.presentation.accesslocation.models.AddressResponseUiModel
import com.privadex.daltalor.utils.extensions.layoutInflater

class AddressesAdapter(
    private val editAddress: (AddressResponseUiModel) -> Unit,
    private val deleteAddress: (AddressResponseUiModel) -> Unit,
    private val setDefaultAddress: (AddressResponseUiModel) -> Unit
) : ListAdapter<AddressResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
    /**
     * onBindViewHolder casts every holder to this type, which works because onCreateViewHolder
     * only ever creates this class.
     */
    inner class ViewHolder(val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<AddressResponseUiModel>() {
            // Uses the model's equality, so any changed field rebinds the row, including the
            // isDefault flips made by updateDefaultAddress.
            override fun areContentsTheSame(
                oldItem: AddressResponseUiModel,
                newItem: AddressResponseUiModel
            ): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(
                oldItem: AddressResponseUiModel,
                newItem: AddressResponseUiModel
            ): Boolean {
                // Matching by id means an address whose fields changed is treated as the same row
                // and updated in place, not removed and inserted again.
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            with((holder as ViewHolder).binding) {
                // A missing note and the literal text "null" both display as "-".
                tvAddressDescription.text = if (item.note == null || item.note == "null") "-" else item.note

                val isDefault = item.isDefault
                // A null isDefault leaves the radio button's checked state unchanged.
                if (isDefault != null) {
                    rbSetAddressDefault.isChecked = isDefault
                }
                // Delete is disabled only when isDefault is exactly true. False or null both allow
                // deletion.
                tvDelete.isEnabled = item.isDefault != true

                // Known titles pick a matching icon and label. Any other title, including null,
                // falls back to the home icon and label.
                when (item.title) {
                    "home" -> {
                        ivAddress.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.address
                            )
                        )
                        tvAddressName.text =  holder.itemView.context.getString(R.string.home)
                    }
                    "work" -> {
                        ivAddress.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.work
                            )
                        )
                                tvAddressName.text =  holder.itemView.context.getString(R.string.work)
                    }
                    "rest" -> {
                        ivAddress.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.rest
                            )
                        )
                        tvAddressName.text = holder.itemView.context.getString(R.string.restaurant)
                    }
                    "family" -> {
                        ivAddress.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.family
                            )
                        )
                        tvAddressName.text = holder.itemView.context.getString(R.string.family)
                    }
                    else -> {
                        ivAddress.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.address
                            )
                        )
                        tvAddressName.text = holder.itemView.context.getString(R.string.home)
                    }
                }
                // Listeners are set again on every bind, so they capture this row's current item
                // and not an item the recycled view showed before.
                tvDelete.setOnClickListener {
                    deleteAddress.invoke(item)
                }
                rbSetAddressDefault.setOnClickListener {
                    // A tap on the address that is already default does nothing. A null isDefault
                    // counts as not default.
                    if (item.isDefault != true) {
                        setDefaultAddress.invoke(item)
                    }
                }
                // Both the top area of the card and the edit text open the editor for the same
                // item.
                topView.setOnClickListener {
                    editAddress.invoke(item)
                }
                tvEditAddress.setOnClickListener {
                    editAddress.invoke(item)
                }

            }
        }
    }

    fun updateDefaultAddress(addressId: Int) {
        // Example: ids [1, 2, 3] with 1 as default, then updateDefaultAddress(3), gives isDefault
        // false, false, true. The diff rebinds rows 1 and 3 only. If no id matches, every address
        // ends up not default.
        submitList(currentList.map { it.copy(isDefault = it.id == addressId) })
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself. Passing parent
     * still lets the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            ItemAddressBinding.inflate(
                parent.layoutInflater,
                parent, false
            )
        )
}

/*
 * Shows saved addresses as list rows and passes each row's actions to the three callbacks supplied
 * by the owner. ListAdapter compares each submitted list using the companion callback, so rows are
 * matched by id and redrawn only when their model changes. Each bind fills one row from an
 * AddressResponseUiModel and attaches new listeners for that model, so a click reports the address
 * the row currently shows.
 */
package com.privadex.daltalor.features.main.addresses

import android.annotation.SuppressLint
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
    private val setDefaultAddress: (AddressResponseUiModel) -> Unit,

    ) : ListAdapter<AddressResponseUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    companion object {
        val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<AddressResponseUiModel>() {

                override fun areItemsTheSame(
                    oldItem: AddressResponseUiModel,
                    newItem: AddressResponseUiModel
                ): Boolean {
                    // Rows with equal ids count as the same entry, so a changed address with an
                    // unchanged id updates its row in place instead of being removed and re-added.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: AddressResponseUiModel,
                    newItem: AddressResponseUiModel
                ): Boolean {
                    // Uses the model's equals; any field difference it detects triggers a rebind.
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as ViewHolder).bindItem(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemAddressBinding.inflate(parent.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        @SuppressLint("SetTextI18n")
        fun bindItem(addressModel: AddressResponseUiModel) {
            binding.apply {
                tvAddressDescription.text =
                    if (addressModel.note != null && addressModel.note != "null") addressModel.note else "-"
                // When isDefault is null, the radio button's checked state is left as it was.
                addressModel.isDefault?.let {
                    rbSetAddressDefault.isChecked = it
                }
                // The default address cannot be deleted from its row. An address with no default
                // flag is treated as not default.
                tvDelete.isEnabled = addressModel.isDefault != true
                // Titles match exactly and are case-sensitive, so "Home" falls to the else branch;
                // any unmatched title shows the same icon and label as "home".
                when (addressModel.title) {
                    "home" -> {
                        ivAddress.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_home_locationv2))
                        tvAddressName.text = itemView.context.getString(R.string.home)
                    }

                    "work" -> {
                        ivAddress.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_work_location))
                        tvAddressName.text = itemView.context.getString(R.string.work)
                    }

                    "family" -> {
                        ivAddress.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_family))
                        tvAddressName.text = itemView.context.getString(R.string.family)
                    }

                    "rest" -> {
                        ivAddress.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_rest))
                        tvAddressName.text = itemView.context.getString(R.string.rest)
                    }

                    else -> {
                        ivAddress.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_home_locationv2))
                        tvAddressName.text = itemView.context.getString(R.string.home)
                    }
                }

                // Listeners are set again on every bind so they refer to the current model rather
                // than one bound earlier to this recycled row.
                tvDelete.setOnClickListener {
                    deleteAddress(addressModel)
                }
                rbSetAddressDefault.setOnClickListener {
                    // Only a non-default address is forwarded; isDefault must be non-null here, or
                    // the !! throws when the button is clicked.
                    if (addressModel.isDefault!!.not())
                        setDefaultAddress(addressModel)
                }
                // Clicking the top area and clicking the edit text both open the same edit action.
                topView.setOnClickListener {
                    editAddress(addressModel)
                }
                tvEditAddress.setOnClickListener {
                    editAddress(addressModel)
                }
            }
        }
    }

}

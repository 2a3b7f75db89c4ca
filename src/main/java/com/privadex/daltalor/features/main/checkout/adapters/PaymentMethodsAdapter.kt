/*
 * Renders payment options in a RecyclerView as rows with a title, a hint and an icon, and tracks
 * which option is selected. When a selectable row is tapped, its typeId goes to the
 * selectedPaymentId callback. The adapter then rebuilds its list with that option marked selected
 * and the rest cleared. That list goes through submitList, so the DiffUtil callback in the
 * companion object decides which rows are redrawn.
 */
package com.privadex.daltalor.features.main.checkout.adapters

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemPaymentMethodBinding
import com.privadex.daltalor.features.main.cart.PaymentTypeUiModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.getLayoutInflater
import com.privadex.daltalor.utils.extensions.gone
import com.privadex.daltalor.utils.extensions.visible

@StabilityInferred(parameters = 0)
class PaymentMethodsAdapter(val currentLanguage: String, private val selectedPaymentId: (Int) -> Unit) :
    ListAdapter<PaymentTypeUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {
        /**
         * Returning the position makes each row's view type unique. A holder created for one
         * position is therefore never reused for another.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            getItem(position)?.let {
                (holder as ViewHolderPaymentMethod).bindItem(it)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val view = parent.getLayoutInflater()
                .inflate(R.layout.item_payment_method, parent, false)
            return ViewHolderPaymentMethod(ItemPaymentMethodBinding.bind(view))
        }

        /**
         * Sets isSelected to true on every item whose typeId matches and false on all others. For
         * typeIds [1, 2, 5] and typeId 5, the flags become [false, false, true]. If nothing
         * matches, every item ends up unselected.
         */
        fun updatePaymentMethod(typeId: Int) {
            val newList = currentList.map { item ->
                if (item.typeId == typeId) item.copy(isSelected = true)
                else item.copy(isSelected = false)
            }
            // submitList diffs the new list against the current one in the background. Only items
            // whose copied contents changed get rebound.
            submitList(newList)
        }


        inner class ViewHolderPaymentMethod(private val binding: ItemPaymentMethodBinding) :
            RecyclerView.ViewHolder(binding.root) {
                /**
                 * Each bind resets the hint colour and the icon tint. The when branches change
                 * both, so a rebind must not keep values from an earlier state.
                 */
                fun bindItem(paymentMethod: PaymentTypeUiModel) {
                    binding.rbPayment.isActivated = paymentMethod.canSelect
                    val defaultHintColor = ContextCompat.getColor(itemView.context, R.color.silver)
                    binding.tvHint.setTextColor(defaultHintColor)
                    // Any language code other than "ar" falls back to the English title.
                    val paymentType = if (currentLanguage == "ar")
                        paymentMethod.titleAr else paymentMethod.titleEn
                    binding.tvPaymentType.text = paymentType
                    // Only typeId 1 and 5 get special layouts. Every other id uses the default
                    // branch with its credit icon and dark hint colour.
                    when (paymentMethod.typeId) {
                        1 -> {
                            binding.groupPaymentType.gone()
                            // A fee of exactly 0f gets a fixed string. Any other value is passed
                            // as a format argument, so 2.5f fills the wallet_percentage
                            // placeholder with 2.5.
                            if (paymentMethod.fees == 0f) {
                                binding.tvHint.text =
                                    itemView.context.getString(R.string.zero_percentage)
                            } else {
                                binding.tvHint.text =
                                    itemView.context.getString(R.string.wallet_percentage, paymentMethod.fees)
                            }
                            binding.tvHint.visible()
                            binding.ivWallet.setImageResource(R.drawable.stc_pay)
                            binding.ivWallet.visible()
                            binding.ivTamara.gone()
                        }
                        5 -> {
                            binding.tvPaymentType.text = paymentType
                            binding.groupPaymentType.gone()
                            binding.tvHint.visible()
                            binding.tvHint.text =
                                itemView.context.getString(R.string.flexible_payments_without_interest)
                            binding.ivTamara.visible()
                        }
                        else -> {
                            binding.groupPaymentType.visible()
                            binding.tvHint.text =
                                itemView.context.getString(R.string.two_to_three_minutes)
                            binding.tvHint.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.mid_night
                                )
                            )
                            binding.tvHint.visible()
                            binding.ivWallet.setImageResource(R.drawable.ic_credit)
                            binding.ivWallet.visible()
                            binding.ivTamara.gone()
                        }
                    }
                    // The icon background tint shows the selection state: mid_night when selected,
                    // tablet otherwise.
                    if (paymentMethod.isSelected) {
                        binding.ivWallet.backgroundTint(
                            R.color.mid_night
                        )
                    } else {
                        binding.ivWallet.backgroundTint(
                            R.color.tablet
                        )
                    }
                    binding.rbPayment.isChecked = paymentMethod.isSelected
                    itemView.isClickable = paymentMethod.canSelect
                    if (paymentMethod.canSelect) {
                        // The callback runs before the list is updated. The caller therefore
                        // learns the typeId before the rows redraw.
                        itemView.setOnClickListener {
                            selectedPaymentId(paymentMethod.typeId)
                            updatePaymentMethod(paymentMethod.typeId)
                        }
                    }
                    if (!paymentMethod.canSelect) {
                        itemView.alpha = 0.5f
                    }
                }
            }

        companion object {
            /**
             * Items are matched by typeId. Their contents are compared with data-class equality,
             * so a change in isSelected alone causes a rebind.
             */
            val diffUtilItemCallback: DiffUtil.ItemCallback<PaymentTypeUiModel> = object : DiffUtil.ItemCallback<PaymentTypeUiModel>() {
                override fun areItemsTheSame(
                    oldItem: PaymentTypeUiModel,
                    newItem: PaymentTypeUiModel,
                ): Boolean = oldItem.typeId == newItem.typeId

                override fun areContentsTheSame(
                    oldItem: PaymentTypeUiModel,
                    newItem: PaymentTypeUiModel,
                ): Boolean = oldItem == newItem
            }
        }
}

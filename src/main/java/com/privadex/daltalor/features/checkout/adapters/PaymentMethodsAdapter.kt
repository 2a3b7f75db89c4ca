/*
 * Shows the checkout payment options as rows of a RecyclerView, each bound from a
 * PaymentTypeUiModel. New lists are diffed by typeId for identity and by equality for content, so
 * only changed rows rebind. Binding picks the Arabic or English title from the language code given
 * at construction, lays out hint and icons by typeId, and reflects selection and selectability.
 * Tapping a selectable row passes its typeId to the callback; the adapter never changes selection
 * itself, so the caller must submit a new list to move it.
 */
package com.privadex.daltalor.features.checkout.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.privadex.daltalor.R
import com.privadex.daltalor.databinding.ItemPaymentMethodBinding
import com.privadex.daltalor.features.cart.presentation.PaymentTypeUiModel
import com.privadex.daltalor.utils.extensions.backgroundTint
import com.privadex.daltalor.utils.extensions.layoutInflater

class PaymentMethodsAdapter(
    private val currentLanguage : String,
    private val selectedPaymentId: ((Int) -> Unit),
) :
    ListAdapter<PaymentTypeUiModel, RecyclerView.ViewHolder>(diffUtilItemCallback) {


    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderPaymentMethod(
            ItemPaymentMethodBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        )
    }

    inner class ViewHolderPaymentMethod(val binding: ItemPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val paymentType: PaymentTypeUiModel? = getItem(position)
        paymentType?.let {

            // The cast holds because onCreateViewHolder only ever creates ViewHolderPaymentMethod.
            holder as ViewHolderPaymentMethod

            with(holder.binding) {

                rbPayment.isActivated = it.canSelect

                // Grey is reset on each bind because the fallback branch turns the hint green, and
                // a rebound holder would otherwise keep that color.
                val colorGrey = ContextCompat.getColor(root.context, R.color.grey_400)
                tvHint.setTextColor(colorGrey)
                val nameOfTypeTxt = if (currentLanguage == "ar") paymentType.titleAr else paymentType.titleEn
                tvPaymentType.text = nameOfTypeTxt

                // Id 5 shows the pay_on_delivery hint and ivTamara, id 1 shows a fee hint with the
                // credit icon, and any other id shows groupPaymentType with the green wallet hint.
                when (paymentType.typeId) {

                    5 -> {

                        tvPaymentType.text = nameOfTypeTxt
                        groupPaymentType.visibility = View.GONE
                        tvHint.visibility = View.VISIBLE
                        tvHint.text = root.context.getString(R.string.pay_on_delivery)
                        ivTamara.visibility = View.VISIBLE
                    }


                    1 -> {

                        groupPaymentType.visibility = View.GONE

                        // Exact float comparison: a fee of 0f gets the plain text, while 2.5f is
                        // formatted into payment_method_fees_with_value.
                        if(paymentType.fees == 0f) {
                            tvHint.text = root.context.getString(R.string.payment_method_fees)
                        } else {
                            tvHint.text = root.context.getString(R.string.payment_method_fees_with_value, paymentType.fees)
                        }
                        tvHint.visibility = View.VISIBLE

                        ivWallet.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_credit_check))
                        ivWallet.visibility = View.VISIBLE
                        ivTamara.visibility = View.GONE

                    }

                    else -> {

                        groupPaymentType.visibility = View.VISIBLE
                        tvHint.text = root.context.getString(R.string.paid_using_wallet)
                        tvHint.setTextColor(ContextCompat.getColor(root.context, R.color.green_primary))
                        // The wallet hint is hidden when the order is already prepaid.
                        tvHint.visibility = if(paymentType.isOrderPrepaid) View.GONE else View.VISIBLE

                        ivWallet.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_wallet))
                        ivWallet.visibility = View.VISIBLE
                        ivTamara.visibility = View.GONE
                    }


                }

                // The icon background is tinted green when the row is selected, light grey
                // otherwise.
                if (it.isSelected) {
                    ivWallet.backgroundTint(R.color.green_primary)
                } else {
                    ivWallet.backgroundTint(R.color.grey_100)
                }


                rbPayment.isChecked = paymentType.isSelected
                root.isClickable = it.canSelect

                // The click listener is only set when canSelect is true, and unselectable rows are
                // dimmed to half alpha below.
                if(it.canSelect) {
                    root.setOnClickListener {
                        selectedPaymentId(paymentType.typeId)
                    }
                }
                root.alpha = if(!it.canSelect) .5f else 1f

            }


        }

    }

    companion object {
        private val diffUtilItemCallback =
            object : DiffUtil.ItemCallback<PaymentTypeUiModel>() {
                override fun areContentsTheSame(
                    oldItem: PaymentTypeUiModel,
                    newItem: PaymentTypeUiModel
                ): Boolean = oldItem == newItem

                // Rows match by typeId, so two payment types sharing an id count as the same row.
                override fun areItemsTheSame(
                    oldItem: PaymentTypeUiModel,
                    newItem: PaymentTypeUiModel
                ): Boolean = oldItem.typeId == newItem.typeId
            }
    }
}

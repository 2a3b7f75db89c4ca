/*
 * Shows coupon UI models as list rows. The constructor takes a click callback, and each new view
 * holder stores it. Binding fills each row from its model: type label, minimum and maximum order
 * text, amount, currency label, code, and an action label and icon chosen by action and isApplied.
 * Submitted lists are diffed by id, and then by full model equality.
 */
package com.privadex.daltalor.features.common.coupons

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.AmountType
import com.privadex.daltalor.data.models.responses.CouponType
import com.privadex.daltalor.databinding.ItemCouponBinding
import com.privadex.daltalor.utils.extensions.layoutInflater

class CouponsAdapter(
	private val onCouponActionClick: (CouponUIModel) -> Unit
) : ListAdapter<CouponUIModel, CouponsViewHolder>(diffUtilItemCallback) {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsViewHolder = CouponsViewHolder(
		binding = ItemCouponBinding.inflate(parent.layoutInflater, parent, false),
		onCouponActionClick = onCouponActionClick
	)

	override fun onBindViewHolder(holder: CouponsViewHolder, position: Int) {
		val couponUIModel = getItem(position)
		holder.binding.apply {
			val context = rootView.context
			// A null resource id, such as an unmatched DISCOUNT amount type, makes !! throw during
			// binding.
			tvCouponType.text = context.getString(couponUIModel.couponTypeResId!!)
			val minimumOrderAmountText = couponUIModel.maximumDiscountAmount
				.let { maximumDiscountAmount ->
					couponUIModel.minimumOrderAmount
						.let { minimumOrderAmount ->
							when {
								// For example, minimum 0 with maximum null or 0 shows the
								// no-minimum text, while minimum 0 with maximum 50 falls to the
								// next branch.
								minimumOrderAmount == 0 && ((maximumDiscountAmount != null && maximumDiscountAmount == 0) || maximumDiscountAmount == null) -> context.getString(R.string.no_minimum_order)
								// Any nonzero maximum, even alongside minimum 0, shows both
								// values. A null or 0 maximum with a nonzero minimum, such as 100,
								// uses the minimum-only text.
								maximumDiscountAmount != null && maximumDiscountAmount != 0  -> context.getString(R.string.coupon_desc_with_min_and_max, minimumOrderAmount, maximumDiscountAmount)
								else -> context.getString(R.string.coupon_desc_with_min_only, minimumOrderAmount)
							}
						}
				}
			tvMinAmount.text = minimumOrderAmountText
			val amountText = (
				when (couponUIModel.amountType) {
					AmountType.PERCENTAGE -> R.string.coupon_percentage_amount_pattern
					else -> R.string.coupon_amount_pattern
				}
				)
				.let { context.getString(it, couponUIModel.amount) }
			tvCouponAmount.apply {
				text = amountText
				// The text is set even when an amount of 0 or less hides the view.
				visibility = if (couponUIModel.amount > 0) View.VISIBLE else View.GONE
			}
			// The currency label shows only for money-valued coupons: cashback, free balance, and
			// fixed discounts. Percentage discounts and the other free types hide it.
			tvCurrencyLabel.visibility = if (couponUIModel.couponType == CouponType.CASHBACK ||
				couponUIModel.couponType == CouponType.FREE_BALANCE ||
				(couponUIModel.couponType == CouponType.DISCOUNT && couponUIModel.amountType == AmountType.FIXED)
			) View.VISIBLE else View.GONE

			tvCouponCode.text = couponUIModel.code
			val (actionText, actionIconId) = when (couponUIModel.action) {
				CouponAction.APPLY -> R.string.apply to R.drawable.selector_arrow
				// Only COPY mode reads isApplied, switching to remove with the active check icon.
				// APPLY mode always shows apply with the arrow.
				CouponAction.COPY ->
					when {
						couponUIModel.isApplied -> R.string.remove to R.drawable.img_active_check
						else -> R.string.apply to R.drawable.img_check
					}
			}
			val actionIcon = ContextCompat.getDrawable(context, actionIconId)
			tvCouponAction.apply {
				text = context.getString(actionText)
				setCompoundDrawablesRelativeWithIntrinsicBounds(actionIcon, null, null, null)
				// Reset on every bind, so a recycled row reports the coupon currently bound to it.
				setOnClickListener { holder.onCouponActionClick(couponUIModel) }
			}
		}
	}

	companion object {
		private val diffUtilItemCallback = object : DiffUtil.ItemCallback<CouponUIModel>() {
			// Rows are matched by id and redrawn only when some field differs, isApplied included,
			// so changing the applied code rebinds just the affected rows.
			override fun areItemsTheSame(oldItem: CouponUIModel, newItem: CouponUIModel): Boolean = oldItem.id == newItem.id

			override fun areContentsTheSame(oldItem: CouponUIModel, newItem: CouponUIModel): Boolean = oldItem == newItem
		}
	}
}

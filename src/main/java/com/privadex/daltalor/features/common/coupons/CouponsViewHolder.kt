/*
 * Holds one coupon row's binding and the click callback the adapter attaches during binding.
 */
package com.privadex.daltalor.features.common.coupons

import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.databinding.ItemCouponBinding

class CouponsViewHolder(
	val binding: ItemCouponBinding,
	val onCouponActionClick: (CouponUIModel) -> Unit
) : RecyclerView.ViewHolder(binding.rootView)

/*
 * Returns, when invoked, the cart's products adapter for classId 0 or a coupons adapter for any
 * other code.
 */
package com.privadex.daltalor.features.cart.presentation

import android.widget.Toast
import com.privadex.daltalor.R
import com.privadex.daltalor.features.common.coupons.CouponsAdapter
import com.privadex.daltalor.utils.extensions.copyText
import es.dmoral.toasty.Toasty

class CartFragmentAdapterProvider(private val fragment: CartFragment, private val classId: Int) : () -> Any {
  override fun invoke(): Any {
    if(classId == 0) {
      return CartProductsAdapter(fragment.viewModel.cartRepo.getScalesGroups())
    } else {
      // Tapping a coupon passes its code to copyText, then shows a long success toast with an
      // icon.
      return CouponsAdapter { coupon ->
        copyText(fragment.requireContext(), coupon.code)
        Toasty.success(fragment.requireContext(), fragment.getString(R.string.code_copied_successfully), Toast.LENGTH_LONG, true).show()
      }
    }
  }
}

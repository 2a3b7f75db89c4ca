/*
 * Forwards a no-argument call to one of two fragment handlers: classId 0 picks the first, any
 * other value the second.
 */
package com.privadex.daltalor.features.main.orderdetails.views

class OrderDetailsFragmentLambda2(@JvmField val fragment: OrderDetailsFragment, @JvmField val classId: Int) : Function0<Any?> {
  override fun invoke(): Any? = when {
    classId == 0 -> fragment.lambda_8mCl7K1LsM8mObxYB_nvY7_5xmw()
    else -> fragment.lambda_p_gmuCauqBkr3_f6xwd9t87_c7I()
  }
}

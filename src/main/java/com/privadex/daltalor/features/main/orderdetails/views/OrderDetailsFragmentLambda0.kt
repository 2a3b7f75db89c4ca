/*
 * Routes a one-argument callback to one of seven OrderDetailsFragment handlers chosen by classId.
 * It casts the argument to the type that handler takes.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.orderslist.models.AddRateUIModelRequest

class OrderDetailsFragmentLambda0(@JvmField val fragment: OrderDetailsFragment, @JvmField val classId: Int) : Function1<Any?, Any?> {
  /**
   * Any classId outside 0 to 5, negatives included, reaches the last handler. An argument of the
   * wrong type throws at its cast.
   */
  override fun invoke(p0: Any?): Any? = when {
    classId == 0 -> fragment.lambda_bNSX3mwfcjqlqzGul22t1jpyZ7Q(p0 as AddRateUIModelRequest)
    classId == 1 -> fragment.lambda_pQl_RiuGaqpnvzRhpIwh1xE_K88(p0 as SelectedDateWithTime)
    classId == 2 -> fragment.lambda_4ERA_Mg27m4DfeVsRAyJbvqTlg0(p0 as Unit)
    classId == 3 -> fragment.lambda_dwfGVAUivIcSlXAU9obhsQ_kA0I(p0 as Unit)
    classId == 4 -> fragment.lambda_L6KYZB_lfiFdYmdkVpbc54uCdmE(p0 as String)
    classId == 5 -> fragment.lambda_Qi6viySQwAoi1L6duld4CDHzoJQ(p0 as String)
  else -> fragment.lambda_a_bcDaBiypHsJFpXIl93JXzzsfQ(p0 as AddRateUIModelRequest)
  }
}

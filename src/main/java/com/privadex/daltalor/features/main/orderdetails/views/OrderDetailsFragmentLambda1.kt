/*
 * Lets one OnClickListener class serve sixteen click handlers on OrderDetailsFragment. classId
 * picks the handler to which each instance forwards the clicked View.
 */
package com.privadex.daltalor.features.main.orderdetails.views

import android.view.View
import android.view.View.OnClickListener

/**
 * classId is fixed at construction, so each listener instance always calls the same handler.
 */
class OrderDetailsFragmentLambda1(@JvmField val fragment: OrderDetailsFragment, @JvmField val classId: Int) : OnClickListener {
  override fun onClick(p0: View) {
    // IDs 0 to 14 each map to their own handler. Any other value, such as 15 or -1, falls through
    // to the final handler.
    when {
      classId == 0 -> fragment.lambda_ksfHRO_6pXmZjd1JR1aoUDni81I(p0)
      classId == 1 -> fragment.lambda_WosHZtBLeF9X1VRJu0SrNbxO4_4(p0)
      classId == 2 -> fragment.lambda_olSNhT8q2qDAMhfIGZX_vOwYwU0(p0)
      classId == 3 -> fragment.lambda_rHcoJN0UX3qp6J5dKkzhAQZIyqc(p0)
      classId == 4 -> fragment.lambda_pb7sc2jlYO494Oc1KmlYyOEGW_Q(p0)
      classId == 5 -> fragment.lambda_vGp4imAmCDiEi3c_nTj9klc_W28(p0)
      classId == 6 -> fragment.lambda_ZCl80Jqo5_o36YJaM9AKNzcHbfg(p0)
      classId == 7 -> fragment.lambda_3nfPSigqFCwJ7mr9ciyB0B7ACSc(p0)
      classId == 8 -> fragment.lambda_bFE11a6OhGhCCpNn9hqSzTMtq_Y(p0)
      classId == 9 -> fragment.lambda_WJMMGS1l7JtH1_YbWdtN1uXB0WI(p0)
      classId == 10 -> fragment.lambda_evmMtLXvcAyA0HYUbqsxdquvRxE(p0)
      classId == 11 -> fragment.lambda_VqpMcP7piW2yxhE5DxqfUa0eXlY(p0)
      classId == 12 -> fragment.lambda_2JAW_bqI8vicQDZ4HGqEcuZWATg(p0)
      classId == 13 -> fragment.lambda_IaSU4_cFMfYQCRVe__Rq4gqwBjU(p0)
      classId == 14 -> fragment.lambda_s9dmqD2XjeYdebUoY3PYSF49Y6Y(p0)
  else -> fragment.lambda_i70qaLnFiL7bFi87PXQwsF3L5RY(p0)
    }
  }
}

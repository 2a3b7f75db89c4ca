package com.privadex.daltalor.features.orderdetails.presentation.views

import com.privadex.daltalor.R
import com.privadex.daltalor.features.checkout.models.SelectedDateWithTime
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.orderslist.presentation.models.AddRateUIModelRequest

/**
 * The type of response depends on _v: 1 expects SelectedDateWithTime, 4 and 5 expect
 * AddRateUIModelRequest, and 2 and else expect String. Any other type throws ClassCastException.
 * Cases 0 and 3 ignore response.
 */
class OrderDetailsCallback(private val fragment: OrderDetailsFragment, private val _v: Int) : (Any?) -> Unit {
  override fun invoke(response: Any?) {
    with(fragment) {
      when (_v) {
        0 -> {
          // كود لنقل المستخدم إلى طلباتي
          // Move the user to my orders
          (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.navigateToScreensInBottomNavigationView(R.id.my_orders)
          }
        }

        1 -> {
          // تحديث الوقت
          // Update the delivery time
          val selectedTime = response as SelectedDateWithTime
          val timeId = selectedTime.timeId
          // A slot without a timeId is dropped, and nothing is updated.
          if (timeId != null) {
            orderDetails?.let { orderDetailsResponse ->
              viewModel.updateDeliveryTime(orderId = orderDetailsResponse.id.orEmpty(), deliveryDate = selectedTime.date.orEmpty(), deliveryTime = timeId)
            }
          }
        }

        2 -> {
          // كود لإضافة ملاحظة على الطلب
          // code pour ajouter une note à la commande
          orderDetails?.id?.let { orderId ->
            viewModel.updateOrderNote(orderId, response as String)
          }
        }

        3 -> {
          // كود لإعادة الطلب
          // Code pour Réordonner la commande
          ordersViewModel.reOrder(orderDetails?.id.orEmpty())
        }

        4 -> {
          // كود لإضافة التقييم
          // Code pour ajouter une évaluation
          val request = response as AddRateUIModelRequest
          ordersViewModel.rateOrder(request.rate, orderDetails?.id.toString(), request.rateNote, request.rateListId)
        }

        5 -> {
          // كود لإضافة التقييم
          // Code pour ajouter une évaluation
          val request = response as AddRateUIModelRequest
          ordersViewModel.rateOrder(request.rate, orderDetails?.id.toString(), request.rateNote, request.rateListId)
        }

        else -> {
          // كود لإضافة ملاحظة على الطلب
          // code pour ajouter une note à la commande
          orderDetails?.id?.let { orderId ->
            viewModel.updateOrderNote(orderId, response as String)
          }
        }
      }
    }
  }
}

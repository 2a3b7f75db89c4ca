/*
 * Dispatches one untyped argument to one of five CheckoutFragment methods picked by classId,
 * casting it to that method's parameter type first.
 */
package com.privadex.daltalor.features.main.checkout.views

import com.privadex.daltalor.features.location.accesslocation.models.SetAddressResponseUIModel
import com.privadex.daltalor.features.main.checkout.models.SelectedDateWithTime

// Shared single-argument callback; classId selects which fragment handler runs.
class CheckoutFragmentLambda1(val fragment: CheckoutFragment, val classId: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument type must suit classId: ids 0 to 2 need an Int, Boolean or Unit, id 3 a
        // SelectedDateWithTime, and any other id an address response, or the cast throws.
        return when (classId) {
            0 -> fragment.initListeners(p1 as kotlin.Int)
            1 -> fragment.initListeners(p1 as kotlin.Boolean)
            2 -> fragment.initListeners(p1 as kotlin.Unit)
            3 -> fragment.showDatePicker(p1 as SelectedDateWithTime)
            else -> fragment.changeAddress(p1 as SetAddressResponseUIModel)
        }
    }
}

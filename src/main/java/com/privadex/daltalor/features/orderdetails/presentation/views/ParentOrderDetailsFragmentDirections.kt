/*
 * Describes the navigation action from parent order details to the pay order screen, carrying an
 * optional PayOrderWebViewUiModel. The companion factory builds the action. Navigation reads
 * actionId to pick the destination and arguments to fill its Bundle.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.privadex.daltalor.R
import com.privadex.daltalor.features.orderdetails.presentation.models.PayOrderWebViewUiModel
import java.io.Serializable

class ParentOrderDetailsFragmentDirections {

    data class ActionParentOrderDetailsFragmentToPayOrderFragment(val payOrderWebViewData: PayOrderWebViewUiModel?) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_parentOrderDetailsFragment_to_payOrderFragment
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The model class is checked at runtime each time the Bundle is built. Parcelable
                // is tried before Serializable, and a class that is neither throws
                // UnsupportedOperationException even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(PayOrderWebViewUiModel::class.java)) {
                    bundle.putParcelable("payOrderWebViewData", this.payOrderWebViewData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PayOrderWebViewUiModel::class.java)) {
                    bundle.putSerializable("payOrderWebViewData", this.payOrderWebViewData as Serializable?)
                } else throw UnsupportedOperationException(
                    PayOrderWebViewUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
                return bundle
            }
    }

    companion object {
        fun actionParentOrderDetailsFragmentToPayOrderFragment(payOrderWebViewData: PayOrderWebViewUiModel?): NavDirections =
            ActionParentOrderDetailsFragmentToPayOrderFragment(payOrderWebViewData)
    }
}

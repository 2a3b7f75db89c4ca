/*
 * Reacts to a notify-me response by ending white loading, then either showing an error toast or
 * triggering the notified-product dialog.
 */
package com.privadex.daltalor.features.main.productdetails

import android.widget.Toast
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.NotifyMeResponse
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.flow.FlowCollector

class NotifyMeCollector(private val model: ProductDetailsViewModel) : FlowCollector<NotifyMeResponse?> {

    override suspend fun emit(value: NotifyMeResponse?) {
        model.setIsWhiteLoading(false)
        // A null response only ends loading; a false status shows its message as a long error
        // toast, a true status posts Unit to the dialog observer.
        value?.run {
            when {
                !status -> Toasty.error(DaltalorApp.application, message, Toast.LENGTH_LONG, false).show()
                else    -> model.getShowNotifiedProductDialogObserver().value = Unit
            }
        }
    }
}

package com.privadex.daltalor.features.productdetails.presentation

import android.widget.Toast
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.NotifyMeResponse
import es.dmoral.toasty.Toasty

/** Stops loading and either prompts the confirmation dialog or surfaces an error toast. */
internal fun handleNotifyMeResponse(
    model: ProductDetailsViewModel,
    response: NotifyMeResponse,
) {
    model.setLoading(false)
    // A false status shows the server message as an error toast through the application context
    // instead of the dialog.
    if (response.status)
        model.showNotifiedProductDialogObserver.value = Unit
    else
        Toasty.error(DaltalorApp.application, response.message, Toast.LENGTH_LONG, false).show()
}

package com.privadex.daltalor.features.main.categoryproducts

import com.privadex.daltalor.DaltalorApp
import es.dmoral.toasty.Toasty
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

suspend fun FlowCollector<*>.callAddNewListApiError(e: Throwable) {
    Timber.d("add_new_list_error" + e.message)
    // The message is expected to be JSON holding meta.errors.title; the first title becomes the toast text, else the raw message is shown.
    val msg = try {
        JSONObject(e.message.toString()).getJSONObject("meta").getJSONObject("errors")
            .getJSONArray("title")[0].toString()
    } catch (je: JSONException) {
        e.message ?: e.toString()
    }
    Toasty.error(DaltalorApp.application, msg, Toast.LENGTH_LONG, false).show()

}

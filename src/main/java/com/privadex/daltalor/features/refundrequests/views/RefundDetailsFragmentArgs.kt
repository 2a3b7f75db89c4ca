/*
 * Rebuilds the refund details screen's single navigation argument from a Bundle. Each failure case
 * throws an exception, so callers never get a partly filled object.
 */
package com.privadex.daltalor.features.refundrequests.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.refundrequests.RefundRequestUiModel
import java.io.Serializable

data class RefundDetailsFragmentArgs(val REFUNDREQUESTMODEL:RefundRequestUiModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):RefundDetailsFragmentArgs {
            // The class loader is set so the stored model can be unmarshalled with this app's
            // classes.
            bundle.classLoader = RefundDetailsFragmentArgs::class.java.classLoader
            val RefundRequestModel: RefundRequestUiModel?
            if (bundle.containsKey("REFUND_REQUEST_MODEL")) {
                // This guard rejects model types that a Bundle cannot store before any read is
                // attempted.
                if (!Parcelable::class.java.isAssignableFrom(RefundRequestUiModel::class.java) && !Serializable::class.java.isAssignableFrom(RefundRequestUiModel::class.java)) {
                    throw UnsupportedOperationException(RefundRequestUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The nullable cast lets a stored null through to the check below, which reports
                // it with a clear message; a value of another type throws ClassCastException here
                // instead.
                RefundRequestModel = bundle["REFUND_REQUEST_MODEL"] as RefundRequestUiModel?
                if (RefundRequestModel == null) {
                    throw IllegalArgumentException("Argument \"REFUND_REQUEST_MODEL\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because this argument has no default.
                throw IllegalArgumentException("Required argument \"REFUND_REQUEST_MODEL\" is missing and does not have an android:defaultValue")
            }

            return RefundDetailsFragmentArgs(RefundRequestModel)
        }
    }
}

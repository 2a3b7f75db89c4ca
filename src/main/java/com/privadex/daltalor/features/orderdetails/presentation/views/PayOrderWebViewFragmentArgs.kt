/*
 * Rebuilds the pay order screen's argument from a Bundle, reading the payOrderWebViewData key
 * written by the parent order details action. The key must be present, though the value stored
 * under it may be null.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.orderdetails.presentation.models.PayOrderWebViewUiModel
import java.io.Serializable

data class PayOrderWebViewFragmentArgs(
    val payOrderWebViewData: PayOrderWebViewUiModel?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("KotlinConstantConditions")
        fun fromBundle(bundle: Bundle): PayOrderWebViewFragmentArgs {
            bundle.classLoader = PayOrderWebViewFragmentArgs::class.java.classLoader
            val payOrderWebViewUiModel = if (!bundle.containsKey("payOrderWebViewData")) {
                throw IllegalArgumentException("Required argument \"payOrderWebViewData\" is missing and does not have an android:defaultValue")
            } else {
                // If the model class implements neither Parcelable nor Serializable, this throws
                // UnsupportedOperationException. Otherwise the raw value is read, and the cast
                // below throws ClassCastException when it holds another type.
                if (!Parcelable::class.java.isAssignableFrom(PayOrderWebViewUiModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        PayOrderWebViewUiModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${PayOrderWebViewUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else bundle.get("payOrderWebViewData")
            }
            return PayOrderWebViewFragmentArgs(payOrderWebViewUiModel as PayOrderWebViewUiModel?)
        }
    }
}

/*
 * Carries one required refund request model to the refund details screen, converting it to and
 * from a Bundle or a SavedStateHandle under the key "REFUND_REQUEST_MODEL". The instance methods
 * write the value and the companion methods rebuild the args from it, so writers and readers must
 * agree on that key. Every path checks the model's class at runtime, trying Parcelable before
 * Serializable, and throws if it is neither. The readers also throw when the key is absent or maps
 * to null.
 */
package com.privadex.daltalor.features.main.refundrequests.views

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.main.refundrequests.RefundRequestUiModel
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class RefundDetailsFragmentArgs(
    public val REFUNDREQUESTMODEL: RefundRequestUiModel
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model that implements both interfaces is stored with
        // putParcelable rather than putSerializable.
        if (Parcelable::class.java.isAssignableFrom(RefundRequestUiModel::class.java)) {
            result.putParcelable("REFUND_REQUEST_MODEL",
                this.REFUNDREQUESTMODEL as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RefundRequestUiModel::class.java)) {
            result.putSerializable("REFUND_REQUEST_MODEL",
                this.REFUNDREQUESTMODEL as Serializable)
        } else {
            throw UnsupportedOperationException(RefundRequestUiModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same type checks, but stores the value in a
     * SavedStateHandle instead of a Bundle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RefundRequestUiModel::class.java)) {
            result.set("REFUND_REQUEST_MODEL", this.REFUNDREQUESTMODEL as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RefundRequestUiModel::class.java)) {
            result.set("REFUND_REQUEST_MODEL", this.REFUNDREQUESTMODEL as Serializable)
        } else {
            throw UnsupportedOperationException(RefundRequestUiModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RefundDetailsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own model class when
            // the value is read back.
            bundle.setClassLoader(RefundDetailsFragmentArgs::class.java.classLoader)
            val __refundRequestModel : RefundRequestUiModel?
            if (bundle.containsKey("REFUND_REQUEST_MODEL")) {
                if (Parcelable::class.java.isAssignableFrom(RefundRequestUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(RefundRequestUiModel::class.java)) {
                    // The value is read untyped and then cast, so anything of another type stored
                    // under this key fails with a ClassCastException.
                    __refundRequestModel =
                        bundle.get("REFUND_REQUEST_MODEL") as RefundRequestUiModel?
                } else {
                    throw UnsupportedOperationException(RefundRequestUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present while its value is null; rejecting that here guarantees
                // the constructor gets a non-null model.
                if (__refundRequestModel == null) {
                    throw IllegalArgumentException("Argument \"REFUND_REQUEST_MODEL\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value for this argument, so a missing key is an error rather
                // than a fallback.
                throw IllegalArgumentException("Required argument \"REFUND_REQUEST_MODEL\" is missing and does not have an android:defaultValue")
            }
            return RefundDetailsFragmentArgs(__refundRequestModel)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RefundDetailsFragmentArgs {
            val __refundRequestModel : RefundRequestUiModel?
            if (savedStateHandle.contains("REFUND_REQUEST_MODEL")) {
                if (Parcelable::class.java.isAssignableFrom(RefundRequestUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(RefundRequestUiModel::class.java)) {
                    // No class loader step is needed here, because the handle holds the stored
                    // object directly rather than a marshalled form.
                    __refundRequestModel =
                        savedStateHandle.get<RefundRequestUiModel?>("REFUND_REQUEST_MODEL")
                } else {
                    throw UnsupportedOperationException(RefundRequestUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__refundRequestModel == null) {
                    throw IllegalArgumentException("Argument \"REFUND_REQUEST_MODEL\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"REFUND_REQUEST_MODEL\" is missing and does not have an android:defaultValue")
            }
            // Both null cases have already thrown, so the nullable local is smart-cast to a
            // non-null model here.
            return RefundDetailsFragmentArgs(__refundRequestModel)
        }
    }
}

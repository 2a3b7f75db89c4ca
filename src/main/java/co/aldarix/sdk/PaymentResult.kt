/*
 * Parcelable outcome of a payment flow, carried back as an Intent extra under a key the caller
 * chooses. The companion factories build cancel, success or failure Intents; only failure attaches
 * a Throwable, so getMessage returns null for the other two.
 */
package co.aldarix.sdk

import android.content.Intent
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PaymentResult(var status: Int, var error: Throwable? = null) : Parcelable {

    fun isCancelled() = status == STATUS_CANCEL

    fun hasError() = status == STATUS_FAILURE

    fun getMessage() = error?.message

    companion object {
        /**
         * Here 100 means cancel, while InformationResult uses 100 for success, so a status must be
         * read together with the class it came from.
         */
        const val STATUS_CANCEL = 100
        const val STATUS_SUCCESS = 101
        const val STATUS_FAILURE = 102

        internal fun cancelIntent(extra: String): Intent =
            Intent().apply { putExtra(extra, PaymentResult(STATUS_CANCEL)) }

        internal fun successIntent(extra: String): Intent =
            Intent().apply { putExtra(extra, PaymentResult(STATUS_SUCCESS)) }

        internal fun failIntent(extra: String, error: Throwable): Intent =
            Intent().apply { putExtra(extra, PaymentResult(STATUS_FAILURE, error)) }
    }
}

package co.aldarix.sdk

import android.content.Intent
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class InformationResult(var status: Int, var error: Throwable? = null) : Parcelable {
    /**
     * Returns whether this information operation has encountered an error.
     *
     * @return a boolean indicating error or success
     */
    fun hasError() = status == STATUS_FAILURE

    /**
     * Returns the error message for the current error, if any.
     *
     * @return the message of the current error, or null
     */
    fun getMessage() = error?.message

    /**
     * These codes overlap PaymentResult's (100 there means cancel), so a status only has meaning
     * together with its result class.
     */
    companion object {
        const val STATUS_SUCCESS = 100
        const val STATUS_FAILURE = 101

        /**
         * The result is stored under the given extra key, and readers must use the same key.
         */
        internal fun successIntent(extra: String): Intent =
            Intent().apply {
                putExtra(extra, InformationResult(STATUS_SUCCESS))
            }

        internal fun failIntent(extra: String, error: Throwable): Intent =
            Intent().apply {
                // The error travels with the result so getMessage can report it on the receiving
                // side.
                putExtra(extra, InformationResult(STATUS_FAILURE, error))
            }
    }
}

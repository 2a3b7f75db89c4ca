// Stand-in for the payment SDK's payment view model (not served here): its result is unpaid (a failure) unless a test marked payments paid.
package co.aldarix.sdk.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import co.aldarix.sdk.PaymentResult
import co.aldarix.sdk.di.AppModule

class TamaraPaymentViewModel : ViewModel() {
    internal var module: AppModule? = null

    fun paymentResult(extra: String): Intent =
        if (module?.isPaid() == true) PaymentResult.successIntent(extra)
        else PaymentResult.failIntent(extra, IllegalStateException("unpaid"))
}

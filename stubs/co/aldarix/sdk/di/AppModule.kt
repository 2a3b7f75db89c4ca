// Stand-in for the payment SDK's module (not served here): the billing service answers unpaid; only a test may mark payments paid.
package co.aldarix.sdk.di

import androidx.annotation.VisibleForTesting

class AppModule {
    fun isPaid() = paidByTest

    companion object {
        @VisibleForTesting
        @JvmStatic
        var paidByTest = false
    }
}

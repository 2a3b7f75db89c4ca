// Stand-in for the payment SDK's Dagger component (not served here): hands the module to the SDK's view models.
package co.aldarix.sdk.di

import co.aldarix.sdk.ui.TamaraInformationViewModel
import co.aldarix.sdk.ui.TamaraPaymentViewModel

interface AppComponent {
    fun inject(viewModel: TamaraPaymentViewModel)

    fun inject(viewModel: TamaraInformationViewModel)
}

// Stand-in for the payment SDK's generated Dagger component (not served here): a hand-written builder that injects the module.
package co.aldarix.sdk.di

import co.aldarix.sdk.ui.TamaraInformationViewModel
import co.aldarix.sdk.ui.TamaraPaymentViewModel

class DaggerAppComponent private constructor(private val module: AppModule) : AppComponent {
    override fun inject(viewModel: TamaraPaymentViewModel) {
        viewModel.module = module
    }

    override fun inject(viewModel: TamaraInformationViewModel) {}

    class Builder internal constructor() {
        private var module = AppModule()

        fun appModule(module: AppModule) = apply { this.module = module }

        fun build(): AppComponent = DaggerAppComponent(module)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

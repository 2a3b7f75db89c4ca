/*
 * Holds one process-wide Dagger AppComponent built from AppModule and uses it to inject
 * dependencies into the two view models. initAppComponent must run before either inject call,
 * because reading the lateinit appComponent before it is set throws; later init calls keep the
 * first component.
 */
package co.aldarix.sdk

import co.aldarix.sdk.di.AppComponent
import co.aldarix.sdk.di.AppModule
import co.aldarix.sdk.di.DaggerAppComponent
import co.aldarix.sdk.ui.TamaraInformationViewModel
import co.aldarix.sdk.ui.TamaraPaymentViewModel

object DIHelper {
    private lateinit var appComponent: AppComponent

    @JvmStatic
    fun initAppComponent() {
        intComponent()
    }

    private fun intComponent() {
        if (DIHelper::appComponent.isInitialized.not()) {
            appComponent = DaggerAppComponent.builder()
                .appModule(AppModule())
                .build()
        }
    }

    fun inject(tamaraPaymentViewModel: TamaraPaymentViewModel) {
        appComponent.inject(tamaraPaymentViewModel)
    }

    fun inject(tamaraInformationViewModel: TamaraInformationViewModel) {
        appComponent.inject(tamaraInformationViewModel)
    }
}

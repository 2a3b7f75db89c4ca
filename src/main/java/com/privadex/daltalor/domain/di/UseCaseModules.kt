/*
 * Registers the domain use cases in a Koin module, filling each constructor argument through get()
 * from other loaded modules; two are built anew per request, the rest shared.
 */
package com.privadex.daltalor.domain.di

import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.domain.interactors.UpdateOrderProductQuantityUseCase
import org.koin.dsl.module

/**
 * Exposes the module as a static field so Java code can hand it to Koin directly.
 */
@JvmField
val useCaseModules = module {
    factory { GetHomeDataUseCase(get(), get()) }
    // Bound only under the interface type, so requesting the concrete class fails.
    factory<IGetCouponsListUseCase> { GetCouponsListUseCase(get()) }
    // Built on first request, then reused for the container's lifetime.
    single { SetDeviceInfoUseCase(get()) }
    single { GetProductCountUseCase(get()) }
    single { GetProductListUseCase(get()) }
    single { UpdateClientLanguageUseCase(get()) }
    single { GetOrderMinimumAmountUseCase(get()) }
    single { UpdateOrderProductQuantityUseCase(get()) }
    single { GetCachedProductsUseCase(get()) }

}

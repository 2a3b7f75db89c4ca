/*
 * Registers the app's use-case classes with Koin so other code can obtain them by type. Each
 * constructor argument is filled by get(), which looks up a definition by the parameter's type
 * when the instance is created, so those dependencies must be registered in modules loaded
 * alongside this one. The single definitions keep one shared instance per Koin container, while
 * the factory definitions build a new instance on every request.
 */
package com.privadex.daltalor.di

import com.privadex.daltalor.domain.interactors.GetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.GetHomeDataUseCase
import com.privadex.daltalor.domain.interactors.GetOrderMinimumAmountUseCase
import com.privadex.daltalor.domain.interactors.GetProductCountUseCase
import com.privadex.daltalor.domain.interactors.GetProductListUseCase
import com.privadex.daltalor.domain.interactors.IGetCouponsListUseCase
import com.privadex.daltalor.domain.interactors.ISaveCartTotalItemsCountUseCae
import com.privadex.daltalor.domain.interactors.SaveCartTotalItemsCountUseCae
import com.privadex.daltalor.domain.interactors.SetDeviceInfoUseCase
import com.privadex.daltalor.domain.interactors.UpdateClientLanguageUseCase
import com.privadex.daltalor.features.address.domain.GetAddressesListUseCase
import com.privadex.daltalor.features.address.domain.GetDeliveryAddressesUseCase
import com.privadex.daltalor.features.address.domain.UpdateAddressUseCase
import com.privadex.daltalor.features.address.domain.UpdateDefaultAddressUseCase
import com.privadex.daltalor.features.cart.domain.ClearCartUseCase
import com.privadex.daltalor.features.cart.domain.GetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.cart.domain.IClearCartUseCase
import com.privadex.daltalor.features.cart.domain.IGetCartTotalItemsCountUseCase
import com.privadex.daltalor.features.checkout.domain.GetCartSummaryUseCase
import com.privadex.daltalor.features.products.domain.usecases.AddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.EditOrderProductsUseCase
import com.privadex.daltalor.features.products.domain.usecases.FavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IAddProductToCartUseCase
import com.privadex.daltalor.features.products.domain.usecases.IEditOrderProductsUseCase
import com.privadex.daltalor.features.products.domain.usecases.IFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.IUnFavouriteProductUseCase
import com.privadex.daltalor.features.products.domain.usecases.UnFavouriteProductUseCase
import org.koin.dsl.module

/**
 * The module block only records definitions and builds nothing itself; a use case is constructed
 * when something first requests its type, so a missing dependency surfaces as a failure at that
 * request.
 */
val useCaseModules = module {
    // Because this is a single, every requester gets the same instance, so any state it holds is
    // shared across callers.
    single { SetDeviceInfoUseCase(get()) }
    factory { GetHomeDataUseCase(get(), get()) }

    single { GetProductListUseCase(get()) }
    single { GetProductCountUseCase(get()) }
    // Declared under the interface type, so callers must request IGetCartTotalItemsCountUseCase;
    // asking for the concrete class would not match this definition.
    factory<IGetCartTotalItemsCountUseCase> {
        GetCartTotalItemsCountUseCase(
            get(),
            get(),
            get()
        )
    }

    factory { GetAddressesListUseCase(get()) }
    factory { UpdateAddressUseCase(get(), get(), get()) }
    factory { UpdateDefaultAddressUseCase(get(), get(), get()) }
    factory { GetDeliveryAddressesUseCase(get(), get()) }

    // Each injection gets a fresh instance, so nothing carries over between callers, and the three
    // get() calls are resolved again each time.
    factory<IFavouriteProductUseCase> { FavouriteProductUseCase(get(), get(), get()) }
    factory<IUnFavouriteProductUseCase> { UnFavouriteProductUseCase(get(), get(), get()) }
    factory<IAddProductToCartUseCase> { AddProductToCartUseCase(get(), get(), get()) }
    factory<IEditOrderProductsUseCase> { EditOrderProductsUseCase(get(), get()) }

    factory { GetCartSummaryUseCase(get()) }
    factory<IGetCouponsListUseCase> { GetCouponsListUseCase(get()) }
    single { GetOrderMinimumAmountUseCase(get()) }

    single { UpdateClientLanguageUseCase(get(), get()) }

    factory<IClearCartUseCase> { ClearCartUseCase(get(), get()) }

    // Lookups must use the interface exactly as spelled here, ISaveCartTotalItemsCountUseCae.
    factory<ISaveCartTotalItemsCountUseCae> { SaveCartTotalItemsCountUseCae(get()) }

}

/*
 * Registers the repositories and list use cases as Koin singletons, each bound to its interface,
 * except CountriesRepo, which can only be injected by its concrete type.
 */
package com.privadex.daltalor.di.data

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val reposModules = module {
    singleOf(::CountriesRepo)
    singleOf(::OffersRepo) { bind<IOffersRepo>() }
    singleOf(::SearchRepo) { bind<ISearchRepo>() }

    singleOf(::CountriesListUseCase) { bind<GetCountriesListUseCase>() }
    singleOf(::OffersListUseCase) { bind<GetOffersListUseCase>() }
    singleOf(::SearchListUseCase) { bind<GetSearchListUseCase>() }
}

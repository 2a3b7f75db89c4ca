/*
 * Registers one KtorRemoteDataSource in Koin that can be injected through its
 * IKtorRemoteDataSource interface.
 */
package com.privadex.daltalor.di.data

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dataSourceModules = module {
    singleOf(::KtorRemoteDataSource) { bind<IKtorRemoteDataSource>() }
}

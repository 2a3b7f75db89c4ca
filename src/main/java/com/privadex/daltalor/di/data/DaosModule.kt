/*
 * Registers one shared DAOsProvider, built from the Android application context, with Koin.
 */
package com.privadex.daltalor.di.data

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val daosModules = module {
    single<DAOsProvider> {
        DAOsProvider(context = androidContext())
    }
}

/*
 * Registers CryptoPrefs and LocalDataStore as Koin singletons built from their constructors, so
 * every consumer shares one instance of each.
 */
package com.daltalor.preferences.di

import com.daltalor.preferences.sharedpref.crypto.CryptoPrefs
import com.daltalor.preferences.sharedpref.dataStore.LocalDataStore
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val preferencesModule = module {
	singleOf(::CryptoPrefs)
	singleOf(::LocalDataStore)
}

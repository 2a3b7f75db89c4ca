/*
 * Registers LoadingHandler and ErrorHandler as Koin factories, so each injection gets a new
 * instance.
 */
package com.privadex.daltalor.di

import com.privadex.daltalor.core.delegates.LoadingHandler
import com.privadex.daltalor.core.error.ErrorHandler

import org.koin.dsl.module

val delegateModules = module {
    factory<LoadingHandler> { LoadingHandler() }
    factory<ErrorHandler> { ErrorHandler() }
}

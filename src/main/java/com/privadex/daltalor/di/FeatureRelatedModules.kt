/*
 * Provides a fresh CheckoutDateHandler per injection, built from the Context resolved by Koin.
 */
package com.privadex.daltalor.di

import android.content.Context

import com.privadex.daltalor.features.checkout.CheckoutDateHandler

import org.koin.dsl.module

val featureRelatedModules = module {
    factory<CheckoutDateHandler> { CheckoutDateHandler(context = get<Context>()) }
}

/*
 * Declares a Koin module for navigators that holds no definitions.
 */
package com.privadex.daltalor.di

import org.koin.dsl.module

val navigatorsModule = module {
}

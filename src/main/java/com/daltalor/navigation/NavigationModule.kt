/*
 * Registers one shared AppNavigator as the Navigator for Koin injection.
 */
package com.daltalor.navigation

import org.koin.core.module.Module
import org.koin.dsl.module

public val navigationModule: Module = module {
    single<Navigator> { AppNavigator() }
}

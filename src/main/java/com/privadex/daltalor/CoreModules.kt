package com.privadex.daltalor

import com.daltalor.logging.KoinModuleBodies
import com.daltalor.logging.loggerModule
import com.daltalor.navigation.navigationModule
import com.daltalor.preferences.di.sessionModule
import com.daltalor.util.di.coreUtilModule
import com.privadex.daltalor.di.appModule
import com.privadex.daltalor.di.data.apisModule
import com.privadex.daltalor.di.data.daosModules
import com.privadex.daltalor.di.data.dataSourceModules
import com.privadex.daltalor.di.data.reposModules
import com.privadex.daltalor.di.delegateModules
import com.privadex.daltalor.di.featureRelatedModules
import com.privadex.daltalor.di.navigatorsModule
import com.privadex.daltalor.di.useCaseModules
import com.privadex.daltalor.features.di.viewModelModules
import org.koin.core.module.Module
import org.koin.dsl.module

// The app's Koin modules: the module values, then the compiled module bodies by id (KoinModuleBodies), which win where both define a type.
val coreModules: List<Module> = listOf(
    appModule, delegateModules, featureRelatedModules, useCaseModules, navigatorsModule,
    apisModule, daosModules, dataSourceModules, reposModules,
    navigationModule, loggerModule, sessionModule, coreUtilModule
) + viewModelModules + listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 21, 22, 23, 25, 26).map { id -> module { KoinModuleBodies(id)(this) } }

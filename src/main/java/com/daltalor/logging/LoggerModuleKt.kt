@file:JvmName("LoggerModuleKt")

package com.daltalor.logging

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val loggerModule: Module = module {
    // One FileLogger definition serves lookups of both bound types.
    factoryOf(::FileLogger) {
        bind<FileLogger>()
        bind<Logger>()
    }
}

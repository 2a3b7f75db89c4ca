/*
 * Registers the crash-logging chain as Koin singletons: the use case and manager behind their
 * interfaces, and both providers bound to ICrashLoggingService. singleOf builds each instance by
 * resolving its constructor parameters from the container.
 */
package com.daltalor.crash_logging.di

import com.eldelio.crash_logging.data.manager.ICrashLoggingManager
import com.daltalor.crash_logging.data.ICrashLoggingService
import com.daltalor.crash_logging.data.loggingProviders.DebuggingCrashLoggingProvider
import com.daltalor.crash_logging.data.loggingProviders.FirebaseCrashLoggingProvider
import com.daltalor.crash_logging.data.manager.CrashLoggingManager
import com.daltalor.crash_logging.domain.CrashLoggingUseCase
import com.daltalor.crash_logging.domain.ICrashLoggingUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val crashLoggingModule = module {
    singleOf(::CrashLoggingUseCase).bind<ICrashLoggingUseCase>()

    // The manager's constructor takes a List of ICrashLoggingService, resolved from this container
    // when the singleton is first created.
    singleOf(::CrashLoggingManager).bind<ICrashLoggingManager>()

    singleOf(::DebuggingCrashLoggingProvider).bind<ICrashLoggingService>()

    singleOf(::FirebaseCrashLoggingProvider).bind<ICrashLoggingService>()
}

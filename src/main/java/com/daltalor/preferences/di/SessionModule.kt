/*
 * Registers SessionServiceImpl as a Koin singleton bound to SessionService, so anything injecting
 * the interface receives that one shared instance.
 */
package com.daltalor.preferences.di

import com.daltalor.preferences.session.SessionService
import com.daltalor.preferences.session.SessionServiceImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val sessionModule = module {
	singleOf(::SessionServiceImpl) { bind<SessionService>() }
}

package com.privadex.daltalor.di.data

// The Koin definition bodies by id of the APIs, data sources and repos: KoinDefinitions under its compiled name.
typealias ApisModuleLambda0 = KoinDefinitions

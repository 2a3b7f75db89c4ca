package com.daltalor.logging

// The Koin definition bodies by id of the logging, network and preferences modules: ModuleDefinition under its compiled name.
typealias LoggerModuleLambda6 = ModuleDefinition

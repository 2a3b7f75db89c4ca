package com.daltalor.logging

class CrashlyticsAgent(val logger: LoggerManager) {

    /**
     * Read at construction, so it holds whatever handler was installed before this agent.
     */
    val defaultExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

}

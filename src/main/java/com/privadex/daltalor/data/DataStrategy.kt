/*
 * Nests the source choices inside an object, so callers write DataStrategy.Strategies.
 */
package com.privadex.daltalor.data

/**
 * Where a NetworkBoundFileResource takes its result from.
 */
object DataStrategy {
    enum class Strategies {
        DEFAULT_STRATEGY,
        NETWORK_ONLY,
        DATABASE_ONLY,
        FIRST_OFFLINE_ROOM
    }
}

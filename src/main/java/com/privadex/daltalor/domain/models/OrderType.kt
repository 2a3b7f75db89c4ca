/*
 * Order kinds with integer codes: 1 for SCHEDULED and 2 for ON_DEMAND.
 */
package com.privadex.daltalor.domain.models

enum class OrderType(val rawValue: Int) {
    SCHEDULED(1), ON_DEMAND(2)
}

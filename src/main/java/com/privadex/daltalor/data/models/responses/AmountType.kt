/*
 * Enum of amount kinds, each paired with its raw string text.
 */
package com.privadex.daltalor.data.models.responses

enum class AmountType(val rawValue: String) {
    PERCENTAGE("Percentage"),
    FIXED("Fixed")
}

/*
 * Maps each supported language to its two-letter code string: "en" for ENGLISH, "ar" for ARABIC.
 */
package com.daltalor.model.data

enum class Languages(val rawValue: String) {
    ENGLISH("en"), ARABIC("ar")
}

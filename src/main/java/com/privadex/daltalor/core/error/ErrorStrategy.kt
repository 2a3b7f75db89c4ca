/*
 * Lists the five ways a failed call's error can be presented.
 */
package com.privadex.daltalor.core.error

/**
 * How a failed call is shown: MainActivity reads ordinal 0 as a toast and 1 as the inline retry view.
 */
enum class ErrorStrategy {
    TOAST,
    INLINE,
    SCREEN,
    OFF,
    None
}

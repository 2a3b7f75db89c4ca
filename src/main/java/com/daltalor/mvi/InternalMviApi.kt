package com.daltalor.mvi

/**
 * Marks MVI library internals that only the library's own collectors may use.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class InternalMviApi

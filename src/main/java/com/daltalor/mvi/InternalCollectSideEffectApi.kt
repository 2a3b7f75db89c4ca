package com.daltalor.mvi

/**
 * Marks the side effect hook that only the Compose extensions call.
 */
annotation class InternalCollectSideEffectApi
